/*
 * A web page screen with no presenter or view. Any title bar tap closes it. The page loads inside
 * the WebView, and each title the page reports replaces the bar's centre text.
 */
package com.lm.suda.wiget;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.base.mvp.inner.BaseContract;
import com.lm.suda.R;
import com.lm.suda.titlebar.widget.CommonTitleBar;

/**
 * Shows the page at the "url" extra (set by the route's withString), titled with the page's title.
 */
@Route(path = "/goodsLaLa/webViewActivity")
public class WebViewActivity extends BaseMvpAcitivity {

    @Override
    public int getContentId() {
        return R.layout.webview_activity;
    }

    @Override
    public BaseContract.BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseContract.BaseView createView() {
        return null;
    }

    @Override
    protected void initWidget() {
        CommonTitleBar titleBar = findViewById(R.id.title_bar);
        // The listener ignores the action code, so every title bar action finishes the screen.
        titleBar.setListener((view, action, extra) -> finish());
        WebView webView = findViewById(R.id.web_view);
        // Links open inside this screen rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Each reported title overwrites any centreText set in the layout.
                titleBar.getCenterTextView().setText(title);
            }
        });
        String url = getIntent().getStringExtra("url");
        // If there is no url extra, nothing is loaded and the bar keeps the title from its layout.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void processLogic() {
    }
}

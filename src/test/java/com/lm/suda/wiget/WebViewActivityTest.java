/*
 * Checks that the drawer's service row and the agreement dialog's two links each open
 * WebViewActivity on the URL held by App's model, and that the backend serves a page with the
 * expected title there. The test waits until getCustomer_center is set, then builds MainActivity
 * and takes the latest dialog as the agreement dialog. For each click, assertOpens takes the next
 * intent the application started, builds the web screen from it, compares the web view's last
 * loaded URL, and fetches the same URL with a real OkHttp call.
 */
package com.lm.suda.wiget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import com.lm.suda.AppTest;
import com.lm.suda.R;
import com.lm.suda.base.App;
import com.lm.suda.home.MainActivity;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class WebViewActivityTest extends AppTest {

    @Test
    public void drawerAndAgreementLinksOpenConfigPages() throws Exception {
        // The model's URLs arrive asynchronously, so the test waits before any link is clicked.
        await(() -> App.getModel().getCustomer_center() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog agreement = ShadowDialog.getLatestDialog();

        main.findViewById(R.id.ll_service).performClick();
        assertOpens(App.getModel().getCustomer_center(), "客服中心");
        agreement.findViewById(R.id.tv_dialog_agr).performClick();
        assertOpens(App.getModel().getUser_treaty(), "用户协议");
        agreement.findViewById(R.id.tv_dialog_privacy_agr).performClick();
        assertOpens(App.getModel().getPrivacy_policy(), "隐私政策");
    }

    /**
     * The route just started opens the web view on the url, and the backend serves that page.
     */
    private static void assertOpens(String url, String title) throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            // The body is matched as a substring of the raw HTML, so only the title element is
            // checked.
            assertTrue(response.body().string().contains("<title>" + title + "</title>"));
        }
    }
}

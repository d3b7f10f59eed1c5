/*
 * A screen whose only action is logging out. Any title bar tap closes it. The logout entry clears
 * the stored access token, restarts MainActivity as the root of a new task and closes this screen.
 * It returns null for both presenter and view, so it uses no MVP pair.
 */
package com.lm.suda.setting;

import android.content.Intent;

import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.base.mvp.inner.BaseContract;
import com.lm.suda.R;
import com.lm.suda.base.App;
import com.lm.suda.home.MainActivity;
import com.lm.suda.titlebar.widget.CommonTitleBar;

/**
 * 设置: log out.
 */
public class SettingActivity extends BaseMvpAcitivity {

    @Override
    public int getContentId() {
        return R.layout.setting_activity;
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
        // The listener ignores the action code, so every title bar action finishes the screen, not
        // only the back arrow.
        titleBar.setListener((view, action, extra) -> finish());
        findViewById(R.id.tv_logout).setOnClickListener(v -> {
            // The token is cleared before the restart, so the new home task already starts with an
            // empty token.
            App.getModel().setAccess_token("");
            // A fresh home task: the drawer starts over in the logged-out state.
            startActivity(new Intent(this, MainActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        });
    }

    @Override
    protected void processLogic() {
    }
}

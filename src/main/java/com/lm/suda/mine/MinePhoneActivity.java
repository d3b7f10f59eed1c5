/*
 * Changes the user's mobile in two steps on the login layout. The get-code button asks the
 * presenter to send a code to the typed number, and the submit button sends the number together
 * with that code. initWidget replaces the title and the login button's text so the shared layout
 * reads as this screen. A sent code only shows a toast, while submitSuccess sets RESULT_OK and
 * finishes.
 */
package com.lm.suda.mine;

import android.widget.EditText;
import android.widget.TextView;

import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.suda.R;
import com.lm.suda.mine.mvp.contract.MinePhoneContract;
import com.lm.suda.mine.mvp.presenter.MinePhonePresenter;
import com.lm.suda.titlebar.widget.CommonTitleBar;

/**
 * 修改手机号: new mobile + the code sent to it; closes with RESULT_OK once the backend took it.
 * Same form as the login screen, so it shares its layout under its own title.
 */
public class MinePhoneActivity extends BaseMvpAcitivity<MinePhoneContract.View, MinePhoneContract.presenter> implements MinePhoneContract.View {

    @Override
    public int getContentId() {
        return R.layout.login_activity;
    }

    @Override
    public MinePhoneContract.presenter createPresenter() {
        return new MinePhonePresenter();
    }

    @Override
    public MinePhoneContract.View createView() {
        return this;
    }

    @Override
    protected void initWidget() {
        CommonTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.getCenterTextView().setText(R.string.mine_phone_title);
        titleBar.setListener((view, action, extra) -> finish());
        EditText etMobile = findViewById(R.id.et_mobile);
        EditText etCode = findViewById(R.id.et_code);
        // The shared layout's login button serves as submit, which is why it is looked up by
        // tv_login.
        TextView tvSubmit = findViewById(R.id.tv_login);
        tvSubmit.setText(R.string.mine_submit);
        // Each button reads and trims the fields at the moment it is tapped.
        findViewById(R.id.tv_get_code).setOnClickListener(v -> mPresenter.getCode(etMobile.getText().toString().trim()));
        tvSubmit.setOnClickListener(v -> mPresenter.submit(etMobile.getText().toString().trim(), etCode.getText().toString().trim()));
    }

    @Override
    protected void processLogic() {
    }

    @Override
    public void getCodeSuccess() {
        showToast(getString(R.string.login_code_sent));
    }

    @Override
    public void submitSuccess(String phone) {
        setResult(RESULT_OK);
        finish();
    }
}

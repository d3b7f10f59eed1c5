/*
 * Wires two input fields and two buttons to LoginPresenter. The code button sends the trimmed
 * mobile, and the login button sends the trimmed mobile and code. The presenter calls back
 * getCodeSuccess, which shows a toast, and loginSuccess, which only finishes the screen. No input
 * is checked here, so empty or malformed values go to the backend, and its refusal is toasted by
 * the presenter.
 */
package com.lm.suda.login;

import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.suda.R;
import com.lm.suda.login.mvp.contract.LoginContract;
import com.lm.suda.login.mvp.presenter.LoginPresenter;
import com.lm.suda.titlebar.widget.CommonTitleBar;

/**
 * 登录: mobile + verification code; the screen closes once the token is kept.
 */
@Route(path = "/login/loginActivity")
public class LoginActivity extends BaseMvpAcitivity<LoginContract.View, LoginContract.Presenter> implements LoginContract.View {

    private EditText etMobile;
    private EditText etCode;

    @Override
    public int getContentId() {
        return R.layout.login_activity;
    }

    @Override
    public LoginContract.Presenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public LoginContract.View createView() {
        return this;
    }

    @Override
    protected void initWidget() {
        CommonTitleBar titleBar = findViewById(R.id.title_bar);
        // The listener ignores which title-bar action fired, so every action closes the screen.
        titleBar.setListener((view, action, extra) -> finish());
        etMobile = findViewById(R.id.et_mobile);
        etCode = findViewById(R.id.et_code);
        // Text is read at click time, so the code goes to whatever the mobile field holds at that
        // moment.
        findViewById(R.id.tv_get_code).setOnClickListener(v -> mPresenter.getCode(etMobile.getText().toString().trim()));
        findViewById(R.id.tv_login).setOnClickListener(v ->
                mPresenter.login(etMobile.getText().toString().trim(), etCode.getText().toString().trim()));
    }

    @Override
    protected void processLogic() {
    }

    @Override
    public void getCodeSuccess() {
        showToast(getString(R.string.login_code_sent));
    }

    @Override
    public void loginSuccess() {
        // Finishing is enough, because the presenter has already stored the token before calling
        // this.
        finish();
    }
}

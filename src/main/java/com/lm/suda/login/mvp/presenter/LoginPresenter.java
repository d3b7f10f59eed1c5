/*
 * Forwards the phone and code to LoginModel and turns the replies into view callbacks. Errors from
 * both requests go through showError. A successful login stores the token first and only then
 * tells the view, so the screen can close at once with the token in place.
 */
package com.lm.suda.login.mvp.presenter;

import com.lm.component_base.base.mvp.BasePresenter;
import com.lm.suda.base.App;
import com.lm.suda.login.mvp.LoginModel;
import com.lm.suda.login.mvp.contract.LoginContract;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.Map;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {

    @Override
    public void getCode(String mobile) {
        LoginModel.getInstance().getCode(mobile, new SimpleCallBack<Object>() {
            @Override
            public void onError(ApiException e) {
                showError(e);
            }

            @Override
            public void onSuccess(Object o) {
                if (mView != null) {
                    mView.getCodeSuccess();
                }
            }
        });
    }

    @Override
    public void login(String mobile, String code) {
        LoginModel.getInstance().login(mobile, code, new SimpleCallBack<Map<String, String>>() {
            @Override
            public void onError(ApiException e) {
                showError(e);
            }

            @Override
            public void onSuccess(Map<String, String> data) {
                // Kept in the settings, so a restart stays logged in.
                App.getModel().setAccess_token(data.get("access_token"));
                // The token is stored even when the view has detached, so a login that completes
                // after leaving the screen still counts. A reply without access_token stores null,
                // and loginSuccess still fires.
                if (mView != null) {
                    mView.loginSuccess();
                }
            }
        });
    }

    /**
     * Refusals (wrong code, bad phone) reach the user as the backend's message.
     */
    private void showError(ApiException e) {
        if (mView != null) {
            mView.showToast(e.getMessage());
        }
    }
}

package com.lm.suda.login.mvp.contract;

import com.lm.component_base.base.mvp.inner.BaseContract;

/**
 * Login screen: request a code for a phone, then log in with it.
 */
public interface LoginContract {
    interface View extends BaseContract.BaseView {

        void getCodeSuccess();

        /**
         * The token is already kept in App's model.
         */
        void loginSuccess();
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        void getCode(String mobile);

        void login(String mobile, String code);
    }
}

/*
 * Pairs requesting a code and submitting a new phone number with that code, with one view callback
 * for each step.
 */
package com.lm.suda.mine.mvp.contract;

import com.lm.component_base.base.mvp.inner.BaseContract;

public interface MinePhoneContract {
    interface View extends BaseContract.BaseView {

        void submitSuccess(String phone);

        void getCodeSuccess();
    }

    interface presenter extends BaseContract.BasePresenter<MinePhoneContract.View> {

        void submit(String phone, String code);

        void getCode(String phone);
    }
}

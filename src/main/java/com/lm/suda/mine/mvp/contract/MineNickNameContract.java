/*
 * Pairs a nickname submit with a view callback that receives the name that was submitted.
 */
package com.lm.suda.mine.mvp.contract;

import com.lm.component_base.base.mvp.inner.BaseContract;

public interface MineNickNameContract {
    interface View extends BaseContract.BaseView {

        void submitSuccess(String name);
    }

    interface presenter extends BaseContract.BasePresenter<MineNickNameContract.View> {

        void submit(String name);
    }
}

/*
 * Pairs a submit of a name and an identity number with a view callback that receives the submitted
 * name.
 */
package com.lm.suda.mine.mvp.contract;

import com.lm.component_base.base.mvp.inner.BaseContract;

public interface MineInfoContract {
    interface View extends BaseContract.BaseView {

        void submitSuccess(String name);
    }

    interface presenter extends BaseContract.BasePresenter<View> {

        void submit(String name, String id);
    }
}

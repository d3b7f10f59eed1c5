/*
 * Pairs a view that shows the poster reply with a presenter whose getData takes no arguments, so
 * the request carries no user field of its own.
 */
package com.lm.suda.home.mvp.contract;

import com.lm.component_base.base.mvp.inner.BaseContract;
import com.lm.suda.home.entity.YaoQingHBMessBean;

/**
 * The share tab: the current user's invitation poster.
 */
public interface YaoQingContract {

    interface MainView extends BaseContract.BaseView {
        void setHaiBaoMess(YaoQingHBMessBean bean);
    }

    interface MainPresenter extends BaseContract.BasePresenter<MainView> {
        void getData();
    }
}

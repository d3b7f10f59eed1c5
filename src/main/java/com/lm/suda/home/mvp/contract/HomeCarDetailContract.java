/*
 * Pairs a view that receives one car type with a presenter that fetches it by id; the presenter
 * calls setCarDetail once the reply arrives.
 */
package com.lm.suda.home.mvp.contract;

import com.lm.component_base.base.mvp.inner.BaseContract;
import com.lm.suda.home.entity.AppointCarTypeEntity;

/**
 * A car type's detail: its sizes and charges.
 */
public interface HomeCarDetailContract {

    interface View extends BaseContract.BaseView {
        void setCarDetail(AppointCarTypeEntity car);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getCarDetail(String id);
    }
}

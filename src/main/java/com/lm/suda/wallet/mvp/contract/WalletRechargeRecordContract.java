/*
 * Pairs a recharge-record list view with a presenter that loads one page of records of a given
 * type and hands the list back.
 */
package com.lm.suda.wallet.mvp.contract;

import com.lm.component_base.base.mvp.inner.BaseContract;
import com.lm.suda.wallet.entity.WalletRechargeRecordEntity;

import java.util.List;

public interface WalletRechargeRecordContract {
    interface View extends BaseContract.BaseView{
        void getDataSuccess(List<WalletRechargeRecordEntity> data);
    }

    interface presenter extends BaseContract.BasePresenter<View> {
        void getData(String type, int page, int limit);
    }
}

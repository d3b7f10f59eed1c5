/*
 * Pairs a view that receives a list of BankCardListEntity with a presenter whose getCardList
 * starts the fetch and answers through getCardListSuccess.
 */
package com.lm.suda.new1.contract;

import com.lm.component_base.base.mvp.inner.BaseContract;
import com.lm.suda.new1.bean.BankCardListEntity;

import java.util.List;

public interface BankCardListContract {
    interface View extends BaseContract.BaseView{
        void getCardListSuccess(List<BankCardListEntity> data);
    }

    interface Presenter extends BaseContract.BasePresenter<View>{
        void getCardList();
    }
}

package com.lm.suda.new1.contract;

import com.lm.component_base.base.mvp.inner.BaseContract;

public interface EditBankCardContract {


    interface View extends BaseContract.BaseView{
        void addOrEditBankCardSuccess();
    }

    interface Presenter extends BaseContract.BasePresenter<View>{
        /**
         * type 1 means edit, any other value means add; bankId is passed through as text.
         */
        void addOrEditBankCard(int type, String bankUsername, String bankName, String cardNum, String bankId);
    }
}

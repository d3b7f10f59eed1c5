/*
 * Declares the presenter calls and view callbacks for a screen of the user's own postings. It has
 * two paged list loads with page values as strings, and two payment calls keyed by order number
 * and pay type. Each call has a separate view callback.
 */
package com.lm.suda.new1.contract;

import com.lm.component_base.base.mvp.inner.BaseContract;
import com.lm.suda.new1.bean.FaBuMessListBean;
import com.lm.suda.new1.bean.MyFaBuListBean;

import java.util.List;

public interface MyFaBuContract {

    interface View extends BaseContract.BaseView{
        void zhiPinPaySuccess(String message);

        void myFaBuList(List<MyFaBuListBean> data);

        void myFaBuMessList(List<FaBuMessListBean> data);

        void lookPhonePay(String s);
    }

    interface presenter extends BaseContract.BasePresenter<View>{
        void zhiPinPay(String orderSn, String payType);

        void myFaBuList(String page, String pageSize);

        void myFaBuMessList(String hireId, String page, String pageSize);

        void lookPhonePay(String orderSn, String payType);
    }

}

/*
 * Uses the same bean types as TiChengContract. It has a string-paged YaoQingJLListBean list
 * request and an argument-free YaoQingMoneyBean request, each answered by its own view callback.
 */
package com.lm.suda.new1.contract;

import com.lm.component_base.base.mvp.inner.BaseContract;
import com.lm.suda.new1.bean.YaoQingJLListBean;
import com.lm.suda.new1.bean.YaoQingMoneyBean;

import java.util.List;

public interface YaoQingJLContract {
    interface View extends BaseContract.BaseView {
        void yaoQingJLList(List<YaoQingJLListBean> data);

        void yaoQingAllMoney(YaoQingMoneyBean bean);
    }

    interface presenter extends BaseContract.BasePresenter<View> {
        void yaoQingJLList(String page, String pageSize);

        void yaoQingAllMoney();
    }
}

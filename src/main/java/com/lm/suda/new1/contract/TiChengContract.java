/*
 * Declares two independent requests. One loads a paged list of YaoQingJLListBean rows with page
 * values as strings, and the other fetches a single YaoQingMoneyBean with no arguments. Each has
 * its own view callback.
 */
package com.lm.suda.new1.contract;

import com.lm.component_base.base.mvp.inner.BaseContract;
import com.lm.suda.new1.bean.YaoQingJLListBean;
import com.lm.suda.new1.bean.YaoQingMoneyBean;

import java.util.List;

public interface TiChengContract {
    interface View extends BaseContract.BaseView {
        void tiChengJLList(List<YaoQingJLListBean> data);

        void tiChengAllMoney(YaoQingMoneyBean bean);
    }

    interface presenter extends BaseContract.BasePresenter<View> {
        void tiChengJLList(String page, String pageSize);

        void tiChengAllMoney();
    }
}

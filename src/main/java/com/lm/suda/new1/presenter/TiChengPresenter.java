/*
 * Fetches two independent results through MineModel: a string-paged list and a single
 * YaoQingMoneyBean. Each goes to its view method only while mView is non-null.
 */
package com.lm.suda.new1.presenter;

import com.lm.component_base.base.mvp.BasePresenter;
import com.lm.suda.mine.mvp.MineModel;
import com.lm.suda.new1.bean.YaoQingJLListBean;
import com.lm.suda.new1.bean.YaoQingMoneyBean;
import com.lm.suda.new1.contract.TiChengContract;
import com.zhouyou.http.callback.SimpleCallBack;

import java.util.List;

public class TiChengPresenter extends BasePresenter<TiChengContract.View> implements TiChengContract.presenter {
    @Override
    public void tiChengJLList(String page, String pageSize) {
        // page and pageSize go through unchanged as strings. Only onSuccess is overridden, so a
        // failed request makes no view call.
        MineModel.getInstance().tiChengList(page, pageSize, new SimpleCallBack<List<YaoQingJLListBean>>() {
            @Override
            public void onSuccess(List<YaoQingJLListBean> data) {
                if (mView != null) {
                    mView.tiChengJLList(data);
                }
            }
        });
    }

    @Override
    public void tiChengAllMoney() {
        // Takes no arguments and shares no state with the list call, so the two can be issued in
        // either order; failures again make no view call.
        MineModel.getInstance().tiChengAllMoney(new SimpleCallBack<YaoQingMoneyBean>() {
            @Override
            public void onSuccess(YaoQingMoneyBean data) {
                if (mView != null) {
                    mView.tiChengAllMoney(data);
                }
            }
        });
    }
}

/*
 * Has the same shape as TiChengPresenter but calls MineModel.yaoQingJLList and yaoQingAllMoney.
 * Each result goes to its view method only while mView is non-null.
 */
package com.lm.suda.new1.presenter;

import com.lm.component_base.base.mvp.BasePresenter;
import com.lm.suda.mine.mvp.MineModel;
import com.lm.suda.new1.bean.YaoQingJLListBean;
import com.lm.suda.new1.bean.YaoQingMoneyBean;
import com.lm.suda.new1.contract.YaoQingJLContract;
import com.zhouyou.http.callback.SimpleCallBack;

import java.util.List;

public class YaoQingJLPresenter extends BasePresenter<YaoQingJLContract.View> implements YaoQingJLContract.presenter {
    @Override
    public void yaoQingJLList(String page, String pageSize) {
        // page and pageSize go to the model unchanged as strings. Only onSuccess is overridden, so
        // a failed request makes no view call.
        MineModel.getInstance().yaoQingJLList(page, pageSize, new SimpleCallBack<List<YaoQingJLListBean>>() {
            @Override
            public void onSuccess(List<YaoQingJLListBean> data) {
                if (mView != null) {
                    mView.yaoQingJLList(data);
                }
            }
        });
    }

    @Override
    public void yaoQingAllMoney() {
        // Takes no arguments and shares no state with yaoQingJLList, so both can run in either
        // order, and a failure here is likewise silent.
        MineModel.getInstance().yaoQingAllMoney(new SimpleCallBack<YaoQingMoneyBean>() {
            @Override
            public void onSuccess(YaoQingMoneyBean data) {
                if (mView != null) {
                    mView.yaoQingAllMoney(data);
                }
            }
        });
    }
}

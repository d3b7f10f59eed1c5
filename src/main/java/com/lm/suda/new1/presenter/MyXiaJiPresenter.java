package com.lm.suda.new1.presenter;

import com.lm.component_base.base.mvp.BasePresenter;
import com.lm.suda.mine.mvp.MineModel;
import com.lm.suda.new1.bean.XiaJiListBean;
import com.lm.suda.new1.contract.MyXiaJiContract;
import com.zhouyou.http.callback.SimpleCallBack;

import java.util.List;

public class MyXiaJiPresenter extends BasePresenter<MyXiaJiContract.View> implements MyXiaJiContract.presenter {

    @Override
    public void myXiaJiList(String page, String pageSize) {
        // page and pageSize go to the model in the same order; the result is dropped if mView is null.
        MineModel.getInstance().myXiaJiList(page, pageSize, new SimpleCallBack<List<XiaJiListBean>>() {
            @Override
            public void onSuccess(List<XiaJiListBean> data) {
                if (mView != null) {
                    mView.myXiaJiList(data);
                }

            }
        });
    }
}

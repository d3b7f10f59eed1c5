/*
 * Requests the poster through MainModel with no parameters and hands the reply to setHaiBaoMess.
 * Both callbacks check mView, so a reply that arrives after the view detaches is dropped.
 */
package com.lm.suda.home.mvp.presenter;

import com.lm.component_base.base.mvp.BasePresenter;
import com.lm.suda.home.entity.YaoQingHBMessBean;
import com.lm.suda.home.mvp.MainModel;
import com.lm.suda.home.mvp.contract.YaoQingContract;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

/**
 * The current user's invitation poster; a refusal (e.g. not logged in) is toasted.
 */
public class SharePresenter extends BasePresenter<YaoQingContract.MainView> implements YaoQingContract.MainPresenter {

    @Override
    public void getData() {
        MainModel.getInstance().getPoster(new SimpleCallBack<YaoQingHBMessBean>() {
            @Override
            public void onSuccess(YaoQingHBMessBean data) {
                if (mView != null) mView.setHaiBaoMess(data);
            }

            @Override
            public void onError(ApiException e) {
                if (mView != null) mView.showToast(e.getMessage());
            }
        });
    }
}

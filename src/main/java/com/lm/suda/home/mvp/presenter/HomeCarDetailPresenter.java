/*
 * Fetches one car type by id through the shared MainModel and passes the reply to the view, or
 * toasts the backend's error message. Both callbacks check mView first, because the reply can
 * arrive after the view has detached.
 */
package com.lm.suda.home.mvp.presenter;

import com.lm.component_base.base.mvp.BasePresenter;
import com.lm.suda.home.entity.AppointCarTypeEntity;
import com.lm.suda.home.mvp.MainModel;
import com.lm.suda.home.mvp.contract.HomeCarDetailContract;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

public class HomeCarDetailPresenter extends BasePresenter<HomeCarDetailContract.View> implements HomeCarDetailContract.Presenter {

    @Override
    public void getCarDetail(String id) {
        MainModel.getInstance().getCarDetail(id, new SimpleCallBack<AppointCarTypeEntity>() {
            @Override
            public void onSuccess(AppointCarTypeEntity data) {
                if (mView != null) mView.setCarDetail(data);
            }

            @Override
            public void onError(ApiException e) {
                if (mView != null) mView.showToast(e.getMessage());
            }
        });
    }
}

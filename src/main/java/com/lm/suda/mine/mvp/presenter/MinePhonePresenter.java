/*
 * Drives the phone-change screen with two requests: getCode asks MineModel for a code for a
 * number, and submit sends the number with that code. Each success calls its own view method, and
 * any error is shown as a toast.
 */
package com.lm.suda.mine.mvp.presenter;

import com.lm.component_base.base.mvp.BasePresenter;
import com.lm.suda.mine.mvp.MineModel;
import com.lm.suda.mine.mvp.contract.MinePhoneContract;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

public class MinePhonePresenter extends BasePresenter<MinePhoneContract.View> implements MinePhoneContract.presenter {


    @Override
    public void submit(String phone, String code) {
        MineModel.getInstance().changeMobile(phone, code, new SimpleCallBack<Object>() {
            @Override
            public void onError(ApiException e) {
                if (mView != null) mView.showToast(e.getMessage());
            }

            @Override
            public void onSuccess(Object o) {
                // The phone passed to the view is the one submitted; the response is not read.
                mView.submitSuccess(phone);
            }
        });
    }

    @Override
    public void getCode(String phone) {
        MineModel.getInstance().getCode(phone, new SimpleCallBack<Object>() {
            @Override
            public void onError(ApiException e) {
                if (mView != null) mView.showToast(e.getMessage());
            }

            @Override
            public void onSuccess(Object o) {
                mView.getCodeSuccess();
            }
        });
    }
}

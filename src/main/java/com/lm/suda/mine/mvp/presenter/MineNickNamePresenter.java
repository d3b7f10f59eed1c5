/*
 * Sends a nickname through MineModel.changeNickName; on success the view receives that name, and
 * on failure a toast shows the error message.
 */
package com.lm.suda.mine.mvp.presenter;

import com.lm.component_base.base.mvp.BasePresenter;
import com.lm.suda.mine.mvp.MineModel;
import com.lm.suda.mine.mvp.contract.MineNickNameContract;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

public class MineNickNamePresenter extends BasePresenter<MineNickNameContract.View> implements MineNickNameContract.presenter {


    @Override
    public void submit(String name) {
        MineModel.getInstance().changeNickName(name, new SimpleCallBack<Object>() {
            @Override
            public void onError(ApiException e) {
                if (mView != null) mView.showToast(e.getMessage());
            }

            @Override
            public void onSuccess(Object o) {
                // The view is given the argument passed to submit, not any value from the server
                // response.
                mView.submitSuccess(name);
            }
        });
    }
}

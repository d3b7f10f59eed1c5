/*
 * Sends a name and identity number through MineModel.changeID and tells the view on success;
 * errors are shown as a toast.
 */
package com.lm.suda.mine.mvp.presenter;

import com.lm.component_base.base.mvp.BasePresenter;
import com.lm.suda.mine.mvp.MineModel;
import com.lm.suda.mine.mvp.contract.MineInfoContract;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

public class MineInfoPresenter extends BasePresenter<MineInfoContract.View> implements MineInfoContract.presenter {


    @Override
    public void submit(String name, String id) {
        MineModel.getInstance().changeID(name, id, new SimpleCallBack<Object>() {
            @Override
            public void onError(ApiException e) {
                if (mView != null) mView.showToast(e.getMessage());
            }

            @Override
            public void onSuccess(Object o) {
                // The name handed back is the caller's own argument, since the response is typed
                // Object and not read.
                mView.submitSuccess(name);
            }
        });
    }
}

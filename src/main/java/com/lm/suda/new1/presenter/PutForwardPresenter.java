/*
 * Loads the data for a submission through MineModel.putForward and later submits an amount and a
 * card id through putForwardSubmit. Both successes go straight to the view.
 */
package com.lm.suda.new1.presenter;

import com.lm.component_base.base.mvp.BasePresenter;
import com.lm.suda.mine.mvp.MineModel;
import com.lm.suda.new1.bean.PutForwardEntity;
import com.lm.suda.new1.contract.PutForwardContract;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

public class PutForwardPresenter extends BasePresenter<PutForwardContract.View> implements PutForwardContract.Presenter {
    @Override
    public void getInfo() {
        // getInfo calls the model method named putForward, while this class's putForward calls
        // putForwardSubmit, so keep the two apart when renaming.
        MineModel.getInstance().putForward(new SimpleCallBack<PutForwardEntity>() {
            @Override
            public void onSuccess(PutForwardEntity data) {
                // Requires an attached view, because mView is used here without a null check.
                mView.getInfoSuccess(data);
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    @Override
    public void putForward(String money, String bankCardId) {
        // money is sent as the string given, with no parsing or range check here.
        MineModel.getInstance().putForwardSubmit(money, bankCardId, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object data) {
                mView.putForwardSuccess();
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }
}

/*
 * Loads one page of wallet recharge records through WalletModel and passes the list to the view,
 * or shows the error message as a toast on failure.
 */
package com.lm.suda.wallet.mvp.presenter;

import com.lm.component_base.base.mvp.BasePresenter;
import com.lm.suda.wallet.entity.WalletRechargeRecordEntity;
import com.lm.suda.wallet.mvp.WalletModel;
import com.lm.suda.wallet.mvp.contract.WalletRechargeRecordContract;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.List;

public class WalletRechargeRecordPresenter extends BasePresenter<WalletRechargeRecordContract.View> implements WalletRechargeRecordContract.presenter {
    @Override
    public void getData(String type, int page, int limit) {
        // type, page and limit are passed unchanged to WalletModel.rechargeRecord.
        WalletModel.getInstance().rechargeRecord(type, page, limit, new SimpleCallBack<List<WalletRechargeRecordEntity>>() {
            // Only successful loads reach getDataSuccess; an error is shown as a toast.
            @Override
            public void onError(ApiException e) {
                // Skipped when no view is attached.
                if (mView != null) mView.showToast(e.getMessage());
            }

            @Override
            public void onSuccess(List<WalletRechargeRecordEntity> data) {
                // The list is handed over exactly as the model returned it.
                mView.getDataSuccess(data);
            }
        });
    }
}

/*
 * Sends a bank-card add or edit through MineModel with all five arguments unchanged. On success it
 * shows a toast chosen by type and then notifies the view if it is still attached.
 */
package com.lm.suda.new1.presenter;

import com.lm.component_base.base.mvp.BasePresenter;
import com.lm.component_base.util.utilcode.util.ToastUtils;
import com.lm.suda.mine.mvp.MineModel;
import com.lm.suda.new1.contract.EditBankCardContract;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

public class EditBankCardPresenter extends BasePresenter<EditBankCardContract.View> implements EditBankCardContract.Presenter {
    @Override
    public void addOrEditBankCard(int type, String bankUsername, String bankName, String cardNum, String bankId) {
        // type is captured here and read again in onSuccess to choose the message.
        MineModel.getInstance().addOrEditBankCard(type, bankUsername, bankName, cardNum, bankId, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object data) {
                // 1 picks the edit message; 0, 2 or any other value picks the add message.
                if (type == 1) {
                    ToastUtils.showShort("银行卡编辑成功");
                } else {
                    ToastUtils.showShort("银行卡添加成功");
                }
                // The toast has already been shown even if the view is gone; only the view
                // callback is guarded.
                if (mView != null) {
                    mView.addOrEditBankCardSuccess();
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }
}

/*
 * Fetches the user's bank cards through the shared MineModel singleton. The list is passed
 * unchanged to the view's getCardListSuccess.
 */
package com.lm.suda.new1.presenter;

import com.lm.component_base.base.mvp.BasePresenter;
import com.lm.suda.mine.mvp.MineModel;
import com.lm.suda.new1.bean.BankCardListEntity;
import com.lm.suda.new1.contract.BankCardListContract;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.List;

public class BankCardListPresenter extends BasePresenter<BankCardListContract.View> implements BankCardListContract.Presenter {
    @Override
    public void getCardList() {
        // No paging arguments are sent, so one response carries the whole list.
        MineModel.getInstance().myBankCard(new SimpleCallBack<List<BankCardListEntity>>() {
            @Override
            public void onSuccess(List<BankCardListEntity> data) {
                // Requires an attached view, because mView is called here without a null check.
                mView.getCardListSuccess(data);
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }
}

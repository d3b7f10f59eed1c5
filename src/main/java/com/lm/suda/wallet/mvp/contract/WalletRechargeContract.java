/*
 * Pairs a recharge view, which receives the verified pay result, with a presenter that submits an
 * amount and a pay channel.
 */
package com.lm.suda.wallet.mvp.contract;

import com.lm.component_base.base.mvp.inner.BaseContract;
import com.lm.suda.configmodel.entity.VerificationPayResult;

public interface WalletRechargeContract {
    interface View extends BaseContract.BaseView{
        void submitSuccess(VerificationPayResult entity);
        /**
         * Empty default, so only views that track WeChat pay need to override it.
         */
        default void setWXPayResult(int resultFlag) { }
    }

    interface presenter extends BaseContract.BasePresenter<View> {
        void submit(String money, String payType);
    }
}

/*
 * Submits a wallet recharge and then starts the chosen pay channel. WalletModel creates the order,
 * and on success the payType string picks WeChat or Alipay. The WeChat path stores the order
 * number on App.model and hands off to WxPayHelper, so its outcome is not handled in this class.
 * The Alipay path waits for the SDK callback, asks ConfigModel to verify the order, and passes the
 * verified result to the view's submitSuccess.
 */
package com.lm.suda.wallet.mvp.presenter;

import android.app.Activity;

import com.lm.component_base.base.mvp.BasePresenter;
import com.lm.suda.base.App;
import com.lm.suda.configmodel.ConfigModel;
import com.lm.suda.configmodel.entity.VerificationPayResult;
import com.lm.suda.pay.PaymentEntity;
import com.lm.suda.pay.alipay.AliPayHelper;
import com.lm.suda.pay.alipay.PayResult;
import com.lm.suda.pay.wxpay.WxPayHelper;
import com.lm.suda.wallet.mvp.WalletModel;
import com.lm.suda.wallet.mvp.contract.WalletRechargeContract;
import com.zhouyou.http.callback.SimpleCallBack;

public class WalletRechargePresenter extends BasePresenter<WalletRechargeContract.View> implements WalletRechargeContract.presenter {
    @Override
    public void submit(String money, String payType) {
        // Only onSuccess is overridden here, so a failed order request calls no view method from
        // this presenter.
        WalletModel.getInstance().recharge(money, payType, new SimpleCallBack<PaymentEntity>() {
            @Override
            public void onSuccess(PaymentEntity data) {
                // payType is the pay channel string: "1" goes to WeChat, "2" to Alipay, and any other
                // value does nothing once the order exists.
                switch (payType){
                    // WeChat pay
                    case "1":
                        mView.setWXPayResult(1);
                        // The order number is saved before WeChat starts; this branch never
                        // verifies the order itself.
                        App.model.setOrderSn(data.getOrder_sn());
                        WxPayHelper.getInstance().pay(mView.getContext(), data.getWx());
                        break;
                    // Alipay
                    case "2":
                        // The view's context must be an Activity, or this cast throws
                        // ClassCastException.
                        AliPayHelper.getInstance().pay((Activity)mView.getContext(), data.getAlipay(), new AliPayHelper.AliPayResults() {
                            @Override
                            public void complete(PayResult result) {
                                // The PayResult is not inspected: verification runs after every
                                // Alipay completion, so the server's answer decides what the view
                                // receives.
                                ConfigModel.getInstance().verificationPayResult(data.getOrder_sn(), data.getPay_type(),new SimpleCallBack<VerificationPayResult>() {
                                            @Override
                                            public void onSuccess(VerificationPayResult verificationResult) {
                                                mView.submitSuccess(verificationResult);
                                            }
                                        });
                            }
                        });
                        break;
                }
            }
        });
    }
}

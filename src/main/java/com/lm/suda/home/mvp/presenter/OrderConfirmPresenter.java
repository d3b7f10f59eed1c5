/*
 * Fills the confirm screen from four independent requests: price detail, extra needs, usable
 * vouchers and wallet balance. It then pays and routes on the payType the caller passed. pay
 * starts the payment and verifyPay asks the backend for the final status. For WeChat the view is
 * told to check later, and for Alipay verifyPay runs as soon as the SDK returns. Every reply
 * handler checks mView, so replies after the view detaches are dropped.
 */
package com.lm.suda.home.mvp.presenter;

import android.app.Activity;

import com.lm.component_base.base.mvp.BasePresenter;
import com.lm.suda.base.App;
import com.lm.suda.configmodel.ConfigModel;
import com.lm.suda.configmodel.entity.VerificationPayResult;
import com.lm.suda.home.entity.OrderExtraNeedEntity;
import com.lm.suda.home.entity.PriceDetailEntity;
import com.lm.suda.home.entity.VouchersCenterEntity;
import com.lm.suda.home.mvp.MainModel;
import com.lm.suda.home.mvp.contract.OrderConfirmContract;
import com.lm.suda.pay.PaymentEntity;
import com.lm.suda.pay.alipay.AliPayHelper;
import com.lm.suda.pay.wxpay.WxPayHelper;
import com.lm.suda.wallet.entity.WalletEntity;
import com.lm.suda.wallet.mvp.WalletModel;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.List;

/**
 * Pays with the same routing as the other pay presenters: balance is paid at once (or refused),
 * WeChat keeps the order number for the check on resume, Alipay is checked with the backend
 * whatever the SDK answers.
 */
public class OrderConfirmPresenter extends BasePresenter<OrderConfirmContract.View> implements OrderConfirmContract.Presenter {

    @Override
    public void getData(String orderSn) {
        // The four requests run at once with no ordering, so the view's setters may be called in
        // any order. Only this price request toasts its failure.
        MainModel.getInstance().getPriceDetail(orderSn, new SimpleCallBack<PriceDetailEntity>() {
            @Override
            public void onSuccess(PriceDetailEntity data) {
                if (mView != null) mView.setPriceDetail(data);
            }

            @Override
            public void onError(ApiException e) {
                if (mView != null) mView.showToast(e.getMessage());
            }
        });
        MainModel.getInstance().getExtraNeeds(new SimpleCallBack<List<OrderExtraNeedEntity>>() {
            @Override
            public void onSuccess(List<OrderExtraNeedEntity> data) {
                if (mView != null) mView.setExtraNeeds(data);
            }
        });
        MainModel.getInstance().getUsableVouchers(orderSn, new SimpleCallBack<List<VouchersCenterEntity>>() {
            @Override
            public void onSuccess(List<VouchersCenterEntity> data) {
                if (mView != null) mView.setVouchers(data);
            }
        });
        WalletModel.getInstance().getMoney(new SimpleCallBack<WalletEntity>() {
            @Override
            public void onSuccess(WalletEntity data) {
                if (mView != null) mView.setBalance(data.getMoney());
            }
        });
    }

    @Override
    public void pay(String orderSn, String payType, String couponId, String extraIds) {
        MainModel.getInstance().orderPay(orderSn, payType, couponId, extraIds, new SimpleCallBack<PaymentEntity>() {
            @Override
            public void onSuccess(PaymentEntity data) {
                // A detached view stops the routing here, so no payment SDK is launched.
                if (mView == null) return;
                // Switches on the requested payType string, not on the reply's. Any value other
                // than "1", "2" or "3" does nothing.
                switch (payType) {
                    case "1":
                        // Stores the reply's order number before WeChat is launched, so the check
                        // on resume knows which order to verify.
                        App.model.setOrderSn(data.getOrder_sn());
                        // The flag is set before the WeChat call, so it is already in place when
                        // the screen is paused by the WeChat app.
                        mView.setWXPayResult(1);
                        WxPayHelper.getInstance().pay(mView.getContext(), data.getWx());
                        break;
                    case "2":
                        // The view's context must be an Activity for this cast to hold. The SDK's
                        // result value is ignored, and the backend is asked with the reply's
                        // order_sn and pay_type.
                        AliPayHelper.getInstance().pay((Activity) mView.getContext(), data.getAlipay(),
                                result -> verifyPay(data.getOrder_sn(), data.getPay_type()));
                        break;
                    case "3":
                        // For balance, the successful pay reply itself counts as paid, and no
                        // verification request is sent.
                        mView.payResult(true);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onError(ApiException e) {
                if (mView != null) mView.showToast(e.getMessage());
            }
        });
    }

    @Override
    public void verifyPay(String orderSn, String payType) {
        ConfigModel.getInstance().verificationPayResult(orderSn, payType, new SimpleCallBack<VerificationPayResult>() {
            @Override
            public void onSuccess(VerificationPayResult data) {
                // Status 1 means paid and any other status reports false. This callback defines no
                // onError, so payResult is called only when the verification reply succeeds.
                if (mView != null) mView.payResult(data.getStatus() == 1);
            }
        });
    }
}

/*
 * Drives a screen of the user's own postings. The two list loads go through WalletModel and reach
 * the view, and the two payment calls fetch a PaymentEntity and then branch on payType. For "1"
 * the order number is stored on App.model and WeChat pay starts; "2" runs Alipay and then asks
 * ConfigModel to verify the order; "3" counts as paid at once. Neither payment method gives any
 * feedback for other payType values.
 */
package com.lm.suda.new1.presenter;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.lm.component_base.base.mvp.BasePresenter;
import com.lm.suda.base.App;
import com.lm.suda.configmodel.ConfigModel;
import com.lm.suda.configmodel.entity.VerificationPayResult;
import com.lm.suda.new1.bean.FaBuMessListBean;
import com.lm.suda.new1.bean.MyFaBuListBean;
import com.lm.suda.new1.contract.MyFaBuContract;
import com.lm.suda.pay.PaymentEntity;
import com.lm.suda.pay.alipay.AliPayHelper;
import com.lm.suda.pay.wxpay.WxPayHelper;
import com.lm.suda.wallet.mvp.WalletModel;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.List;

/**
 * Lists are forwarded only while mView is non-null. The two pay methods differ in which view
 * callback they report to, and each reports an Alipay payment only once it is verified.
 */
public class MyFaBuPresenter extends BasePresenter<MyFaBuContract.View> implements MyFaBuContract.presenter {

    @Override
    public void myFaBuList(String page, String pageSize) {
        // Page values go through unchanged as strings. Only onSuccess is overridden, so a failed
        // load makes no view call.
        WalletModel.getInstance().myFaBuList(page, pageSize, new SimpleCallBack<List<MyFaBuListBean>>() {
            @Override
            public void onSuccess(List<MyFaBuListBean> data) {
                if (mView != null) {
                    mView.myFaBuList(data);
                }
            }
        });

    }


    @Override
    public void zhiPinPay(String orderSn, String payType) {
        // payType is sent with the request and then reused to choose the client flow below; for
        // example, "2" leads to AliPayHelper with data.getAlipay().
        WalletModel.getInstance().zhiPinPay(orderSn, payType, new SimpleCallBack<PaymentEntity>() {
            @Override
            @SuppressLint("CheckResult")
            public void onSuccess(PaymentEntity data) {
                // payType must be non-null, because a switch on a String throws
                // NullPointerException for null.
                switch (payType) {
                    case "1":
                        // Saved on the shared App.model before WxPayHelper is called; unlike the
                        // other two branches, this one makes no view callback of its own.
                        App.model.setOrderSn(data.getOrder_sn());
                        // Requires an attached view, because getContext() is called on mView
                        // directly.
                        WxPayHelper.getInstance().pay(mView.getContext(), data.getWx());
                        break;
                    case "2":
                        // The context must be an Activity or the cast throws ClassCastException.
                        // The Alipay result passed to the lambda is ignored, and success is
                        // decided by the server check instead.
                        AliPayHelper.getInstance().pay((Activity) mView.getContext(), data.getAlipay(), result -> {
                            // Verifies with the order number and pay type from the server
                            // response, not with the payType argument.
                            ConfigModel.getInstance().verificationPayResult(data.getOrder_sn(), data.getPay_type(), new SimpleCallBack<VerificationPayResult>() {
                                @Override
                                public void onSuccess(VerificationPayResult verificationResult) {
                                    // Only a verified status 1 counts as paid.
                                    if (mView != null) {
                                        // Status 0, 2 or any other value shows the failure toast
                                        // instead.
                                        if (verificationResult.getStatus() == 1) {
                                            mView.zhiPinPaySuccess("");
                                        } else {
                                            mView.showToast("支付失败");
                                        }
                                    }
                                }

                                @Override
                                public void onError(ApiException e) {
                                    // super.onError runs first, then the same toast as a rejected
                                    // status, so a network error and an unpaid order look alike to
                                    // the user.
                                    super.onError(e);
                                    if (mView != null) {
                                        mView.showToast("支付失败");
                                    }
                                }
                            });
                        });
                        break;
                    // Needs no client payment SDK: the response alone counts as paid, so the toast
                    // and the callback fire at once.
                    case "3":
                        mView.showToast("支付成功");
                        mView.zhiPinPaySuccess("");
                        break;
                    // Any other payType, such as "0", ends with no toast and no callback.
                    default:
                        break;
                }
            }
        });

    }

    @Override
    public void myFaBuMessList(String hireId, String page, String pageSize) {
        // hireId goes first, then page and pageSize, all unchanged as strings. Failures make no
        // view call.
        WalletModel.getInstance().myFaBuMessList(hireId, page, pageSize, new SimpleCallBack<List<FaBuMessListBean>>() {
            @Override
            public void onSuccess(List<FaBuMessListBean> data) {
                if (mView != null) {
                    mView.myFaBuMessList(data);
                }
            }
        });

    }

    @Override
    public void lookPhonePay(String orderSn, String payType) {
        // Uses WalletModel.lookPhonePay instead of zhiPinPay, and reads the PaymentEntity response
        // the same way.
        WalletModel.getInstance().lookPhonePay(orderSn, payType, new SimpleCallBack<PaymentEntity>() {
            @Override
            @SuppressLint("CheckResult")
            public void onSuccess(PaymentEntity data) {

                // Same routing as zhiPinPay; the view callback differs and reloads the real state.
                switch (payType) {
                    case "1":
                        App.model.setOrderSn(data.getOrder_sn());
                        WxPayHelper.getInstance().pay(mView.getContext(), data.getWx());
                        break;
                    case "2":
                        AliPayHelper.getInstance().pay((Activity) mView.getContext(), data.getAlipay(), result -> {
                            ConfigModel.getInstance().verificationPayResult(data.getOrder_sn(), data.getPay_type(), new SimpleCallBack<VerificationPayResult>() {
                                @Override
                                public void onSuccess(VerificationPayResult verificationResult) {
                                    if (mView != null) {
                                        if (verificationResult.getStatus() == 1) {
                                            // A verified status 1 is reported as lookPhonePay(""),
                                            // the same call the "3" branch makes.
                                            mView.lookPhonePay("");
                                        } else {
                                            mView.showToast("支付失败");
                                        }
                                    }
                                }

                                @Override
                                public void onError(ApiException e) {
                                    super.onError(e);
                                    // As in zhiPinPay, a verification error and a rejected status
                                    // give the same toast.
                                    if (mView != null) {
                                        mView.showToast("支付失败");
                                    }
                                }
                            });
                        });
                        break;
                    case "3":
                        // The success toast comes before the view callback, in the same order as
                        // zhiPinPay.
                        mView.showToast("支付成功");
                        mView.lookPhonePay("");
                        break;
                    // Other payType values again end with no feedback.
                    default:
                        break;
                }
            }
        });

    }
}

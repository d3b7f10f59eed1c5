/*
 * Presenter that turns view requests into network calls and passes each reply back to the attached
 * view. It covers listing, looking up and publishing postings, paying for an order, uploading
 * picked images, and loading the address and wage lists used as filters. Listing, detail,
 * publishing and filter calls go through WalletModel, and image upload goes through MineModel.
 * Payment goes through WalletModel and then through a payment helper chosen by payType. Each
 * result arrives later on a SimpleCallBack, and most callbacks check mView for null before using
 * it.
 */
package com.lm.suda.new1.presenter;

import android.app.Activity;

import com.lm.component_base.base.mvp.BasePresenter;
import com.lm.suda.base.App;
import com.lm.suda.configmodel.ConfigModel;
import com.lm.suda.configmodel.entity.VerificationPayResult;
import com.lm.suda.mine.entity.UploadImageEntity;
import com.lm.suda.mine.mvp.MineModel;
import com.lm.suda.new1.bean.FaBuZhiPinBean;
import com.lm.suda.new1.bean.SXAddressListBean;
import com.lm.suda.new1.bean.ZhiPinDetailsBean;
import com.lm.suda.new1.bean.ZhiPinListBean;
import com.lm.suda.new1.contract.ZhiPinContract;
import com.lm.suda.pay.PaymentEntity;
import com.lm.suda.pay.alipay.AliPayHelper;
import com.lm.suda.pay.wxpay.WxPayHelper;
import com.lm.suda.wallet.mvp.WalletModel;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.File;
import java.util.List;

public class ZhiPinPresenter extends BasePresenter<ZhiPinContract.View> implements ZhiPinContract.presenter {

    /**
     * Passes the paging and filter strings through unchanged, and the view receives the whole list
     * in one call.
     */
    @Override
    public void zhiPinList(String page, String pageSize, String city, String areaId, String wageId) {
        WalletModel.getInstance().zhiPinList(page, pageSize, city, areaId, wageId, new SimpleCallBack<List<ZhiPinListBean>>() {
            @Override
            public void onSuccess(List<ZhiPinListBean> zhiPinListBeans) {
                if (mView != null) {
                    mView.zhiPinList(zhiPinListBeans);
                }
            }
        });
    }

    @Override
    public void zhiPinDetails(String id) {
        WalletModel.getInstance().zhiPinDetails(id, new SimpleCallBack<ZhiPinDetailsBean>() {
            @Override
            public void onSuccess(ZhiPinDetailsBean zhiPinDetailsBean) {
                if (mView != null) {
                    mView.zhiPinDetails(zhiPinDetailsBean);
                }
            }
        });
    }

    /**
     * Publishes a posting with every field sent as a string, including the image value imgArr, and
     * hands the FaBuZhiPinBean reply straight to the view.
     */
    @Override
    public void sendZhiPin(String title, String company, String pro, String city, String area, String address, String tel, String wageId, String startTime, String endTime, String license, String content, String imgArr
    ) {
        WalletModel.getInstance().sendZhiPin(title, company,pro, city, area, address, tel, wageId, startTime, endTime, license, content, imgArr, new SimpleCallBack<FaBuZhiPinBean>() {
            @Override
            public void onSuccess(FaBuZhiPinBean faBuZhiPinBean) {
                if (mView != null) {
                    mView.sendZhiPinSuccess(faBuZhiPinBean);
                }
            }
        });
    }

    /**
     * Requests payment data for orderSn and then branches on payType. payType must be non-null,
     * because switching on a null String throws. Any value other than "1", "2" or "3" gets no
     * callback to the view at all.
     */
    @Override
    public void zhiPinPay(String orderSn, String payType) {
        WalletModel.getInstance().zhiPinPay(orderSn,  payType, new SimpleCallBack<PaymentEntity>() {
            @Override
            public void onSuccess(PaymentEntity data) {
                switch (payType) {
                    // Stores the returned order number on App.model and then launches WxPayHelper
                    // with the wx payload. No success callback is sent to the view from this
                    // branch.
                    case "1"://微信
                        mView.setWXPayResult(1);
                        App.model.setOrderSn(data.getOrder_sn());
                        WxPayHelper.getInstance().pay(mView.getContext(), data.getWx());
                        break;
                    case "2"://支付宝
                        mView.setWXPayResult(1);
                        // AliPayHelper needs an Activity, so the view context is cast. Once
                        // AliPayHelper returns a result, the order is checked on the server with
                        // verificationPayResult, using the order number and pay type from the
                        // payment data.
                        AliPayHelper.getInstance().pay((Activity) mView.getContext(), data.getAlipay(), result -> ConfigModel.getInstance().verificationPayResult(data.getOrder_sn(), data.getPay_type(), new SimpleCallBack<VerificationPayResult>() {
                            @Override
                            public void onSuccess(VerificationPayResult verificationResult) {
                                if (mView != null) {
                                    mView.zhiPinPaySuccess("");
                                }
                            }

                            // Verification errors also end in zhiPinPaySuccess, so the view moves
                            // on whether or not the server confirmed the payment.
                            @Override
                            public void onError(ApiException e) {
                                super.onError(e);
                                if (mView != null) {
                                    mView.zhiPinPaySuccess("");
                                }
                            }
                        }));
                        break;
                    case "3"://余额
                        // For this type the successful response is itself treated as paid, so the
                        // toast and the success callback fire at once without any payment helper.
                        mView.showToast("支付成功");
                        mView.zhiPinPaySuccess("");
                        break;
                }
            }
        });
    }

    /**
     * Starts one independent upload per path. Replies can arrive in any order, and each success
     * passes only the first entry of its upload_list to uploadImg. An empty list sends nothing.
     */
    @Override
    public void sendImgList(List<String> select) {
        for (int i = 0; i < select.size(); i++) {
            MineModel.getInstance().uploadImgList(new File(select.get(i)), new SimpleCallBack<UploadImageEntity>() {
                @Override
                public void onSuccess(UploadImageEntity uploadImageEntity) {
                    if (mView != null) {
                        mView.uploadImg(uploadImageEntity.getUpload_list().get(0));
                    }

                }

                // A failed upload shows its message but does not stop or cancel the other uploads.
                @Override
                public void onError(ApiException e) {
                    if (mView != null) mView.showToast(e.getMessage());
                }
            });
        }

    }

    @Override
    public void sxAddressList(String city) {
        WalletModel.getInstance().sxAddressList(city, new SimpleCallBack<List<SXAddressListBean>>() {
            @Override
            public void onSuccess(List<SXAddressListBean> data) {
                if (mView != null) {
                    mView.addressListSuccess(data);
                }
            }
        });
    }

    /**
     * Uses the same SXAddressListBean type as the address list, but the reply is delivered to
     * gongZiListSuccess.
     */
    @Override
    public void sxMoneyList(String type) {
        WalletModel.getInstance().sxXinZiList(type, new SimpleCallBack<List<SXAddressListBean>>() {
            @Override
            public void onSuccess(List<SXAddressListBean> data) {
                if (mView != null) {
                    mView.gongZiListSuccess(data);
                }
            }
        });
    }
}

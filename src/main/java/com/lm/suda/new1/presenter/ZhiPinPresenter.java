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

    @Override
    public void zhiPinList(String page, String source, String source1, String source2, String source3) {
        WalletModel.getInstance().zhiPinList(page, source, source1, source2, source3, new SimpleCallBack<List<ZhiPinListBean>>() {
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
            public void onSuccess(ZhiPinDetailsBean zhiPinDetailsBeans) {
                if (mView != null) {
                    mView.zhiPinDetails(zhiPinDetailsBeans);
                }
            }
        });
    }

    @Override
    public void sendZhiPin(String requirement_id, String user_id, String name, String company_name, String company_type, String company_scale, String image, String experience, String education, String case_desc, String ceil_price, String video, String intro
    ) {
        WalletModel.getInstance().sendZhiPin(requirement_id, user_id,name, company_name, company_type, company_scale, image, experience, education, case_desc, ceil_price, video, intro, new SimpleCallBack<FaBuZhiPinBean>() {
            @Override
            public void onSuccess(FaBuZhiPinBean faBuZhiPinBeans) {
                if (mView != null) {
                    mView.sendZhiPinSuccess(faBuZhiPinBeans);
                }
            }
        });
    }

    @Override
    public void zhiPinPay(String orderId, String pay_type) {
        WalletModel.getInstance().zhiPinPay(orderId,  pay_type, new SimpleCallBack<PaymentEntity>() {
            @Override
            public void onSuccess(PaymentEntity PaymentEntitys) {
                switch (pay_type) {
                    case "1"://微信
                        mView.setWXPayResult(1);
                        App.model.setOrderSn(PaymentEntitys.getOrder_sn());
                        WxPayHelper.getInstance().pay(mView.getContext(), PaymentEntitys.getWx());
                        break;
                    case "2"://支付宝
                        mView.setWXPayResult(1);
                        AliPayHelper.getInstance().pay((Activity) mView.getContext(), PaymentEntitys.getAlipay(), result -> ConfigModel.getInstance().verificationPayResult(PaymentEntitys.getOrder_sn(), PaymentEntitys.getPay_type(), new SimpleCallBack<VerificationPayResult>() {
                            @Override
                            public void onSuccess(VerificationPayResult result) {
                                if (mView != null) {
                                    mView.zhiPinPaySuccess("");
                                }
                            }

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
                        mView.showToast("支付成功");
                        mView.zhiPinPaySuccess("");
                        break;
                }
            }
        });
    }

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

                @Override
                public void onError(ApiException e) {
                    if (mView != null) mView.showToast(e.getMessage());
                }
            });
        }

    }

    @Override
    public void sxAddressList(String id) {
        WalletModel.getInstance().sxAddressList(id, new SimpleCallBack<List<SXAddressListBean>>() {
            @Override
            public void onSuccess(List<SXAddressListBean> zhiPinListBeans) {
                if (mView != null) {
                    mView.addressListSuccess(zhiPinListBeans);
                }
            }
        });
    }

    @Override
    public void sxMoneyList(String id) {
        WalletModel.getInstance().sxXinZiList(id, new SimpleCallBack<List<SXAddressListBean>>() {
            @Override
            public void onSuccess(List<SXAddressListBean> zhiPinListBeans) {
                if (mView != null) {
                    mView.gongZiListSuccess(zhiPinListBeans);
                }
            }
        });
    }
}

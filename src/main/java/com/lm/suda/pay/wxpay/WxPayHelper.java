package com.lm.suda.pay.wxpay;

import android.content.Context;

import com.lm.suda.pay.PaymentEntity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Hands the server's WeChat pay params to WeChat. The result is not returned here: the caller keeps
 * the order number (App.model.orderSn) and checks it with the server when its page resumes.
 */
public class WxPayHelper {

    private static final WxPayHelper INSTANCE = new WxPayHelper();

    private WxPayHelper() {
    }

    public static WxPayHelper getInstance() {
        return INSTANCE;
    }

    public void pay(Context context, PaymentEntity.WxBean wx) {
        if (wx == null) {
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(context, wx.getAppid());
        api.registerApp(wx.getAppid());
        PayReq req = new PayReq();
        req.appId = wx.getAppid();
        req.partnerId = wx.getPartnerid();
        req.prepayId = wx.getPrepayid();
        req.nonceStr = wx.getNoncestr();
        req.timeStamp = wx.getTimestamp();
        req.packageValue = wx.getPackageX();
        req.sign = wx.getSign();
        api.sendReq(req);
    }
}

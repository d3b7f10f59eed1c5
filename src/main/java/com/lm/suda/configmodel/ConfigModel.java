package com.lm.suda.configmodel;

import com.lm.suda.base.ApiRequest;
import com.lm.suda.base.App;
import com.lm.suda.configmodel.entity.VerificationPayResult;
import com.zhouyou.http.callback.SimpleCallBack;

import java.util.Map;

/**
 * App-wide requests: the config urls, the push device binding and the check of a payment's
 * result, each posted through ApiRequest.
 */
public class ConfigModel {

    private static ConfigModel configModel;

    /**
     * Created on the first call and reused afterwards.
     */
    public static ConfigModel getInstance() {
        if (configModel == null) {
            configModel = new ConfigModel();
        }
        return configModel;
    }

    /**
     * 获取配置
     * Fetches the web page urls and stores them on App's model; a failed request keeps the
     * stored ones.
     */
    public void getConfig() {
        ApiRequest.post("Config", "1001", null, new SimpleCallBack<Map<String, String>>() {
            @Override
            public void onSuccess(Map<String, String> config) {
                App.getModel().setUser_treaty(config.get("user_treaty"));
                App.getModel().setPrivacy_policy(config.get("privacy_policy"));
                App.getModel().setCustomer_center(config.get("customer_center"));
                App.getModel().setSafe_note(config.get("safe_note"));
                App.getModel().setRecharge_note(config.get("recharge_note"));
            }
        });
    }

    /**
     * 绑定推送
     * Stores this device's push token with the logged-in user.
     * @param callBack
     */
    public void bindPush(SimpleCallBack<Object> callBack) {
        ApiRequest.post("Config", "1002", null, callBack, "device_token", App.getModel().getDeviceToken());
    }

    /**
     * 支付结果查询
     * Asks whether the order has been paid: status 1 paid, 0 not yet.
     * @param orderSn
     * @param payType
     * @param callBack
     */
    public void verificationPayResult(String orderSn, String payType, SimpleCallBack<VerificationPayResult> callBack) {
        ApiRequest.post("Config", "1003", null, callBack, "order_sn", orderSn, "pay_type", payType);
    }
}

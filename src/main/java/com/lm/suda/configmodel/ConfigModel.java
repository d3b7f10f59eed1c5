package com.lm.suda.configmodel;

import com.lm.component_base.api.MyApi;
import com.lm.suda.base.App;
import com.lm.suda.configmodel.entity.VerificationPayResult;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;

import java.util.Map;

import org.json.JSONObject;

/**
 * App-wide requests: the config urls, the push device binding and the check of a payment's
 * result. Like the other models, each call signs its body through MyApi and posts it.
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
        String sign = "";
        try {
            sign = MyApi.getInstance().generateMessage("Config", "1001", new JSONObject());
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("")
                .upJson(sign)
                .execute(new SimpleCallBack<Map<String, String>>() {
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
        String sign = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("device_token", App.getModel().getDeviceToken());
            sign = MyApi.getInstance().generateMessage("Config", "1002", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("")
                .upJson(sign)
                .execute(callBack);
    }

    /**
     * 支付结果查询
     * Asks whether the order has been paid: status 1 paid, 0 not yet.
     * @param orderSn
     * @param payType
     * @param callBack
     */
    public void verificationPayResult(String orderSn, String payType, SimpleCallBack<VerificationPayResult> callBack) {
        String sign = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("order_sn", orderSn);
            jsonObject.put("pay_type", payType);
            sign = MyApi.getInstance().generateMessage("Config", "1003", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("")
                .upJson(sign)
                .execute(callBack);
    }
}

package com.lm.suda.login.mvp;

import com.lm.component_base.api.MyApi;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;

import java.util.Map;

import org.json.JSONObject;

/**
 * Sign-in requests: the verification code for a phone, then the login with that code.
 */
public class LoginModel {

    private static LoginModel loginModel;

    /**
     * Created on the first call and reused afterwards.
     */
    public static LoginModel getInstance() {
        if (loginModel == null) {
            loginModel = new LoginModel();
        }
        return loginModel;
    }

    /**
     * 获取验证码
     * Asks the backend to send a login code (type 1) to the phone.
     */
    public void getCode(String mobile, SimpleCallBack<Object> callBack) {
        String sign = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("mobile", mobile);
            jsonObject.put("type", 1);
            sign = MyApi.getInstance().generateMessage("Utils", "1001", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("")
                .upJson(sign)
                .execute(callBack);
    }

    /**
     * 登录
     * The reply holds access_token.
     */
    public void login(String mobile, String code, SimpleCallBack<Map<String, String>> callBack) {
        String sign = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("mobile", mobile);
            jsonObject.put("code", code);
            sign = MyApi.getInstance().generateMessage("Member", "1001", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("")
                .upJson(sign)
                .execute(callBack);
    }
}

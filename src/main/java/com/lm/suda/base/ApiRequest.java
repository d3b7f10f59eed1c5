package com.lm.suda.base;

import com.google.gson.Gson;
import com.lm.component_base.api.MyApi;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;

import org.json.JSONObject;

/**
 * The request the newer models (home, orders, notices, config) send: a body of access_token, the fields
 * of body (when given) and the key/value pairs, signed through MyApi with the module and code and
 * posted like WalletModel's; the callback's type decides what the reply is parsed into.
 */
public final class ApiRequest {

    private ApiRequest() {
    }

    public static void post(String module, String code, Object body, SimpleCallBack<?> callBack, Object... pairs) {
        String sign = "";
        try {
            JSONObject jsonObject = new JSONObject(body == null ? "{}" : new Gson().toJson(body));
            jsonObject.put("access_token", App.getModel().getAccess_token());
            for (int i = 0; i < pairs.length; i += 2) {
                jsonObject.put((String) pairs[i], pairs[i + 1]);
            }
            sign = MyApi.getInstance().generateMessage(module, code, jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("")
                .upJson(sign)
                .execute(callBack);
    }
}

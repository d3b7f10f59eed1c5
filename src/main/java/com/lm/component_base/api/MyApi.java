package com.lm.component_base.api;

import org.json.JSONObject;

/**
 * Builds the request bodies every model posts: the module, the request code and the parameters
 * in one JSON envelope, e.g. {"module":"Member","code":"1012","params":{"access_token":".."}}.
 */
public class MyApi {
    private static MyApi myApi;

    /**
     * Created on the first call and reused afterwards.
     */
    public static MyApi getInstance() {
        if (myApi == null) {
            myApi = new MyApi();
        }
        return myApi;
    }

    /**
     * Returns the envelope as a JSON string; a null params object is sent as {}.
     */
    public String generateMessage(String module, String code, JSONObject params) throws Exception {
        JSONObject message = new JSONObject();
        message.put("module", module);
        message.put("code", code);
        message.put("params", params == null ? new JSONObject() : params);
        return message.toString();
    }
}

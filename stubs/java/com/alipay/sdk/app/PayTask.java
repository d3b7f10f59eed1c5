// Billing stand-in for the Alipay SDK's PayTask (no registry serves the SDK). It answers UNPAID:
// every payment comes back cancelled (resultStatus "6001"). Test code alone may replace `gateway`.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** Answers one payment with the SDK's result map (resultStatus, result, memo). */
    public interface Gateway {
        Map<String, String> pay(String orderInfo);
    }

    /** Test hook; the default leaves the order unpaid. */
    public static Gateway gateway = orderInfo -> {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    };

    public PayTask(Activity activity) {
    }

    /** Blocks until the payment ends; call it off the main thread. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        return gateway.pay(orderInfo);
    }
}

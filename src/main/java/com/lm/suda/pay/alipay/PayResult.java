package com.lm.suda.pay.alipay;

import java.util.Map;

/**
 * What Alipay answered for one payment. resultStatus "9000" means paid; the server still has the
 * last word, so callers verify the order with it whatever this says.
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}

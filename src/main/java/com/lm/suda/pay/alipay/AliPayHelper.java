package com.lm.suda.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

/**
 * Starts an Alipay payment. The SDK call blocks, so it runs on a worker thread; the answer comes
 * back on the main thread.
 */
public class AliPayHelper {

    private static final AliPayHelper INSTANCE = new AliPayHelper();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface AliPayResults {
        void complete(PayResult result);
    }

    private AliPayHelper() {
    }

    public static AliPayHelper getInstance() {
        return INSTANCE;
    }

    /**
     * @param orderInfo the signed order string from the server (PaymentEntity.getAlipay())
     */
    public void pay(Activity activity, String orderInfo, AliPayResults callback) {
        new Thread(() -> {
            PayResult result = new PayResult(new PayTask(activity).payV2(orderInfo, true));
            mainHandler.post(() -> callback.complete(result));
        }).start();
    }
}

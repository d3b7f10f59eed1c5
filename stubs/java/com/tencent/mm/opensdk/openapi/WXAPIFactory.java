// Billing stand-in for the WeChat open SDK's WXAPIFactory (no registry serves the SDK). It answers
// UNPAID: no WeChat is reachable, so sendReq sends nothing and returns false. Test code alone may
// replace `gateway`.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public final class WXAPIFactory {

    /** Takes one request meant for WeChat; returns whether it was taken. */
    public interface Gateway {
        boolean send(BaseReq req);
    }

    /** Test hook; the default sends nothing, so the order stays unpaid. */
    public static Gateway gateway = req -> false;

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return gateway.send(req);
            }
        };
    }
}

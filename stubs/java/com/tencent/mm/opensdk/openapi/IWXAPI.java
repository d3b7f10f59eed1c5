// Billing stand-in for the WeChat open SDK's IWXAPI (no registry serves the SDK).
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    /** @return whether WeChat took the request */
    boolean sendReq(BaseReq req);
}

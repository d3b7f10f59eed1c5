package com.lm.suda.base;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lm.component_base.util.utilcode.util.Utils;
import com.lm.suda.R;
import com.lm.suda.configmodel.ConfigModel;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.zhouyou.http.EasyHttp;

/**
 * Sets up utils, routing, HTTP and push, then asks the backend for the config urls.
 */
public class App extends Application {

    public static AppModel model = new AppModel();

    public static AppModel getModel() {
        return model;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        ARouter.init(this);

        EasyHttp.init(this);
        EasyHttp.getInstance().setBaseUrl(getString(R.string.api_base_url));
        // The fixed upload url's host is answered by the same backend as the api.
        EasyHttp.getInstance().addHostAlias(getString(R.string.upload_host), getString(R.string.api_base_url));

        PushAgent.getInstance(this).register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                model.setDeviceToken(deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
            }
        });

        ConfigModel.getInstance().getConfig();
    }
}

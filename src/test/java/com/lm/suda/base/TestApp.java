package com.lm.suda.base;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.IOException;

import backend.BackendServer;

/**
 * The app as the host starts it in tests (the host picks Test + the manifest's application
 * class): the backend replacement is up before App asks it for its config, and ARouter, whose
 * state outlives an Application on the host, starts again on this one.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        try {
            BackendServer.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        ARouter.openDebug();
        try {
            ARouter.getInstance().destroy();
        } catch (InitException firstOfTheRun) {
            // nothing started yet
        }
        super.onCreate();
    }
}

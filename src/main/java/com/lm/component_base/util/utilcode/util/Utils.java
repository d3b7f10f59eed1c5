package com.lm.component_base.util.utilcode.util;

import android.app.Application;

/**
 * Holds the application context for the other utils; App calls init first thing.
 */
public final class Utils {

    private static Application sApp;

    private Utils() {
    }

    public static void init(Application app) {
        sApp = app;
    }

    public static Application getApp() {
        if (sApp == null) throw new IllegalStateException("Utils.init(Application) was not called");
        return sApp;
    }
}

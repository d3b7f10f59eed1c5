package com.lm.component_base.util.utilcode.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key/value settings in the app's default preferences file; they survive a restart.
 */
public final class SPUtils {

    private static SPUtils sInstance;
    private final Context app;
    private final SharedPreferences sp;

    private SPUtils(Context app) {
        this.app = app;
        this.sp = app.getSharedPreferences("spUtils", Context.MODE_PRIVATE);
    }

    /** Bound to the Application that Utils holds (a new one gets its own settings). */
    public static synchronized SPUtils getInstance() {
        if (sInstance == null || sInstance.app != Utils.getApp()) {
            sInstance = new SPUtils(Utils.getApp());
        }
        return sInstance;
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    /** false when the key is absent. */
    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }
}

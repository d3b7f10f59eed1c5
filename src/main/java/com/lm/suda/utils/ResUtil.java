package com.lm.suda.utils;

import com.lm.component_base.util.utilcode.util.Utils;

/**
 * Resource lookups through the application context.
 */
public class ResUtil {

    public static String getS(int resId) {
        return Utils.getApp().getString(resId);
    }
}

/*
 * Writes debug and error lines to logcat under the fixed tag "LogUtils".
 */
package com.lm.component_base.util.utilcode.util;

import android.util.Log;

/**
 * Logcat output under one tag; the arguments are joined with spaces.
 */
public final class LogUtils {

    private static final String TAG = "LogUtils";

    private LogUtils() {
    }

    public static void d(Object... contents) {
        Log.d(TAG, join(contents));
    }

    public static void e(Object... contents) {
        Log.e(TAG, join(contents));
    }

    /**
     * Each argument goes through StringBuilder.append, so null prints as "null"; e.g. d("page", 2,
     * null) logs "page 2 null". No arguments give an empty message.
     */
    private static String join(Object... contents) {
        StringBuilder sb = new StringBuilder();
        for (Object o : contents) {
            if (sb.length() > 0) sb.append(' ');
            sb.append(o);
        }
        return sb.toString();
    }
}

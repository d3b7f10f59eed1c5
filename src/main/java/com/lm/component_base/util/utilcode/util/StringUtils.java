/*
 * A null-tolerant emptiness check for any CharSequence.
 */
package com.lm.component_base.util.utilcode.util;

public final class StringUtils {

    private StringUtils() {
    }

    /** True for null or "". */
    public static boolean isEmpty(CharSequence s) {
        // Whitespace counts as content: " " is not empty.
        return s == null || s.length() == 0;
    }
}

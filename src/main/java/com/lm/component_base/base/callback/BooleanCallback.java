package com.lm.component_base.base.callback;

/**
 * A yes/no answer handed back to the caller.
 */
public interface BooleanCallback {
    void callback(boolean result);
}

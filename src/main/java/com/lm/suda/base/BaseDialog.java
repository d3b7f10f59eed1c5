package com.lm.suda.base;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/**
 * A dialog whose views exist as soon as it is constructed: the constructor sets the layout from
 * getContentId() and runs init().
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getContentId());
        init();
    }

    protected abstract int getContentId();

    /** Looks up the views and wires them. */
    protected abstract void init();
}

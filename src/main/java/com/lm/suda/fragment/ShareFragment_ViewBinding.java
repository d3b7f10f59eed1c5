/*
 * Binds ShareFragment's single ImageView field from its layout and clears it again in unbind(),
 * which throws if called a second time.
 */
package com.lm.suda.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lm.suda.R;

public class ShareFragment_ViewBinding implements Unbinder {
    private ShareFragment target;

    @UiThread
    public ShareFragment_ViewBinding(ShareFragment target, View source) {
        this.target = target;

        // This is a required lookup, so binding fails with an exception if the layout lacks
        // iv_share or that view is not an ImageView.
        target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ShareFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes a second unbind() throw at the check above.
        this.target = null;

        target.iv_share = null;
    }
}

/*
 * Binds ZhiPinFragment's list and refresh layout fields from its layout and routes clicks on three
 * views to toAddress, toPrice and toFaBu. The three clicked views are kept only here so unbind()
 * can remove their listeners. unbind() also nulls the two fields and throws if called twice.
 */
package com.lm.suda.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.suda.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ZhiPinFragment_ViewBinding implements Unbinder {
    private ZhiPinFragment target;

    private View iv1View;
    private View iv2View;
    private View tvFabuView;

    @UiThread
    public ZhiPinFragment_ViewBinding(final ZhiPinFragment target, View source) {
        this.target = target;

        // Required lookups throw if an id is missing or the view has another type, naming the
        // quoted field.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
        View view;
        // Click-only views have no fragment field, so only the local reference is kept.
        view = Utils.findRequiredView(source, R.id.iv1, "method 'toAddress'");
        iv1View = view;
        // Debounced listeners call the fragment's handlers directly and do not pass the clicked
        // view on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toAddress();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv2, "method 'toPrice'");
        iv2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toPrice();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fabu, "method 'toFaBu'");
        tvFabuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toFaBu();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ZhiPinFragment target = this.target;
        // Clearing the target first makes a second unbind() throw at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.srlLayout = null;

        // Each anonymous listener captures the fragment, so detaching them stops the views from
        // keeping it reachable.
        iv1View.setOnClickListener(null);
        iv1View = null;
        iv2View.setOnClickListener(null);
        iv2View = null;
        tvFabuView.setOnClickListener(null);
        tvFabuView = null;
    }
}

/*
 * Wires MainFragment's layout to its fields and its click handling. The constructor looks up each
 * view by id in the given root, stores typed references in the fragment's fields, and routes
 * clicks on five views to the fragment's one onClick(View). unbind() reverses this by nulling the
 * fragment's view fields and detaching the five listeners. It may run only once per binding, since
 * a second call throws. The constructor must run on the UI thread against a view tree that holds
 * every listed id, because every lookup is required.
 */
package com.lm.suda.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.lm.suda.R;
import com.stx.xhb.xbanner.XBanner;

public class MainFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind() sets it to null and then uses that null as the sign that
     * bindings were already cleared.
     */
    private MainFragment target;

    /**
     * Views that received click listeners are kept so unbind() can detach those listeners. Four of
     * them are also stored in fragment fields, while rlReserveView is held only here.
     */
    private View tvCategorySpannerView;
    private View tvSafeIntroduceView;
    private View tvUseNowView;
    private View tvTimePickView;
    private View rlReserveView;
    @UiThread
    public MainFragment_ViewBinding(final MainFragment target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException naming the quoted field or method when
        // the id is absent or the view has the wrong type. A layout that drops one of these ids
        // therefore fails at bind time rather than later with a null field.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
        View view;
        // For a view that is both a field and a click target, the view is found once, cast into
        // the field, kept for unbind(), and then given a listener.
        view = Utils.findRequiredView(source, R.id.tv_category_spanner, "field 'tvCategorySpanner' and method 'onClick'");
        target.tvCategorySpanner = Utils.castView(view, R.id.tv_category_spanner, "field 'tvCategorySpanner'", TextView.class);
        tvCategorySpannerView = view;
        // DebouncingOnClickListener drops extra clicks that arrive in quick succession. Every
        // bound view calls the same onClick(View) and passes itself, so one handler serves all
        // five targets.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'rvAddress'", RecyclerView.class);
        target.tvAddAddress = Utils.findRequiredViewAsType(source, R.id.tv_add_address, "field 'tvAddAddress'", TextView.class);
        target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
        target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
        target.tvSpecification = Utils.findRequiredViewAsType(source, R.id.tv_specification, "field 'tvSpecification'", TextView.class);
        target.etChang = Utils.findRequiredViewAsType(source, R.id.et_chang, "field 'etChang'", EditText.class);
        target.etKuan = Utils.findRequiredViewAsType(source, R.id.et_kuan, "field 'etKuan'", EditText.class);
        target.etGao = Utils.findRequiredViewAsType(source, R.id.et_gao, "field 'etGao'", EditText.class);
        target.cbAssignYes = Utils.findRequiredViewAsType(source, R.id.cb_assign_yes, "field 'cbAssignYes'", RadioButton.class);
        target.cbAssignNo = Utils.findRequiredViewAsType(source, R.id.cb_assign_no, "field 'cbAssignNo'", RadioButton.class);
        target.cbSafeYes = Utils.findRequiredViewAsType(source, R.id.cb_safe_yes, "field 'cbSafeYes'", RadioButton.class);
        target.cbSafeNo = Utils.findRequiredViewAsType(source, R.id.cb_safe_no, "field 'cbSafeNo'", RadioButton.class);
        target.llSafe = Utils.findRequiredViewAsType(source, R.id.ll_safe, "field 'llSafe'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_safe_introduce, "field 'tvSafeIntroduce' and method 'onClick'");
        target.tvSafeIntroduce = Utils.castView(view, R.id.tv_safe_introduce, "field 'tvSafeIntroduce'", TextView.class);
        tvSafeIntroduceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rvSafe = Utils.findRequiredViewAsType(source, R.id.rv_safe, "field 'rvSafe'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_use_now, "field 'tvUseNow' and method 'onClick'");
        target.tvUseNow = Utils.castView(view, R.id.tv_use_now, "field 'tvUseNow'", TextView.class);
        tvUseNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llReservation = Utils.findRequiredViewAsType(source, R.id.ll_reservation, "field 'llReservation'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_time_pick, "field 'tvTimePick' and method 'onClick'");
        target.tvTimePick = Utils.castView(view, R.id.tv_time_pick, "field 'tvTimePick'", TextView.class);
        tvTimePickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
        target.bannerCar = Utils.findRequiredViewAsType(source, R.id.banner_car, "field 'bannerCar'", XBanner.class);
        target.etGoodsName = Utils.findRequiredViewAsType(source, R.id.et_goods_name, "field 'etGoodsName'", EditText.class);
        target.mRlTotalWeight = Utils.findRequiredViewAsType(source, R.id.rl_total_weight, "field 'mRlTotalWeight'", RelativeLayout.class);
        target.mRlSpecification = Utils.findRequiredViewAsType(source, R.id.rl_specification, "field 'mRlSpecification'", RelativeLayout.class);
        // The reserve row has no field in the fragment and only its click is bound, so the
        // reference to it lives only in rlReserveView.
        view = Utils.findRequiredView(source, R.id.rl_reserve, "method 'onClick'");
        rlReserveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // The target is cleared before the views are released, so a repeated unbind() hits the
        // null check and throws instead of clearing twice.
        MainFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the fragment's references to its views so these fields no longer hold the view
        // tree.
        target.banner = null;
        target.tvCategorySpanner = null;
        target.rvAddress = null;
        target.tvAddAddress = null;
        target.tvWeight = null;
        target.etWeight = null;
        target.tvSpecification = null;
        target.etChang = null;
        target.etKuan = null;
        target.etGao = null;
        target.cbAssignYes = null;
        target.cbAssignNo = null;
        target.cbSafeYes = null;
        target.cbSafeNo = null;
        target.llSafe = null;
        target.tvSafeIntroduce = null;
        target.rvSafe = null;
        target.tvUseNow = null;
        target.llReservation = null;
        target.tvTimePick = null;
        target.xTablayout = null;
        target.bannerCar = null;
        target.etGoodsName = null;
        target.mRlTotalWeight = null;
        target.mRlSpecification = null;

        // Listeners are removed as well as the references. Each anonymous listener captures the
        // fragment, so otherwise the views would keep it reachable.
        tvCategorySpannerView.setOnClickListener(null);
        tvCategorySpannerView = null;
        tvSafeIntroduceView.setOnClickListener(null);
        tvSafeIntroduceView = null;
        tvUseNowView.setOnClickListener(null);
        tvUseNowView = null;
        tvTimePickView.setOnClickListener(null);
        tvTimePickView = null;
        rlReserveView.setOnClickListener(null);
        rlReserveView = null;
    }
}

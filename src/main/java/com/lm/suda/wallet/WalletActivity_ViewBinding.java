/*
 * Connects WalletActivity's annotated fields and click methods to views found under a root view,
 * and undoes that in unbind. The one-argument constructor uses the activity window's decor view as
 * that root. Each view that gets a click listener is kept in a field so unbind can remove the
 * listener. After one unbind the target is cleared, and a second unbind throws.
 */
package com.lm.suda.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.suda.R;
import com.lm.suda.titlebar.widget.CommonTitleBar;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  /**
   * Each of these five fields holds one view that received a click listener in the constructor;
   * unbind detaches it.
   */
  private View view2131231422;
  private View view2131231031;
  private View view2131231030;
  private View view2131231057;
  private View view2131231050;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the root has no view with
    // that id or it has another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvRecharge = Utils.findRequiredViewAsType(source, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    target.llMoneyDetails = Utils.findRequiredViewAsType(source, R.id.ll_money_details, "field 'llMoneyDetails'", LinearLayout.class);
    // view is reused for each click target: look it up, keep it in its own field, then attach the
    // listener that calls the matching method.
    view = Utils.findRequiredView(source, R.id.tv_tixian, "method 'toTiXian'");
    view2131231422 = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the next
    // main-thread post, so a quick double tap calls toTiXian once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTiXian();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_xiaji, "method 'toXiaJi'");
    view2131231031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toXiaJi();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_ticheng, "method 'toTiCheng'");
    view2131231030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTiCheng();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yaoqing_jiangli, "method 'toYaoQingJL'");
    view2131231057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toYaoQingJL();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tixian_mingxi, "method 'toTiXianList'");
    view2131231050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTiXianList();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletActivity target = this.target;
    // Guards against a second unbind, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvMoney = null;
    target.tvRecharge = null;
    target.llMoneyDetails = null;

    // Listeners are removed before the view references are dropped, so no view keeps a listener
    // pointing at the activity.
    view2131231422.setOnClickListener(null);
    view2131231422 = null;
    view2131231031.setOnClickListener(null);
    view2131231031 = null;
    view2131231030.setOnClickListener(null);
    view2131231030 = null;
    view2131231057.setOnClickListener(null);
    view2131231057 = null;
    view2131231050.setOnClickListener(null);
    view2131231050 = null;
  }
}

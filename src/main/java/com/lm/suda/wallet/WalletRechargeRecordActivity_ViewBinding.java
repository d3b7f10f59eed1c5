/*
 * Connects the title bar, tab layout and pager fields of WalletRechargeRecordActivity to views
 * found under a root view, and sets them to null in unbind.
 */
package com.lm.suda.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.lm.suda.R;
import com.lm.suda.titlebar.widget.CommonTitleBar;

public class WalletRechargeRecordActivity_ViewBinding implements Unbinder {
  private WalletRechargeRecordActivity target;

  @UiThread
  public WalletRechargeRecordActivity_ViewBinding(WalletRechargeRecordActivity target) {
    // Uses the activity window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletRechargeRecordActivity_ViewBinding(WalletRechargeRecordActivity target, View source) {
    this.target = target;

    // Throws an exception naming the field when the id is missing or the view has another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletRechargeRecordActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.xTablayout = null;
    target.viewPager = null;
  }
}

/*
 * Butter Knife binding for WalletRechargeRecordFragment. The constructor finds rlv_record in the
 * given view and assigns it to rlvRecord, and it throws if that view is missing or is not a
 * RecyclerView. unbind releases the field again.
 */
package com.lm.suda.wallet.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lm.suda.R;

public class WalletRechargeRecordFragment_ViewBinding implements Unbinder {
  private WalletRechargeRecordFragment target;

  @UiThread
  public WalletRechargeRecordFragment_ViewBinding(WalletRechargeRecordFragment target, View source) {
    this.target = target;

    target.rlvRecord = Utils.findRequiredViewAsType(source, R.id.rlv_record, "field 'rlvRecord'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletRechargeRecordFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvRecord = null;
  }
}

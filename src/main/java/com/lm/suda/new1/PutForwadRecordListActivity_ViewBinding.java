/*
 * Connects PutForwadRecordListActivity's title bar and rlv_bank_card RecyclerView fields to views
 * in its layout. The one-argument constructor searches the window's decor view. unbind clears both
 * fields and the target, and a second call throws IllegalStateException.
 */
package com.lm.suda.new1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lm.suda.R;
import com.lm.suda.titlebar.widget.CommonTitleBar;

public class PutForwadRecordListActivity_ViewBinding implements Unbinder {
  private PutForwadRecordListActivity target;

  @UiThread
  public PutForwadRecordListActivity_ViewBinding(PutForwadRecordListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PutForwadRecordListActivity_ViewBinding(PutForwadRecordListActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is absent from source or has
    // another view type.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titlebar'", CommonTitleBar.class);
    target.rlvBankCard = Utils.findRequiredViewAsType(source, R.id.rlv_bank_card, "field 'rlvBankCard'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PutForwadRecordListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes unbind work once only, because later calls hit the null
    // check above.
    this.target = null;

    target.titlebar = null;
    target.rlvBankCard = null;
  }
}

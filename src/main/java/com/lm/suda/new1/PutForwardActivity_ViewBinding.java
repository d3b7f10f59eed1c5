/*
 * Connects PutForwardActivity's nine view fields to views in its layout and clears them again. The
 * one-argument constructor searches the activity window's decor view, and the other constructor
 * searches any given root. Every field must be present with the stated type. unbind nulls them all
 * along with the target, and a repeated unbind throws IllegalStateException.
 */
package com.lm.suda.new1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lm.suda.R;
import com.lm.suda.titlebar.widget.CommonTitleBar;

public class PutForwardActivity_ViewBinding implements Unbinder {
  private PutForwardActivity target;

  @UiThread
  public PutForwardActivity_ViewBinding(PutForwardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PutForwardActivity_ViewBinding(PutForwardActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the id under source and casts it, failing with an error that
    // names the quoted field when the view is absent or of another type.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titlebar'", CommonTitleBar.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.etTakeMoney = Utils.findRequiredViewAsType(source, R.id.et_take_money, "field 'etTakeMoney'", EditText.class);
    target.tvTakeAll = Utils.findRequiredViewAsType(source, R.id.tv_take_all, "field 'tvTakeAll'", TextView.class);
    target.tvBankCard = Utils.findRequiredViewAsType(source, R.id.tv_bank_card, "field 'tvBankCard'", TextView.class);
    target.tvPutForward = Utils.findRequiredViewAsType(source, R.id.tv_put_forward, "field 'tvPutForward'", TextView.class);
    target.llChooseCard = Utils.findRequiredViewAsType(source, R.id.ll_choose_card, "field 'llChooseCard'", LinearLayout.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    target.tvMoneyLabel = Utils.findRequiredViewAsType(source, R.id.tv_money_label, "field 'tvMoneyLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PutForwardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Reading and clearing target first makes unbind one-shot, because any later call finds null
    // and throws.
    this.target = null;

    // Nulling each field drops the activity's references to the views.
    target.titlebar = null;
    target.tvMoney = null;
    target.etTakeMoney = null;
    target.tvTakeAll = null;
    target.tvBankCard = null;
    target.tvPutForward = null;
    target.llChooseCard = null;
    target.llLayout = null;
    target.tvMoneyLabel = null;
  }
}

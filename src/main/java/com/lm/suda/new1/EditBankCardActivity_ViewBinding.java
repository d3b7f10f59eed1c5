/*
 * Fills the six view fields of EditBankCardActivity from the layout by id. unbind drops the
 * activity and sets every field to null, so the views are no longer referenced.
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

public class EditBankCardActivity_ViewBinding implements Unbinder {
  private EditBankCardActivity target;

  @UiThread
  public EditBankCardActivity_ViewBinding(EditBankCardActivity target) {
    // With no root given, views are searched under the window's decor view, so the layout must be
    // set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditBankCardActivity_ViewBinding(EditBankCardActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titlebar'", CommonTitleBar.class);
    target.etCardName = Utils.findRequiredViewAsType(source, R.id.et_card_name, "field 'etCardName'", EditText.class);
    // The view with id tv_bank_name is fetched as an EditText, so the layout must declare an
    // EditText or a subclass there.
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'etBankName'", EditText.class);
    target.etCardNum = Utils.findRequiredViewAsType(source, R.id.et_card_num, "field 'etCardNum'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditBankCardActivity target = this.target;
    // A second unbind is rejected, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.etCardName = null;
    target.etBankName = null;
    target.etCardNum = null;
    target.tvSubmit = null;
    target.llLayout = null;
  }
}

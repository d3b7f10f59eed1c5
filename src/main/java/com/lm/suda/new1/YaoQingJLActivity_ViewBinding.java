/*
 * Binds four views of YaoQingJLActivity by looking each up by id in a source view and storing it
 * in the activity's field, then clears those fields on unbind. The one-argument constructor uses
 * the activity window's decor view as the source, so the content view must already be set. An
 * instance can be unbound only once.
 */
package com.lm.suda.new1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lm.suda.R;
import com.lm.suda.titlebar.widget.CommonTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YaoQingJLActivity_ViewBinding implements Unbinder {
  private YaoQingJLActivity target;

  @UiThread
  public YaoQingJLActivity_ViewBinding(YaoQingJLActivity target) {
    // Delegates to the two-argument constructor with the whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YaoQingJLActivity_ViewBinding(YaoQingJLActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is not of the given
    // class, so a layout change that drops or retypes one of these views fails at bind time.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
    target.tv_all_price = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tv_all_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YaoQingJLActivity target = this.target;
    // Throws on a second unbind instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes any later unbind call throw.
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.srlLayout = null;
    target.tv_all_price = null;
  }
}

/*
 * Binds MyTiChengActivity's title bar, list, refresh layout and total-amount text view by id, and
 * sets all four fields back to null in unbind.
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

public class MyTiChengActivity_ViewBinding implements Unbinder {
  private MyTiChengActivity target;

  @UiThread
  public MyTiChengActivity_ViewBinding(MyTiChengActivity target) {
    // When no other view is passed, the activity's window decor view serves as the root for every
    // lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTiChengActivity_ViewBinding(MyTiChengActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
    // The total's text view is bound like the others, and if the layout lacks tv_all_price the
    // lookup fails with an error naming that field.
    target.tv_all_price = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tv_all_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTiChengActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first means unbind can run only once; a second call throws
    // IllegalStateException.
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.srlLayout = null;
    target.tv_all_price = null;
  }
}

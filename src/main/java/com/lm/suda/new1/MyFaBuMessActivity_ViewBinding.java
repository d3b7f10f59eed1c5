/*
 * Finds MyFaBuMessActivity's title bar, list and refresh layout by id and stores them in its
 * fields; unbind sets those fields back to null.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyFaBuMessActivity_ViewBinding implements Unbinder {
  private MyFaBuMessActivity target;

  @UiThread
  public MyFaBuMessActivity_ViewBinding(MyFaBuMessActivity target) {
    // Without an explicit root view, the lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFaBuMessActivity_ViewBinding(MyFaBuMessActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup fail with a message naming the
    // field, e.g. "field 'titleBar'".
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFaBuMessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target before clearing the fields makes a repeated unbind throw
    // IllegalStateException.
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.srlLayout = null;
  }
}

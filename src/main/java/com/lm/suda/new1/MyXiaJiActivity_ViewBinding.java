/*
 * Connects MyXiaJiActivity's three view fields to views in its layout and clears them again. The
 * one-argument constructor searches the activity window's decor view, and the two-argument one
 * searches any given root view. unbind nulls the fields and the stored target, so a second call
 * throws IllegalStateException.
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

public class MyXiaJiActivity_ViewBinding implements Unbinder {
  private MyXiaJiActivity target;

  @UiThread
  public MyXiaJiActivity_ViewBinding(MyXiaJiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyXiaJiActivity_ViewBinding(MyXiaJiActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds each id under source and casts it to the given class. The
    // quoted field name goes into its error when the view is missing or of another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyXiaJiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the null check above turns any later unbind call
    // into an exception.
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.srlLayout = null;
  }
}

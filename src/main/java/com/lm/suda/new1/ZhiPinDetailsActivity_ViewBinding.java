/*
 * Connects ZhiPinDetailsActivity's annotated fields to views found by id in a source view and
 * routes clicks on the licence image to toYYZZ. The constructor assigns all twelve fields. unbind
 * nulls them, detaches the click listener and throws if called again.
 */
package com.lm.suda.new1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.component_base.widget.CircleImageView.CircleImageView;
import com.lm.suda.R;
import com.lm.suda.titlebar.widget.CommonTitleBar;

public class ZhiPinDetailsActivity_ViewBinding implements Unbinder {
  private ZhiPinDetailsActivity target;

  /**
   * Kept only so unbind can remove the listener it installed.
   */
  private View yyzzClickView;

  @UiThread
  public ZhiPinDetailsActivity_ViewBinding(ZhiPinDetailsActivity target) {
    // Searches the whole window, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhiPinDetailsActivity_ViewBinding(ZhiPinDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each call throws if the id is missing from the layout or the view has another type, which
    // surfaces layout and field mismatches at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", CommonTitleBar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", CircleImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_fanwei = Utils.findRequiredViewAsType(source, R.id.tv_fanwei, "field 'tv_fanwei'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // Looked up and cast in two steps because the same view also receives the click listener
    // below. The description names both the field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.iv_yyzz, "field 'iv_yyzz' and method 'toYYZZ'");
    target.iv_yyzz = Utils.castView(view, R.id.iv_yyzz, "field 'iv_yyzz'", ImageView.class);
    yyzzClickView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap opens one preview.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toYYZZ();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhiPinDetailsActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.title_bar = null;
    target.tv_title = null;
    target.iv_img = null;
    target.tv_nickname = null;
    target.tv_content = null;
    target.tv_money = null;
    target.tv_address = null;
    target.tv_phone = null;
    target.tv_fanwei = null;
    target.tv_time = null;
    target.iv_yyzz = null;

    // Removes the listener so the view no longer calls into the activity after unbind.
    yyzzClickView.setOnClickListener(null);
    yyzzClickView = null;
  }
}

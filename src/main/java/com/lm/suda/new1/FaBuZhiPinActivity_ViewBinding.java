/*
 * Connects FaBuZhiPinActivity's annotated fields and click methods to the views of its layout, and
 * disconnects them again. The constructor looks up each required view by id, casts it into the
 * activity's field, and attaches debounced click listeners that call toFaBu, toYYZZ, toPrice,
 * toAddress and toTime. The clickable views are also kept in the numbered fields so that unbind
 * can remove their listeners. unbind works once; a second call throws.
 */
package com.lm.suda.new1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.suda.R;
import com.lm.suda.titlebar.widget.CommonTitleBar;

public class FaBuZhiPinActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set to null by unbind, which is how a repeated unbind is detected.
   */
  private FaBuZhiPinActivity target;

  /**
   * Holds the tv_fabu view so that unbind can remove its listener; the numbered fields below do
   * the same for the other clickable views.
   */
  private View view2131231339;

  private View view2131230990;

  private View view2131231022;

  private View view2131231041;

  private View view2131231047;

  @UiThread
  public FaBuZhiPinActivity_ViewBinding(FaBuZhiPinActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaBuZhiPinActivity_ViewBinding(final FaBuZhiPinActivity target, View source) {
    this.target = target;

    View view;
    // Fails with a message naming the field if the id is missing from the layout or the view has
    // another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    target.mRvPublish = Utils.findRequiredViewAsType(source, R.id.rv_publish, "field 'mRvPublish'", RecyclerView.class);
    // tv_fabu is both a field and a click target, so it is looked up once, cast into the field and
    // then given its listener.
    view = Utils.findRequiredView(source, R.id.tv_fabu, "field 'tv_fabu' and method 'toFaBu'");
    target.tv_fabu = Utils.castView(view, R.id.tv_fabu, "field 'tv_fabu'", TextView.class);
    view2131231339 = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap on publish does
    // not call toFaBu twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toFaBu();
      }
    });
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_yingyezhizhao, "field 'iv_yingyezhizhao' and method 'toYYZZ'");
    target.iv_yingyezhizhao = Utils.castView(view, R.id.iv_yingyezhizhao, "field 'iv_yingyezhizhao'", ImageView.class);
    view2131230990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toYYZZ();
      }
    });
    target.tv_gongzi = Utils.findRequiredViewAsType(source, R.id.tv_gongzi, "field 'tv_gongzi'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.et_company = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'et_company'", EditText.class);
    target.et_fanwei = Utils.findRequiredViewAsType(source, R.id.et_fanwei, "field 'et_fanwei'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    // ll_gongzi has no field in the activity; only its view is kept, so its listener can be
    // removed later.
    view = Utils.findRequiredView(source, R.id.ll_gongzi, "method 'toPrice'");
    view2131231022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPrice();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_address, "method 'toAddress'");
    view2131231041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time, "method 'toTime'");
    view2131231047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTime();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FaBuZhiPinActivity target = this.target;
    // Throws if bindings were already cleared, which also stops the listener removal below from
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a second call fails at the check above.
    this.target = null;

    // Nulls every bound field so that the activity no longer points at the detached views.
    target.titleBar = null;
    target.et_content = null;
    target.tv_size = null;
    target.mRvPublish = null;
    target.tv_fabu = null;
    target.et_title = null;
    target.tv_address = null;
    target.iv_yingyezhizhao = null;
    target.tv_gongzi = null;
    target.tv_time = null;
    target.et_company = null;
    target.et_fanwei = null;
    target.et_phone = null;

    // Removes each listener, since every listener refers back to the activity through target.
    view2131231339.setOnClickListener(null);
    view2131231339 = null;
    view2131230990.setOnClickListener(null);
    view2131230990 = null;
    view2131231022.setOnClickListener(null);
    view2131231022 = null;
    view2131231041.setOnClickListener(null);
    view2131231041 = null;
    view2131231047.setOnClickListener(null);
    view2131231047 = null;
  }
}

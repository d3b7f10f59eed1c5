/*
 * Connects MainActivity's ButterKnife-annotated fields and click handlers to the views in its
 * layout, and undoes that wiring in unbind. The constructor finds each id under a root view and
 * assigns the typed view to the activity's field. For clickable ids it installs a
 * DebouncingOnClickListener that forwards to toMess or onViewClicked. Views that carry a listener
 * are also kept in this object's own fields, because unbind needs them to detach the listeners
 * once the activity's fields are nulled.
 */
package com.lm.suda.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.suda.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private MainActivity target;

  /**
   * Kept so unbind can remove the click listeners; the ll_* views have no field in the activity,
   * so these are the only references to them here.
   */
  private View ivNoticeView;
  private View tvLoginNowView;
  private View ivProfileHeadView;
  private View llOrderListView;
  private View llWalletView;
  private View llServiceView;
  private View llSettingView;
  private View llVouchersView;
  private View llFabuView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // string names the field in that error.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivProfileBack = Utils.findRequiredViewAsType(source, R.id.iv_profile_back, "field 'ivProfileBack'", ImageView.class);
    target.tvUnread = Utils.findRequiredViewAsType(source, R.id.tv_unread, "field 'tvUnread'", TextView.class);
    // A view that is both a field and a click target is found once, cast for the field, then given
    // its listener.
    view = Utils.findRequiredView(source, R.id.iv_notice, "field 'ivNotice' and method 'toMess'");
    target.ivNotice = Utils.castView(view, R.id.iv_notice, "field 'ivNotice'", ImageView.class);
    ivNoticeView = view;
    // The debouncing listener drops further clicks until its reset is posted back on the main
    // thread, so a quick double tap runs toMess once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMess();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_now, "field 'tvLoginNow' and method 'onViewClicked'");
    target.tvLoginNow = Utils.castView(view, R.id.tv_login_now, "field 'tvLoginNow'", TextView.class);
    tvLoginNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'tvContent1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_profile_head, "field 'ivProfileHead' and method 'onViewClicked'");
    target.ivProfileHead = Utils.castView(view, R.id.iv_profile_head, "field 'ivProfileHead'", ImageView.class);
    ivProfileHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These drawer rows have no field in MainActivity; they are looked up only to attach
    // onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.ll_order_list, "method 'onViewClicked'");
    llOrderListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wallet, "method 'onViewClicked'");
    llWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "method 'onViewClicked'");
    llServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onViewClicked'");
    llSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vouchers, "method 'onViewClicked'");
    llVouchersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fabu, "method 'onViewClicked'");
    llFabuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call fails here rather than dereferencing view fields that were already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views, so they can be collected
    // while the activity object still exists.
    target.drawerLayout = null;
    target.ivBack = null;
    target.ivProfileBack = null;
    target.tvUnread = null;
    target.ivNotice = null;
    target.tvLoginNow = null;
    target.tvContent1 = null;
    target.ivProfileHead = null;

    // Each listener holds the target activity, so it is removed first to break the link from the
    // view back to the activity before the view reference is dropped.
    ivNoticeView.setOnClickListener(null);
    ivNoticeView = null;
    tvLoginNowView.setOnClickListener(null);
    tvLoginNowView = null;
    ivProfileHeadView.setOnClickListener(null);
    ivProfileHeadView = null;
    llOrderListView.setOnClickListener(null);
    llOrderListView = null;
    llWalletView.setOnClickListener(null);
    llWalletView = null;
    llServiceView.setOnClickListener(null);
    llServiceView = null;
    llSettingView.setOnClickListener(null);
    llSettingView = null;
    llVouchersView.setOnClickListener(null);
    llVouchersView = null;
    llFabuView.setOnClickListener(null);
    llFabuView = null;
  }
}

/*
 * Connects WalmartActivity's view fields and its tab click handler to the views of its layout. The
 * constructor finds each required view under the root, stores it in the activity's fields and
 * wires both tab headers to onViewClicked. unbind reverses these steps. The two header views are
 * also kept here so that their listeners can be removed later.
 */
package com.evladex.ruixiang.homePage.activity.walmart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evladex.ruixiang.R;

public class WalmartActivity_ViewBinding implements Unbinder {
  private WalmartActivity target;

  private View rlTabLeftView;

  private View rlTabRightView;

  @UiThread
  public WalmartActivity_ViewBinding(WalmartActivity target) {
    // Uses the window's decor view as the root, so lookups search the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalmartActivity_ViewBinding(final WalmartActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string names the field and the
    // method, so the error shows which binding failed.
    view = Utils.findRequiredView(source, R.id.rl_tab_left, "field 'leftTab' and method 'onViewClicked'");
    target.leftTab = view;
    rlTabLeftView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap does not run tabAction twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tab_right, "field 'rightTab' and method 'onViewClicked'");
    target.rightTab = view;
    rlTabRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.leftTabImage = Utils.findRequiredViewAsType(source, R.id.iv_left_tab, "field 'leftTabImage'", ImageView.class);
    target.rightTabImage = Utils.findRequiredViewAsType(source, R.id.iv_right_tab, "field 'rightTabImage'", ImageView.class);
    target.leftTabText = Utils.findRequiredViewAsType(source, R.id.tv_left_tab, "field 'leftTabText'", TextView.class);
    target.rightTabText = Utils.findRequiredViewAsType(source, R.id.tv_right_tab, "field 'rightTabText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalmartActivity target = this.target;
    // A second call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftTab = null;
    target.rightTab = null;
    target.leftTabImage = null;
    target.rightTabImage = null;
    target.leftTabText = null;
    target.rightTabText = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it after unbind.
    rlTabLeftView.setOnClickListener(null);
    rlTabLeftView = null;
    rlTabRightView.setOnClickListener(null);
    rlTabRightView = null;
  }
}

/*
 * Binds MineFragment's views from the inflated layout by id and routes taps on the back icon to
 * onViewClicked. unbind undoes these bindings. Each lookup is required, so a layout missing any of
 * these ids fails at construction with an exception naming the field. The iv_left view is kept in
 * ivLeftView so that unbind can detach its click listener.
 */
package com.evladex.ruixiang.homePage.fragment.chediandian;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.evladex.ruixiang.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  private View ivLeftView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.iv_left, "field 'backIv'", ImageView.class);
    ivLeftView = view;
    // DebouncingOnClickListener drops a click that comes too soon after another, so a double tap
    // does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cheRv = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'cheRv'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.noDataTv = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'noDataTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind throws instead of doing nothing. target is cleared first so that this state
    // can be detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.backIv = null;
    target.cheRv = null;
    target.swipeToLoadLayout = null;
    target.noDataTv = null;

    // Detaching the listener stops the view from keeping a path back to a fragment whose fields
    // were just cleared.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}

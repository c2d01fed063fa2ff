/*
 * Binds RechargePayActivity's views and clicks to its layout with ButterKnife helpers. The
 * constructor looks up each required view under a root view, stores it in the activity's fields
 * and attaches debounced listeners that forward to onViewClicked. unbind undoes all of this,
 * clearing the fields, the listeners and the stored target.
 */
package com.evladex.ruixiang.homePage.activity.evcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evladex.ruixiang.R;

public class RechargePayActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to detect a second call.
   */
  private RechargePayActivity target;

  /**
   * Kept only so unbind can detach the listeners from these three clickable views.
   */
  private View tvConfirmView;
  private View btnConfirmView;
  private View tvCancelView;

  /**
   * Searches the whole window through the decor view, so it must run after the activity's content
   * view is set; otherwise the required lookups fail.
   */
  @UiThread
  public RechargePayActivity_ViewBinding(RechargePayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargePayActivity_ViewBinding(final RechargePayActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is absent under source or the view is not of
    // the given class; the quoted string names the member in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_method, "field 'mRecyclerView'", RecyclerView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mPriceTv'", TextView.class);
    target.payRl = Utils.findRequiredViewAsType(source, R.id.rl_pay, "field 'payRl'", RelativeLayout.class);
    target.wxPayTv = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'wxPayTv'", TextView.class);
    target.hjkPayTv = Utils.findRequiredViewAsType(source, R.id.tv_hjk_price, "field 'hjkPayTv'", TextView.class);
    target.slkPayTv = Utils.findRequiredViewAsType(source, R.id.tv_slk_price, "field 'slkPayTv'", TextView.class);
    target.thPayTv = Utils.findRequiredViewAsType(source, R.id.tv_th_price, "field 'thPayTv'", TextView.class);
    target.mainPayTv = Utils.findRequiredViewAsType(source, R.id.tv_main_price, "field 'mainPayTv'", TextView.class);
    target.jcPayTv = Utils.findRequiredViewAsType(source, R.id.tv_jc_price, "field 'jcPayTv'", TextView.class);
    target.totalPayTv = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'totalPayTv'", TextView.class);
    // The three clickable views share onViewClicked, which tells them apart by the View passed in;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach it.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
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
    RechargePayActivity target = this.target;
    // A second unbind fails here rather than touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mPriceTv = null;
    target.payRl = null;
    target.wxPayTv = null;
    target.hjkPayTv = null;
    target.slkPayTv = null;
    target.thPayTv = null;
    target.mainPayTv = null;
    target.jcPayTv = null;
    target.totalPayTv = null;

    // Removing the listeners drops the anonymous classes' hold on target, so the views no longer
    // keep the activity reachable.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}

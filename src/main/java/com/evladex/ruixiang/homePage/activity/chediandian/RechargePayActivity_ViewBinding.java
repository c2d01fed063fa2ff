/*
 * Wires RechargePayActivity's views and click handling to the inflated layout, using the
 * ButterKnife binding pattern. The constructor looks up ten views by id and stores them into the
 * activity's fields. It then attaches debounced click listeners to three more views, and all three
 * forward to the activity's single onViewClicked handler. Those click views are kept in this
 * object's own fields so unbind can detach their listeners. unbind then clears every field the
 * constructor set, and it may be called only once.
 */
package com.evladex.ruixiang.homePage.activity.chediandian;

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
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private RechargePayActivity target;

  /**
   * Held only so unbind can remove the listener; the three click views are never stored into the
   * activity.
   */
  private View tvConfirmView;

  private View btnConfirmView;

  private View tvCancelView;

  @UiThread
  public RechargePayActivity_ViewBinding(RechargePayActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargePayActivity_ViewBinding(final RechargePayActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws when the id is absent or the view has another type,
    // naming the field from the description string.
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
    View view;
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    tvConfirmView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the current one has been
    // handled, so a quick double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views share this handler, which has to tell them apart by the id of the view
        // passed in.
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
    // A second unbind call fails fast here instead of touching views that were already released.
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

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}

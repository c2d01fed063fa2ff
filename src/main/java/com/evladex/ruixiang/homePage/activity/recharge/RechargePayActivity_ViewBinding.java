/*
 * Wires the recharge payment screen to a RechargePayActivity. The main constructor fills twelve
 * view fields, from the method list and price text to the fee and selected-method labels. It then
 * routes clicks on three views, tv_confirm, btn_confirm and tv_cancel, into the single
 * target.onViewClicked method. The three clickable views are kept in fields so unbind can detach
 * their listeners after nulling the target's view fields.
 */
package com.evladex.ruixiang.homePage.activity.recharge;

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
  private RechargePayActivity target;

  /**
   * These references exist only so unbind can remove the click listeners; the target has no field
   * for them.
   */
  private View tvConfirmView;
  private View btnConfirmView;
  private View tvCancelView;

  @UiThread
  public RechargePayActivity_ViewBinding(RechargePayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargePayActivity_ViewBinding(final RechargePayActivity target, View source) {
    this.target = target;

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
    target.feeTv = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'feeTv'", TextView.class);
    target.methodTv = Utils.findRequiredViewAsType(source, R.id.tv_method_select, "field 'methodTv'", TextView.class);
    // Only the view is needed here, not its concrete type, so the plain lookup is used; a missing
    // id still throws, naming the handler method.
    View view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    tvConfirmView = view;
    // The debouncing listener drops a repeat click that arrives before the first one has been
    // handled, which guards against double submission.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All three views call the same method, so onViewClicked has to tell them apart by
        // clickedView's id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargePayActivity target = this.target;
    // A second unbind throws, because target was already nulled by the first call.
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
    target.feeTv = null;
    target.methodTv = null;

    // Removing each listener stops the views from keeping the anonymous listener, and through it
    // the activity, reachable after unbind.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}

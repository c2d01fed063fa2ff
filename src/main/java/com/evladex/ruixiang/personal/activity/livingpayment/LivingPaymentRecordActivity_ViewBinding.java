/*
 * Binds the record screen's RecyclerView and SwipeRefreshLayout to its fields by view id, then
 * clears them on unbind. If a required view is missing, binding fails at once.
 */
package com.evladex.ruixiang.personal.activity.livingpayment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evladex.ruixiang.R;

public class LivingPaymentRecordActivity_ViewBinding implements Unbinder {
  private LivingPaymentRecordActivity target;

  @UiThread
  public LivingPaymentRecordActivity_ViewBinding(LivingPaymentRecordActivity target) {
    // The window's decor view serves as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LivingPaymentRecordActivity_ViewBinding(LivingPaymentRecordActivity target,
      View source) {
    this.target = target;

    target.rvTradingrecord = Utils.findRequiredViewAsType(source, R.id.rv_tradingrecord, "field 'rvTradingrecord'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingPaymentRecordActivity target = this.target;
    // A second unbind throws, because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTradingrecord = null;
    target.refreshLayout = null;
  }
}

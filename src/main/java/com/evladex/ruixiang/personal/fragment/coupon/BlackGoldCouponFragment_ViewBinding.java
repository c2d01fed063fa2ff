/*
 * Binds and releases the two views of BlackGoldCouponFragment: the constructor looks them up in
 * source and writes them into the fragment's fields, and unbind sets those fields back to null.
 */
package com.evladex.ruixiang.personal.fragment.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evladex.ruixiang.R;

public class BlackGoldCouponFragment_ViewBinding implements Unbinder {
  private BlackGoldCouponFragment target;

  @UiThread
  public BlackGoldCouponFragment_ViewBinding(BlackGoldCouponFragment target, View source) {
    this.target = target;

    // The label string only names the field in the error raised when the id is missing or the view
    // has another type.
    target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rvCoupon'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlackGoldCouponFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCoupon = null;
    target.refreshlayout = null;
  }
}

/*
 * Connects the three @BindView fields of VoucherListActivity to the views in its layout, and
 * clears them again. The one-argument constructor searches the activity window's decor view. Each
 * lookup fails if the id is missing or if the view has a different type.
 */
package com.evladex.ruixiang.homePage.activity.voucher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evladex.ruixiang.R;

public class VoucherListActivity_ViewBinding implements Unbinder {
  private VoucherListActivity target;

  @UiThread
  public VoucherListActivity_ViewBinding(VoucherListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoucherListActivity_ViewBinding(VoucherListActivity target, View source) {
    this.target = target;

    target.voucherCardRv = Utils.findRequiredViewAsType(source, R.id.rv_voucher_card, "field 'voucherCardRv'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SwipeRefreshLayout.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoucherListActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.voucherCardRv = null;
    target.refreshlayout = null;
    target.tv_tip = null;
  }
}

/*
 * Binds the amount, price and root views of a RechargeInfoAdapter holder, and clears them on
 * unbind. The constructor fills the three fields by id and unbind resets them.
 */
package com.evladex.ruixiang.homePage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evladex.ruixiang.R;

public class RechargeInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RechargeInfoAdapter.ViewHolder target;

  @UiThread
  public RechargeInfoAdapter$ViewHolder_ViewBinding(RechargeInfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws, naming the field, if the id is absent from the row layout or the view
    // type differs.
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'amountTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceTv'", TextView.class);
    target.rootRl = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rootRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeInfoAdapter.ViewHolder target = this.target;
    // A repeated unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amountTv = null;
    target.priceTv = null;
    target.rootRl = null;
  }
}

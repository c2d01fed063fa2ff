/*
 * Binds the amount, price and root views of a RechargeInfoAdapter row holder by id; unbind
 * releases the holder and nulls those three fields. Calling unbind a second time throws, because
 * the first call already cleared the held target.
 */
package com.evladex.ruixiang.homePage.adapter.holder;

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

    // Fails with an error naming amountTv if tv_amount is missing or is not a TextView.
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'amountTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceTv'", TextView.class);
    target.rootRl = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rootRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeInfoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amountTv = null;
    target.priceTv = null;
    target.rootRl = null;
  }
}

/*
 * Binds the amount, price and root views of a RechargeDateAdapter holder by id, and clears them
 * when unbind is called. The constructor does the lookups and unbind nulls the same three fields.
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

public class RechargeDateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RechargeDateAdapter.ViewHolder target;

  @UiThread
  public RechargeDateAdapter$ViewHolder_ViewBinding(RechargeDateAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws, naming the field, if the row layout lacks this id or holds a view of
    // another type.
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'amountTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceTv'", TextView.class);
    target.rootRl = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rootRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeDateAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amountTv = null;
    target.priceTv = null;
    target.rootRl = null;
  }
}

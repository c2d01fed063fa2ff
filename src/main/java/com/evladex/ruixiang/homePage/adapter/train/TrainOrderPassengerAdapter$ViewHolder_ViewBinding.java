/*
 * Connects a TrainOrderPassengerAdapter.ViewHolder to the six views of one passenger row, and
 * later disconnects it. ButterKnife.bind, called from the holder's constructor, finds this class
 * by the holder's class name with a _ViewBinding suffix and runs this constructor. unbind clears
 * the same fields.
 */
package com.evladex.ruixiang.homePage.adapter.train;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evladex.ruixiang.R;

public class TrainOrderPassengerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TrainOrderPassengerAdapter.ViewHolder target;

  @UiThread
  public TrainOrderPassengerAdapter$ViewHolder_ViewBinding(
      TrainOrderPassengerAdapter.ViewHolder target, View source) {
    this.target = target;

    // If an id is missing or a view is of another class, the lookup throws IllegalStateException
    // naming the quoted field.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'typeTv'", TextView.class);
    target.cardNoTv = Utils.findRequiredViewAsType(source, R.id.tv_card_no, "field 'cardNoTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceTv'", TextView.class);
    target.seatTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_seat_type, "field 'seatTypeTv'", TextView.class);
    target.rootRl = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rootRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainOrderPassengerAdapter.ViewHolder target = this.target;
    // target is nulled before the fields, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.typeTv = null;
    target.cardNoTv = null;
    target.priceTv = null;
    target.seatTypeTv = null;
    target.rootRl = null;
  }
}

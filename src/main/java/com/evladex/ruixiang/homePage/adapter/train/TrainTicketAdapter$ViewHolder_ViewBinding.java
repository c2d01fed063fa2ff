/*
 * Connects a TrainTicketAdapter.ViewHolder to the eleven views of one train row, including the
 * nested seat RecyclerView, and later disconnects it. ButterKnife.bind in the holder's constructor
 * finds this class by the holder's class name plus _ViewBinding and runs this constructor. unbind
 * clears every field the constructor set.
 */
package com.evladex.ruixiang.homePage.adapter.train;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evladex.ruixiang.R;

public class TrainTicketAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TrainTicketAdapter.ViewHolder target;

  @UiThread
  public TrainTicketAdapter$ViewHolder_ViewBinding(TrainTicketAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Lookups run in this order. The first id missing from source, or the first view not of the
    // given class, throws IllegalStateException with the quoted field name, and the later fields
    // stay unset.
    target.timeStartTv = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'timeStartTv'", TextView.class);
    target.cityStartTv = Utils.findRequiredViewAsType(source, R.id.tv_city_start, "field 'cityStartTv'", TextView.class);
    target.trainTv = Utils.findRequiredViewAsType(source, R.id.tv_train, "field 'trainTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTv'", TextView.class);
    target.timeEndTv = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'timeEndTv'", TextView.class);
    target.cityEndTv = Utils.findRequiredViewAsType(source, R.id.tv_city_end, "field 'cityEndTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceTv'", TextView.class);
    target.leftInfoLl = Utils.findRequiredViewAsType(source, R.id.rl_left_info, "field 'leftInfoLl'", RelativeLayout.class);
    target.ticketInfoLl = Utils.findRequiredViewAsType(source, R.id.ll_ticket_info, "field 'ticketInfoLl'", LinearLayout.class);
    // This is the container that TrainTicketAdapter fills with a TrainSeatAdapter.
    target.ticketRv = Utils.findRequiredViewAsType(source, R.id.rv_ticket, "field 'ticketRv'", RecyclerView.class);
    target.rootRl = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rootRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainTicketAdapter.ViewHolder target = this.target;
    // target is nulled before the fields, so a second unbind fails here rather than clearing an
    // already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeStartTv = null;
    target.cityStartTv = null;
    target.trainTv = null;
    target.timeTv = null;
    target.timeEndTv = null;
    target.cityEndTv = null;
    target.priceTv = null;
    target.leftInfoLl = null;
    target.ticketInfoLl = null;
    target.ticketRv = null;
    target.rootRl = null;
  }
}

/*
 * Connects a ticket row holder to its inflated row. The constructor looks up the picture, text and
 * root views by id and stores them in the holder, and unbind clears them again. The ids and field
 * names must match the holder's @BindView declarations, since ButterKnife.bind creates this
 * object.
 */
package com.evladex.ruixiang.homePage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evladex.ruixiang.R;

public class TicketAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TicketAdapter.ViewHolder target;

  @UiThread
  public TicketAdapter$ViewHolder_ViewBinding(TicketAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from item_ticket or names a view of the wrong class.
    target.pictureIv = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'pictureIv'", ImageView.class);
    target.theatreNameTv = Utils.findRequiredViewAsType(source, R.id.tv_theatre_name, "field 'theatreNameTv'", TextView.class);
    target.returnTv = Utils.findRequiredViewAsType(source, R.id.tv_return, "field 'returnTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTv'", TextView.class);
    target.movieNameTv = Utils.findRequiredViewAsType(source, R.id.tv_movie_name, "field 'movieNameTv'", TextView.class);
    target.seatTv = Utils.findRequiredViewAsType(source, R.id.tv_seat, "field 'seatTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceTv'", TextView.class);
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'stateTv'", TextView.class);
    target.rootRl = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rootRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketAdapter.ViewHolder target = this.target;
    // After the first unbind target is null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pictureIv = null;
    target.theatreNameTv = null;
    target.returnTv = null;
    target.timeTv = null;
    target.movieNameTv = null;
    target.seatTv = null;
    target.priceTv = null;
    target.stateTv = null;
    target.rootRl = null;
  }
}

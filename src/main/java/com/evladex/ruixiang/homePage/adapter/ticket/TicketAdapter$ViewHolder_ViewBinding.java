/*
 * Wires a TicketAdapter.ViewHolder to its row. The constructor finds eight views by id under
 * source: one ImageView, six TextViews and the root RelativeLayout. Each is stored in the matching
 * holder field, and unbind sets every one of those fields back to null.
 */
package com.evladex.ruixiang.homePage.adapter.ticket;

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

    // Each findRequiredViewAsType call throws, naming the field, if the id is absent from the row
    // or the view found is not of the requested class.
    target.pictureIv = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'pictureIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.bookTv = Utils.findRequiredViewAsType(source, R.id.tv_book, "field 'bookTv'", TextView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'countTv'", TextView.class);
    target.percentTv = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'percentTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'addressTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceTv'", TextView.class);
    target.rootRl = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rootRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketAdapter.ViewHolder target = this.target;
    // The target reference is dropped before the fields, so repeated unbind calls throw here
    // rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pictureIv = null;
    target.nameTv = null;
    target.bookTv = null;
    target.countTv = null;
    target.percentTv = null;
    target.addressTv = null;
    target.priceTv = null;
    target.rootRl = null;
  }
}

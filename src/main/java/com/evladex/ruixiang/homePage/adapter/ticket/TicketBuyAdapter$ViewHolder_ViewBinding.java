/*
 * Wires a TicketBuyAdapter.ViewHolder to its row. The constructor finds nine views by id under
 * source: seven TextViews, a ButtonStyle and the root RelativeLayout. It stores each in the holder
 * field of the same name. unbind then nulls those nine fields so the holder stops referencing the
 * row.
 */
package com.evladex.ruixiang.homePage.adapter.ticket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lai.library.ButtonStyle;
import com.evladex.ruixiang.R;

public class TicketBuyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TicketBuyAdapter.ViewHolder target;

  @UiThread
  public TicketBuyAdapter$ViewHolder_ViewBinding(TicketBuyAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw an exception that names the
    // field.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceTv'", TextView.class);
    target.deadlineTv = Utils.findRequiredViewAsType(source, R.id.tv_deadline, "field 'deadlineTv'", TextView.class);
    target.onLineTv = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'onLineTv'", TextView.class);
    target.returnTv = Utils.findRequiredViewAsType(source, R.id.tv_return, "field 'returnTv'", TextView.class);
    target.explainTv = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'explainTv'", TextView.class);
    target.oriPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_ori_price, "field 'oriPriceTv'", TextView.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'confirmBtn'", ButtonStyle.class);
    target.rootRl = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rootRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketBuyAdapter.ViewHolder target = this.target;
    // Nulling target first means only the first unbind call clears the fields; any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.priceTv = null;
    target.deadlineTv = null;
    target.onLineTv = null;
    target.returnTv = null;
    target.explainTv = null;
    target.oriPriceTv = null;
    target.confirmBtn = null;
    target.rootRl = null;
  }
}

/*
 * Wires a MyTicketAdapter.ViewHolder to its row. The constructor looks up eight views by id under
 * source: the spacer as a plain View, and the rest cast to ImageView, TextView, ButtonStyle or
 * RelativeLayout. Each one is stored in the matching holder field, and unbind clears them all so
 * the holder no longer keeps the row's views.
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

import com.lai.library.ButtonStyle;
import com.evladex.ruixiang.R;

public class MyTicketAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyTicketAdapter.ViewHolder target;

  @UiThread
  public MyTicketAdapter$ViewHolder_ViewBinding(MyTicketAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with the field's name if the id is missing from the row. The typed
    // lookups also throw if the view found has a different class.
    target.blankV = Utils.findRequiredView(source, R.id.v_blank, "field 'blankV'");
    target.deleteIv = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'deleteIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'dateTv'", TextView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'countTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'statusTv'", TextView.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'confirmBtn'", ButtonStyle.class);
    target.rootRl = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rootRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTicketAdapter.ViewHolder target = this.target;
    // target is nulled first, so a second unbind call fails here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blankV = null;
    target.deleteIv = null;
    target.nameTv = null;
    target.dateTv = null;
    target.countTv = null;
    target.statusTv = null;
    target.confirmBtn = null;
    target.rootRl = null;
  }
}

/*
 * Connects a TrainSeatAdapter.ViewHolder to the views of one seat row, and later disconnects it.
 * ButterKnife.bind in the holder's constructor finds this class by the holder's class name plus
 * _ViewBinding and runs this constructor.
 */
package com.evladex.ruixiang.homePage.adapter.train;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lai.library.ButtonStyle;
import com.evladex.ruixiang.R;

public class TrainSeatAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TrainSeatAdapter.ViewHolder target;

  @UiThread
  public TrainSeatAdapter$ViewHolder_ViewBinding(TrainSeatAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.typeTv = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'typeTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceTv'", TextView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.tv_left_count, "field 'countTv'", TextView.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'confirmBtn'", ButtonStyle.class);
    // The divider is looked up as a plain View with no class check, because the holder field is
    // typed View.
    target.lineV = Utils.findRequiredView(source, R.id.v_line1, "field 'lineV'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainSeatAdapter.ViewHolder target = this.target;
    // Clearing target first makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeTv = null;
    target.priceTv = null;
    target.countTv = null;
    target.confirmBtn = null;
    target.lineV = null;
  }
}

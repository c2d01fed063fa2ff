/*
 * Binds the views of one show-time row to the fields of MovieTimeAdapter.ViewHolder, and releases
 * them again on unbind. The constructor must run before the holder's fields are read. unbind may
 * be called only once.
 */
package com.evladex.ruixiang.homePage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lai.library.ButtonStyle;
import com.evladex.ruixiang.R;

public class MovieTimeAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder being filled. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private MovieTimeAdapter.ViewHolder target;

  @UiThread
  public MovieTimeAdapter$ViewHolder_ViewBinding(MovieTimeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the stated type. ButterKnife's
    // Utils throws if the view is missing or has another type, and names the field in the message.
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTv'", TextView.class);
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'endTimeTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'typeTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'addressTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceTv'", TextView.class);
    target.costPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_cost_price, "field 'costPriceTv'", TextView.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'confirmBtn'", ButtonStyle.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieTimeAdapter.ViewHolder target = this.target;
    // A repeat call finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row views.
    target.timeTv = null;
    target.endTimeTv = null;
    target.typeTv = null;
    target.addressTv = null;
    target.priceTv = null;
    target.costPriceTv = null;
    target.confirmBtn = null;
  }
}

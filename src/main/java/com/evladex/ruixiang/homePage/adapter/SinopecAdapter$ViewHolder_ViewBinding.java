/*
 * Binds the amount and root views of a SinopecAdapter holder by id, and clears them on unbind.
 * unbind may run only once per binding.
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

public class SinopecAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SinopecAdapter.ViewHolder target;

  @UiThread
  public SinopecAdapter$ViewHolder_ViewBinding(SinopecAdapter.ViewHolder target, View source) {
    this.target = target;

    // The lookup throws, naming the field, if the id is missing from the row layout or the view
    // type does not match.
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'amountTv'", TextView.class);
    target.rootRl = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rootRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SinopecAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amountTv = null;
    target.rootRl = null;
  }
}

/*
 * Looks up the five views of a payment row by id inside the row's root view and stores them in the
 * matching LivingPaymentAdapter.ViewHolder fields. unbind clears those fields again and may run
 * only once per binding.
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

public class LivingPaymentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LivingPaymentAdapter.ViewHolder target;

  /**
   * Each lookup throws an exception that cites the quoted field text if the id is missing or the
   * view has another class, so the row layout must contain all five ids.
   */
  @UiThread
  public LivingPaymentAdapter$ViewHolder_ViewBinding(LivingPaymentAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iconIv = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iconIv'", ImageView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'typeTv'", TextView.class);
    target.accountTv = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'accountTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.rootRl = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rootRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingPaymentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconIv = null;
    target.typeTv = null;
    target.accountTv = null;
    target.nameTv = null;
    target.rootRl = null;
  }
}

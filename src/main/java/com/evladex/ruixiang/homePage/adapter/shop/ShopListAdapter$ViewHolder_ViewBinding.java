/*
 * Wires the six view fields of ShopListAdapter.ViewHolder (the name, address, phone and go texts,
 * the special icon and the root layout) to views found by id in a row view, and clears them in
 * unbind.
 */
package com.evladex.ruixiang.homePage.adapter.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evladex.ruixiang.R;

public class ShopListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopListAdapter.ViewHolder target;

  /**
   * Each field's id must exist in the source with the stated type; the first one that doesn't
   * throws an exception naming that field.
   */
  @UiThread
  public ShopListAdapter$ViewHolder_ViewBinding(ShopListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'addressTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'phoneTv'", TextView.class);
    target.goTv = Utils.findRequiredViewAsType(source, R.id.tv_go, "field 'goTv'", TextView.class);
    target.specialIv = Utils.findRequiredViewAsType(source, R.id.iv_special, "field 'specialIv'", ImageView.class);
    target.rootRl = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rootRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopListAdapter.ViewHolder target = this.target;
    // unbind succeeds once, because the nulled target makes any later call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.addressTv = null;
    target.phoneTv = null;
    target.goTv = null;
    target.specialIv = null;
    target.rootRl = null;
  }
}

/*
 * Fills the five view fields of a CarCateAdapter.ViewHolder from an inflated item view, and clears
 * them in unbind. Each id is looked up under the source view. Missing ids fail at construction,
 * and a second unbind throws.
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

public class CarCateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CarCateAdapter.ViewHolder target;

  @UiThread
  public CarCateAdapter$ViewHolder_ViewBinding(CarCateAdapter.ViewHolder target, View source) {
    this.target = target;

    // Typed lookups throw if the view under the id is not the declared class.
    target.picIv = Utils.findRequiredViewAsType(source, R.id.iv_cate_pic, "field 'picIv'", ImageView.class);
    target.cateTv = Utils.findRequiredViewAsType(source, R.id.tv_cate_name, "field 'cateTv'", TextView.class);
    target.rootRl = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rootRl'", RelativeLayout.class);
    // hV and vV are looked up as plain View, so only their presence is checked, not their type.
    target.hV = Utils.findRequiredView(source, R.id.v_h, "field 'hV'");
    target.vV = Utils.findRequiredView(source, R.id.v_v, "field 'vV'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CarCateAdapter.ViewHolder target = this.target;
    // The target is already null after one unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picIv = null;
    target.cateTv = null;
    target.rootRl = null;
    target.hV = null;
    target.vV = null;
  }
}

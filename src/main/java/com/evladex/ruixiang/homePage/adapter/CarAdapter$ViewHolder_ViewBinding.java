/*
 * Fills the five view fields of a CarAdapter.ViewHolder from an inflated item view, and clears
 * them again. The constructor looks up each id under the source view and stores it in the matching
 * holder field. unbind nulls those fields and drops the target, so an instance can unbind only
 * once.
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

public class CarAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CarAdapter.ViewHolder target;

  @UiThread
  public CarAdapter$ViewHolder_ViewBinding(CarAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type. The quoted field name is used in that error message.
    target.pictureIv = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'pictureIv'", ImageView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'typeTv'", TextView.class);
    target.modelTv = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'modelTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceTv'", TextView.class);
    target.rootRl = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rootRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the holder no longer points at the views.
    target.pictureIv = null;
    target.typeTv = null;
    target.modelTv = null;
    target.priceTv = null;
    target.rootRl = null;
  }
}

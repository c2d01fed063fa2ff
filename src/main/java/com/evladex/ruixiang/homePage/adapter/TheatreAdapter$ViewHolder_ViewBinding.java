/*
 * Connects a theatre row holder to its inflated row: the constructor looks up each required view
 * by id, checks its class and stores it in the matching holder field, and unbind drops those
 * references again. ButterKnife.bind in the holder's constructor creates this binding, so the ids
 * and field names here must match the holder's @BindView declarations.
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

public class TheatreAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TheatreAdapter.ViewHolder target;

  @UiThread
  public TheatreAdapter$ViewHolder_ViewBinding(TheatreAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or names a view of
    // another class. The quoted field name is only used in that error message.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_theatre_name, "field 'nameTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceTv'", TextView.class);
    target.distanceTv = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'distanceTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'addressTv'", TextView.class);
    target.cardTv = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'cardTv'", TextView.class);
    target.zuoIv = Utils.findRequiredViewAsType(source, R.id.iv_zuo, "field 'zuoIv'", ImageView.class);
    target.tuiIv = Utils.findRequiredViewAsType(source, R.id.iv_tui, "field 'tuiIv'", ImageView.class);
    target.imaxIv = Utils.findRequiredViewAsType(source, R.id.iv_imax, "field 'imaxIv'", ImageView.class);
    target.d3Iv = Utils.findRequiredViewAsType(source, R.id.iv_3d, "field 'd3Iv'", ImageView.class);
    target.rootRl = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rootRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TheatreAdapter.ViewHolder target = this.target;
    // Unbinding twice fails here, because the first call nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.priceTv = null;
    target.distanceTv = null;
    target.addressTv = null;
    target.cardTv = null;
    target.zuoIv = null;
    target.tuiIv = null;
    target.imaxIv = null;
    target.d3Iv = null;
    target.rootRl = null;
  }
}

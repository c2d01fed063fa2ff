/*
 * Fills a MovieTheatreAdapter.ViewHolder's ten view fields from its row view: five text views,
 * four image views and the root layout. unbind sets all ten back to null. unbind runs once,
 * because the first call nulls target and a later call throws IllegalStateException.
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

public class MovieTheatreAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MovieTheatreAdapter.ViewHolder target;

  @UiThread
  public MovieTheatreAdapter$ViewHolder_ViewBinding(MovieTheatreAdapter.ViewHolder target, View source) {
    this.target = target;

    // The name field reads tv_theatre_name, not tv_name. Each lookup fails with an exception
    // naming the quoted field if the id is missing or the view's class differs.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_theatre_name, "field 'nameTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceTv'", TextView.class);
    target.distanceTv = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'distanceTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'addressTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTv'", TextView.class);
    target.zuoIv = Utils.findRequiredViewAsType(source, R.id.iv_zuo, "field 'zuoIv'", ImageView.class);
    target.tuiIv = Utils.findRequiredViewAsType(source, R.id.iv_tui, "field 'tuiIv'", ImageView.class);
    target.imaxIv = Utils.findRequiredViewAsType(source, R.id.iv_imax, "field 'imaxIv'", ImageView.class);
    target.d3Iv = Utils.findRequiredViewAsType(source, R.id.iv_3d, "field 'd3Iv'", ImageView.class);
    // This root layout is the view that MovieTheatreAdapter attaches the row click handler to.
    target.rootRl = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rootRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieTheatreAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first also makes the binding drop its own reference to the holder.
    this.target = null;

    target.nameTv = null;
    target.priceTv = null;
    target.distanceTv = null;
    target.addressTv = null;
    target.timeTv = null;
    target.zuoIv = null;
    target.tuiIv = null;
    target.imaxIv = null;
    target.d3Iv = null;
    target.rootRl = null;
  }
}

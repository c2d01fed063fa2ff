/*
 * Fills the seven view fields of ViewHolderShopping from a source view and clears them in unbind.
 * It matches the first seven lookups of ViewHolderShopping1_ViewBinding, so this holder's layout
 * needs tv_title, tv_model, tv_price, iv_main and miv_1 to miv_3 with those types.
 */
package com.evladex.ruixiang.homePage.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evladex.ruixiang.R;
import com.evladex.ruixiang.homePage.view.MarketItemView;

public class ViewHolderShopping_ViewBinding implements Unbinder {
  private ViewHolderShopping target;

  /**
   * Runs on the UI thread with the holder and its item view. A missing or wrongly typed view
   * throws, and the quoted field name appears in the message.
   */
  @UiThread
  public ViewHolderShopping_ViewBinding(ViewHolderShopping target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.modelTv = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'modelTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceTv'", TextView.class);
    target.mainIv = Utils.findRequiredViewAsType(source, R.id.iv_main, "field 'mainIv'", ImageView.class);
    target.marketItemView1 = Utils.findRequiredViewAsType(source, R.id.miv_1, "field 'marketItemView1'", MarketItemView.class);
    target.marketItemView2 = Utils.findRequiredViewAsType(source, R.id.miv_2, "field 'marketItemView2'", MarketItemView.class);
    target.marketItemView3 = Utils.findRequiredViewAsType(source, R.id.miv_3, "field 'marketItemView3'", MarketItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHolderShopping target = this.target;
    // Only the first unbind succeeds, because it leaves target null and the next call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.modelTv = null;
    target.priceTv = null;
    target.mainIv = null;
    target.marketItemView1 = null;
    target.marketItemView2 = null;
    target.marketItemView3 = null;
  }
}

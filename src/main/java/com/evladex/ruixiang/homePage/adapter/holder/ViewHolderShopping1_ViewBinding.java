/*
 * Performs the view lookups for ViewHolderShopping1: the constructor fills its twelve fields from
 * the source view by id and type, and unbind sets them back to null. The target reference is the
 * only state. It is non-null from construction until the first unbind and null afterwards, and
 * that is how a repeated unbind is detected.
 */
package com.evladex.ruixiang.homePage.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evladex.ruixiang.R;
import com.evladex.ruixiang.homePage.view.MarketItemView;

public class ViewHolderShopping1_ViewBinding implements Unbinder {
  private ViewHolderShopping1 target;

  /**
   * Lookups run in field order. If an id is missing or its view has the wrong class, an exception
   * naming the field is thrown, and the fields assigned before it stay set.
   */
  @UiThread
  public ViewHolderShopping1_ViewBinding(ViewHolderShopping1 target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.modelTv = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'modelTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceTv'", TextView.class);
    target.mainIv = Utils.findRequiredViewAsType(source, R.id.iv_main, "field 'mainIv'", ImageView.class);
    // These six lookups are checked against the MarketItemView class, so the layout must declare
    // miv_1 to miv_6 with that view.
    target.marketItemView1 = Utils.findRequiredViewAsType(source, R.id.miv_1, "field 'marketItemView1'", MarketItemView.class);
    target.marketItemView2 = Utils.findRequiredViewAsType(source, R.id.miv_2, "field 'marketItemView2'", MarketItemView.class);
    target.marketItemView3 = Utils.findRequiredViewAsType(source, R.id.miv_3, "field 'marketItemView3'", MarketItemView.class);
    target.marketItemView4 = Utils.findRequiredViewAsType(source, R.id.miv_4, "field 'marketItemView4'", MarketItemView.class);
    target.marketItemView5 = Utils.findRequiredViewAsType(source, R.id.miv_5, "field 'marketItemView5'", MarketItemView.class);
    target.marketItemView6 = Utils.findRequiredViewAsType(source, R.id.miv_6, "field 'marketItemView6'", MarketItemView.class);
    target.rootRL = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rootRL'", RelativeLayout.class);
    target.mainLl = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'mainLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHolderShopping1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later call sees null and throws at the check
    // above.
    this.target = null;

    // Nulling each field drops the holder's references to the row's views once it is unbound.
    target.titleTv = null;
    target.modelTv = null;
    target.priceTv = null;
    target.mainIv = null;
    target.marketItemView1 = null;
    target.marketItemView2 = null;
    target.marketItemView3 = null;
    target.marketItemView4 = null;
    target.marketItemView5 = null;
    target.marketItemView6 = null;
    target.rootRL = null;
    target.mainLl = null;
  }
}

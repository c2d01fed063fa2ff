/*
 * Resolves the seven ViewHolderCar fields from the row view by id, casting each to its field's
 * type, and nulls them again on unbind. The target is kept only until unbind, which clears it
 * before clearing the fields. A later unbind then sees null and throws IllegalStateException
 * instead of clearing a second time.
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

public class ViewHolderCar_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; that null is the "already cleared" marker.
   */
  private ViewHolderCar target;

  @UiThread
  public ViewHolderCar_ViewBinding(ViewHolderCar target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.modelTv = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'modelTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceTv'", TextView.class);
    target.mainIv = Utils.findRequiredViewAsType(source, R.id.iv_main, "field 'mainIv'", ImageView.class);
    // The three miv ids must resolve to MarketItemView instances; otherwise the lookup fails and
    // the error names the field.
    target.marketItemView1 = Utils.findRequiredViewAsType(source, R.id.miv_1, "field 'marketItemView1'", MarketItemView.class);
    target.marketItemView2 = Utils.findRequiredViewAsType(source, R.id.miv_2, "field 'marketItemView2'", MarketItemView.class);
    target.marketItemView3 = Utils.findRequiredViewAsType(source, R.id.miv_3, "field 'marketItemView3'", MarketItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHolderCar target = this.target;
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

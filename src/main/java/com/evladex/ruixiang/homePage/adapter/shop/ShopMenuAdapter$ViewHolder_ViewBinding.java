/*
 * Connects a ShopMenuAdapter.ViewHolder to its row view. The constructor looks up the R.id.iv_menu
 * ItemView under source and stores it in the holder, and unbind later drops that reference.
 */
package com.evladex.ruixiang.homePage.adapter.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evladex.ruixiang.R;
import com.evladex.ruixiang.homePage.view.ItemView;

public class ShopMenuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopMenuAdapter.ViewHolder target;

  @UiThread
  public ShopMenuAdapter$ViewHolder_ViewBinding(ShopMenuAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemView = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'itemView'", ItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopMenuAdapter.ViewHolder target = this.target;
    // target is cleared before the field, so only the first unbind call gets through. Any later
    // call throws here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemView = null;
  }
}

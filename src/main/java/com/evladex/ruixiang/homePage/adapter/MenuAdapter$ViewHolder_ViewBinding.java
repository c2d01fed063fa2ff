/*
 * Finds the ItemView with id iv_menu in a menu row, stores it in MenuAdapter.ViewHolder.itemView,
 * and nulls it on unbind.
 */
package com.evladex.ruixiang.homePage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evladex.ruixiang.R;
import com.evladex.ruixiang.homePage.view.ItemView;

public class MenuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MenuAdapter.ViewHolder target;

  @UiThread
  public MenuAdapter$ViewHolder_ViewBinding(MenuAdapter.ViewHolder target, View source) {
    this.target = target;

    // The lookup throws if the row lacks the id or the view is not an ItemView.
    target.itemView = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'itemView'", ItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuAdapter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemView = null;
  }
}

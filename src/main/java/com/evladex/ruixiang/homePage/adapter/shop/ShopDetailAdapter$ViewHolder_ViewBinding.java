/*
 * Binds ShopDetailAdapter.ViewHolder's moreCommentTv to the TextView with id tv_more_comment,
 * which the adapter's header row gives its click handler, and clears it in unbind.
 */
package com.evladex.ruixiang.homePage.adapter.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evladex.ruixiang.R;

public class ShopDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopDetailAdapter.ViewHolder target;

  @UiThread
  public ShopDetailAdapter$ViewHolder_ViewBinding(ShopDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.moreCommentTv = Utils.findRequiredViewAsType(source, R.id.tv_more_comment, "field 'moreCommentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailAdapter.ViewHolder target = this.target;
    // unbind works once; the first call nulls target, so any repeat throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moreCommentTv = null;
  }
}

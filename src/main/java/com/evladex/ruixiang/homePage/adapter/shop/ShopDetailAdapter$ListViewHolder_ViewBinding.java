/*
 * Binds the single commentRv field of ShopDetailAdapter.ListViewHolder to the RecyclerView with id
 * rv_comment_list and clears it in unbind. The comment row layout must contain that id as a
 * RecyclerView, or construction throws.
 */
package com.evladex.ruixiang.homePage.adapter.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evladex.ruixiang.R;

public class ShopDetailAdapter$ListViewHolder_ViewBinding implements Unbinder {
  private ShopDetailAdapter.ListViewHolder target;

  @UiThread
  public ShopDetailAdapter$ListViewHolder_ViewBinding(ShopDetailAdapter.ListViewHolder target,
      View source) {
    this.target = target;

    target.commentRv = Utils.findRequiredViewAsType(source, R.id.rv_comment_list, "field 'commentRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailAdapter.ListViewHolder target = this.target;
    // A second call throws, because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentRv = null;
  }
}

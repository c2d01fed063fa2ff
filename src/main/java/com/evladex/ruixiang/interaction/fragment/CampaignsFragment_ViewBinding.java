/*
 * Binds the campaigns fragment's list view and swipe layout to its fields, and nulls them on
 * unbind. Each lookup is required and typed, so a missing id or the wrong view class throws.
 */
package com.evladex.ruixiang.interaction.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.evladex.ruixiang.R;

public class CampaignsFragment_ViewBinding implements Unbinder {
  private CampaignsFragment target;

  @UiThread
  public CampaignsFragment_ViewBinding(CampaignsFragment target, View source) {
    this.target = target;

    // The list view is found by the swipe_target id and assigned to recyview.
    target.recyview = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyview'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CampaignsFragment target = this.target;
    // unbind works once; target is cleared next, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyview = null;
    target.refreshlayout = null;
  }
}

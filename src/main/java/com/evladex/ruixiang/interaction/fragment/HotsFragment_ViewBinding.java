/*
 * Assigns the hots fragment's RecyclerView and SwipeRefreshLayout from the inflated view, and
 * nulls them on unbind. The lookups are required and typed, so a missing or mistyped view throws
 * at bind time.
 */
package com.evladex.ruixiang.interaction.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evladex.ruixiang.R;

public class HotsFragment_ViewBinding implements Unbinder {
  private HotsFragment target;

  @UiThread
  public HotsFragment_ViewBinding(HotsFragment target, View source) {
    this.target = target;

    target.recyview = Utils.findRequiredViewAsType(source, R.id.recyview, "field 'recyview'", RecyclerView.class);
    // The view with id refreshlayout must be a SwipeRefreshLayout to match the field.
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotsFragment target = this.target;
    // target is cleared right after this check, so only the first unbind gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyview = null;
    target.refreshlayout = null;
  }
}

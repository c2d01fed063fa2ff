/*
 * Binds the fragment's RecyclerView, swipe layout and empty-state text to its fields from a root
 * view, and clears them again on unbind. The constructor fails inside findRequiredViewAsType when
 * an id is missing or has the wrong type.
 */
package com.evladex.ruixiang.homePage.fragment.walmart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.evladex.ruixiang.R;

public class WalmartMyCardFragment_ViewBinding implements Unbinder {
  private WalmartMyCardFragment target;

  @UiThread
  public WalmartMyCardFragment_ViewBinding(WalmartMyCardFragment target, View source) {
    this.target = target;

    target.walmartRv = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'walmartRv'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.noDataTv = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'noDataTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalmartMyCardFragment target = this.target;
    // target is nulled before the fields are cleared, so a second unbind reaches this check and
    // throws instead of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.walmartRv = null;
    target.swipeToLoadLayout = null;
    target.noDataTv = null;
  }
}

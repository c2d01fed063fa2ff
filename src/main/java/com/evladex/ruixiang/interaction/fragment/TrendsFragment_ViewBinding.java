/*
 * Links TrendsFragment's two view fields to views found by id under the given root, and clears
 * them again on unbind. The constructor fills recyview and refreshlayout, and unbind sets both to
 * null.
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

public class TrendsFragment_ViewBinding implements Unbinder {
  private TrendsFragment target;

  @UiThread
  public TrendsFragment_ViewBinding(TrendsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the error names the
    // field.
    target.recyview = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyview'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrendsFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyview = null;
    target.refreshlayout = null;
  }
}

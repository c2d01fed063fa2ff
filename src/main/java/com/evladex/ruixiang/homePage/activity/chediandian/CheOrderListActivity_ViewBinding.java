/*
 * Finds the RecyclerView and SwipeToLoadLayout that CheOrderListActivity declares with @BindView
 * and assigns them to its fields. Each lookup fails if the id is missing from the layout. unbind
 * clears both fields and the stored target.
 */
package com.evladex.ruixiang.homePage.activity.chediandian;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.evladex.ruixiang.R;

public class CheOrderListActivity_ViewBinding implements Unbinder {
  private CheOrderListActivity target;

  @UiThread
  public CheOrderListActivity_ViewBinding(CheOrderListActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheOrderListActivity_ViewBinding(CheOrderListActivity target, View source) {
    this.target = target;

    target.cheRv = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'cheRv'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheOrderListActivity target = this.target;
    // A second call fails because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cheRv = null;
    target.swipeToLoadLayout = null;
  }
}

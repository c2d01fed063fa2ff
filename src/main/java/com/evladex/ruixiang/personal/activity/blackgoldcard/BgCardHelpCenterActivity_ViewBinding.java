/*
 * Binds the help center's list and refresh layout onto the activity's fields by id and clears them
 * on unbind. The one-argument constructor uses the window's decor view as the root for the
 * lookups.
 */
package com.evladex.ruixiang.personal.activity.blackgoldcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evladex.ruixiang.R;

public class BgCardHelpCenterActivity_ViewBinding implements Unbinder {
  private BgCardHelpCenterActivity target;

  @UiThread
  public BgCardHelpCenterActivity_ViewBinding(BgCardHelpCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BgCardHelpCenterActivity_ViewBinding(BgCardHelpCenterActivity target, View source) {
    this.target = target;

    // Required lookups: a missing view, or one of the wrong type, makes binding fail with a
    // message naming the field.
    target.rvHelp = Utils.findRequiredViewAsType(source, R.id.rv_help, "field 'rvHelp'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BgCardHelpCenterActivity target = this.target;
    // Unbinding a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHelp = null;
    target.refreshlayout = null;
  }
}

/*
 * Connects TicketBaozhangActivity's recyclerView field to the rv_baozhang view, and unbind clears
 * that field again.
 */
package com.evladex.ruixiang.homePage.activity.train;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evladex.ruixiang.R;

public class TicketBaozhangActivity_ViewBinding implements Unbinder {
  private TicketBaozhangActivity target;

  @UiThread
  public TicketBaozhangActivity_ViewBinding(TicketBaozhangActivity target) {
    // The one-argument form searches the whole window decor view, so rv_baozhang may sit anywhere
    // in the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketBaozhangActivity_ViewBinding(TicketBaozhangActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or is not a RecyclerView; the quoted string names the field in
    // that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_baozhang, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketBaozhangActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}

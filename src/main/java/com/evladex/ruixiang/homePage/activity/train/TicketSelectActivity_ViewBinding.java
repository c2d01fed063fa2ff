/*
 * Connects TicketSelectActivity's ticketRv field to the rv_ticket view, and unbind clears that
 * field again.
 */
package com.evladex.ruixiang.homePage.activity.train;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evladex.ruixiang.R;

public class TicketSelectActivity_ViewBinding implements Unbinder {
  private TicketSelectActivity target;

  @UiThread
  public TicketSelectActivity_ViewBinding(TicketSelectActivity target) {
    // Delegates to the two-argument form, using the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketSelectActivity_ViewBinding(TicketSelectActivity target, View source) {
    this.target = target;

    // Fails with an exception if rv_ticket is absent or has a different view type, naming ticketRv
    // in the message.
    target.ticketRv = Utils.findRequiredViewAsType(source, R.id.rv_ticket, "field 'ticketRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketSelectActivity target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ticketRv = null;
  }
}

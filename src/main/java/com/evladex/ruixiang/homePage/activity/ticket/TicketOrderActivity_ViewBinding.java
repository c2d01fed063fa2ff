/*
 * Links the rl_more_date view to TicketOrderActivity.onViewClicked and detaches the listener in
 * unbind. The listener is a DebouncingOnClickListener, which ignores repeat clicks that arrive in
 * quick succession. rlMoreDateView keeps the view only so unbind can clear its listener. A second
 * unbind call throws IllegalStateException.
 */
package com.evladex.ruixiang.homePage.activity.ticket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evladex.ruixiang.R;

public class TicketOrderActivity_ViewBinding implements Unbinder {
  private TicketOrderActivity target;

  private View rlMoreDateView;

  @UiThread
  public TicketOrderActivity_ViewBinding(TicketOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketOrderActivity_ViewBinding(final TicketOrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_more_date, "method 'onViewClicked'");
    rlMoreDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // No activity fields are bound here, so only the listener and the stored view need clearing
    // after target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    rlMoreDateView.setOnClickListener(null);
    rlMoreDateView = null;
  }
}

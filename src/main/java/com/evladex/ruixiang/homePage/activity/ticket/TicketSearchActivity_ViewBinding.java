/*
 * Fills TicketSearchActivity's mFlowLayout field from the view with id id_flowlayout and sets it
 * back to null in unbind. The one-argument constructor searches the activity's decor view. A
 * second unbind call finds target null and throws IllegalStateException.
 */
package com.evladex.ruixiang.homePage.activity.ticket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evladex.ruixiang.R;
import com.evladex.ruixiang.homePage.view.flowlayout.TagFlowLayout;

public class TicketSearchActivity_ViewBinding implements Unbinder {
  private TicketSearchActivity target;

  @UiThread
  public TicketSearchActivity_ViewBinding(TicketSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketSearchActivity_ViewBinding(TicketSearchActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a TagFlowLayout, and names the field in the message.
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'mFlowLayout'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlowLayout = null;
  }
}

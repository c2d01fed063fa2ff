/*
 * Connects CancelOrderActivity's reasonRv field to the view with id rv_reason and clears it again
 * in unbind. The one-argument constructor searches the activity's decor view. unbind works once
 * only: a second call finds target null and throws IllegalStateException.
 */
package com.evladex.ruixiang.homePage.activity.ticket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evladex.ruixiang.R;

public class CancelOrderActivity_ViewBinding implements Unbinder {
  private CancelOrderActivity target;

  @UiThread
  public CancelOrderActivity_ViewBinding(CancelOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelOrderActivity_ViewBinding(CancelOrderActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a RecyclerView, and names the field in the message.
    target.reasonRv = Utils.findRequiredViewAsType(source, R.id.rv_reason, "field 'reasonRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reasonRv = null;
  }
}

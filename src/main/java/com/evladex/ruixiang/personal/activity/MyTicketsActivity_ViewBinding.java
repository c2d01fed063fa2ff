/*
 * Assigns the activity's framelayout field from the view with that id, found in the window's decor
 * view unless another source view is passed, and unbind clears that field.
 */
package com.evladex.ruixiang.personal.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evladex.ruixiang.R;

public class MyTicketsActivity_ViewBinding implements Unbinder {
  private MyTicketsActivity target;

  @UiThread
  public MyTicketsActivity_ViewBinding(MyTicketsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTicketsActivity_ViewBinding(MyTicketsActivity target, View source) {
    this.target = target;

    target.framelayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'framelayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTicketsActivity target = this.target;
    // Target is nulled on the first unbind, so a second call fails here instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.framelayout = null;
  }
}

/*
 * Binds MaoyanActivity's bottomNavi to the R.id.bottom_navi view and clears it again. The
 * one-argument constructor searches from the window's decor view, and findRequiredViewAsType is
 * used to look up the view and check its type. unbind nulls both the field and target, so a second
 * call throws IllegalStateException.
 */
package com.evladex.ruixiang.homePage.activity.maoyan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.evladex.ruixiang.R;

public class MaoyanActivity_ViewBinding implements Unbinder {
  private MaoyanActivity target;

  @UiThread
  public MaoyanActivity_ViewBinding(MaoyanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaoyanActivity_ViewBinding(MaoyanActivity target, View source) {
    this.target = target;

    target.bottomNavi = Utils.findRequiredViewAsType(source, R.id.bottom_navi, "field 'bottomNavi'", AHBottomNavigation.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaoyanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomNavi = null;
  }
}

/*
 * Finds the AHBottomNavigation view that ChediandianActivity declares with @BindView and assigns
 * it to bottomNavi. The lookup fails if the id is missing from the layout. unbind clears the field
 * and the stored target.
 */
package com.evladex.ruixiang.homePage.activity.chediandian;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.evladex.ruixiang.R;

public class ChediandianActivity_ViewBinding implements Unbinder {
  private ChediandianActivity target;

  @UiThread
  public ChediandianActivity_ViewBinding(ChediandianActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChediandianActivity_ViewBinding(ChediandianActivity target, View source) {
    this.target = target;

    target.bottomNavi = Utils.findRequiredViewAsType(source, R.id.bottom_navi, "field 'bottomNavi'", AHBottomNavigation.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChediandianActivity target = this.target;
    // A second call fails because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomNavi = null;
  }
}

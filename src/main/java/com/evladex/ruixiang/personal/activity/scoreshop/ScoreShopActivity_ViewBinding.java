/*
 * Binds the score shop screen's container and bottom navigation bar to its fields and clears them
 * on unbind; both views are required, so a layout lacking either id fails at binding time.
 */
package com.evladex.ruixiang.personal.activity.scoreshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.evladex.ruixiang.R;

public class ScoreShopActivity_ViewBinding implements Unbinder {
  private ScoreShopActivity target;

  @UiThread
  public ScoreShopActivity_ViewBinding(ScoreShopActivity target) {
    // Searches the window's decor view, so the activity's content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoreShopActivity_ViewBinding(ScoreShopActivity target, View source) {
    this.target = target;

    target.framelayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'framelayout'", FrameLayout.class);
    target.bottomNavi = Utils.findRequiredViewAsType(source, R.id.bottom_navi, "field 'bottomNavi'", AHBottomNavigation.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreShopActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.framelayout = null;
    target.bottomNavi = null;
  }
}

/*
 * Connects HelpCentreActivity's rvHelp field to the rv_help view and clears it again on unbind.
 * The one-argument constructor looks the view up from the window's decor view. unbind nulls target
 * first, so a second call throws instead of running twice.
 */
package com.evladex.ruixiang.personal.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evladex.ruixiang.R;

public class HelpCentreActivity_ViewBinding implements Unbinder {
  private HelpCentreActivity target;

  @UiThread
  public HelpCentreActivity_ViewBinding(HelpCentreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpCentreActivity_ViewBinding(HelpCentreActivity target, View source) {
    this.target = target;

    target.rvHelp = Utils.findRequiredViewAsType(source, R.id.rv_help, "field 'rvHelp'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpCentreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHelp = null;
  }
}

/*
 * Wires a ViewHolderNotice's seven view fields (four TextViews and three RelativeLayouts) to views
 * found by id in a source view, and clears them again in unbind. The constructor must run on the
 * UI thread before the holder reads those fields, and unbind may run once afterwards.
 */
package com.evladex.ruixiang.homePage.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evladex.ruixiang.R;

public class ViewHolderNotice_ViewBinding implements Unbinder {
  private ViewHolderNotice target;

  /**
   * Each lookup throws an exception naming the field if the id is missing or the view has another
   * type, so the source must contain all seven ids.
   */
  @UiThread
  public ViewHolderNotice_ViewBinding(ViewHolderNotice target, View source) {
    this.target = target;

    target.firstTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_first_title, "field 'firstTitleTv'", TextView.class);
    target.firstTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_first_time, "field 'firstTimeTv'", TextView.class);
    target.secondTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_second_title, "field 'secondTitleTv'", TextView.class);
    target.secondTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_second_time, "field 'secondTimeTv'", TextView.class);
    target.rootRl = Utils.findRequiredViewAsType(source, R.id.rl_root_notice, "field 'rootRl'", RelativeLayout.class);
    target.firstRl = Utils.findRequiredViewAsType(source, R.id.rl_first, "field 'firstRl'", RelativeLayout.class);
    target.secondRl = Utils.findRequiredViewAsType(source, R.id.rl_second, "field 'secondRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHolderNotice target = this.target;
    // A second unbind throws instead of passing silently, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstTitleTv = null;
    target.firstTimeTv = null;
    target.secondTitleTv = null;
    target.secondTimeTv = null;
    target.rootRl = null;
    target.firstRl = null;
    target.secondRl = null;
  }
}

/*
 * Butter Knife binder that finds the three views by id under the given root and stores them in the
 * activity's fields. unbind clears them again, and it can run only once.
 */
package com.evladex.ruixiang.homePage.activity.recharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evladex.ruixiang.R;

public class RechargeCostsActivity_ViewBinding implements Unbinder {
  private RechargeCostsActivity target;

  @UiThread
  public RechargeCostsActivity_ViewBinding(RechargeCostsActivity target) {
    // Without an explicit root, the activity window's decor view is used.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeCostsActivity_ViewBinding(RechargeCostsActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted field name appears in
    // that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_amount, "field 'mRecyclerView'", RecyclerView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'phoneTv'", TextView.class);
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'cityTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeCostsActivity target = this.target;
    // A second unbind call throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.phoneTv = null;
    target.cityTv = null;
  }
}

/*
 * Binds five views of the recharge data screen into fields of a RechargeDataActivity and later
 * clears them. The one-argument constructor searches the activity's window decor view, and the
 * two-argument constructor does the lookups. unbind nulls every field and rejects a second call.
 */
package com.evladex.ruixiang.homePage.activity.recharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evladex.ruixiang.R;

public class RechargeDataActivity_ViewBinding implements Unbinder {
  private RechargeDataActivity target;

  @UiThread
  public RechargeDataActivity_ViewBinding(RechargeDataActivity target) {
    // Searching from the decor view covers the whole window, so each id below must exist somewhere
    // in the activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeDataActivity_ViewBinding(RechargeDataActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws at bind time; the quoted field name is the
    // label used in that error.
    target.mRecyclerIn = Utils.findRequiredViewAsType(source, R.id.rv_amount_in, "field 'mRecyclerIn'", RecyclerView.class);
    target.mRecyclerOut = Utils.findRequiredViewAsType(source, R.id.rv_amount_out, "field 'mRecyclerOut'", RecyclerView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'phoneTv'", TextView.class);
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'cityTv'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv_view, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so a repeated unbind fails at
    // the check above instead of clearing twice.
    this.target = null;

    target.mRecyclerIn = null;
    target.mRecyclerOut = null;
    target.phoneTv = null;
    target.cityTv = null;
    target.scrollView = null;
  }
}

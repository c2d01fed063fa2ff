/*
 * Connects the view fields of BgCardDealDetailActivity to views in its layout and clears them
 * again. The one-argument constructor uses the activity window's decor view as the lookup root and
 * passes it to the two-argument constructor. That constructor fills each annotated field through a
 * required, type-checked lookup by resource id. unbind sets the same fields back to null and may
 * run only once per binding.
 */
package com.evladex.ruixiang.personal.activity.mycardpkg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evladex.ruixiang.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BgCardDealDetailActivity_ViewBinding implements Unbinder {
  /**
   * Points at the bound activity until unbind runs; null afterwards marks the bindings as cleared.
   */
  private BgCardDealDetailActivity target;

  @UiThread
  public BgCardDealDetailActivity_ViewBinding(BgCardDealDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BgCardDealDetailActivity_ViewBinding(BgCardDealDetailActivity target, View source) {
    this.target = target;

    // A required lookup fails if the layout lacks this id or the view has another type, and the
    // quoted field name identifies the field in that error.
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", CircleImageView.class);
    target.tvCompanyname = Utils.findRequiredViewAsType(source, R.id.tv_companyname, "field 'tvCompanyname'", TextView.class);
    target.tvPrices = Utils.findRequiredViewAsType(source, R.id.tv_prices, "field 'tvPrices'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvPaytype = Utils.findRequiredViewAsType(source, R.id.tv_paytype, "field 'tvPaytype'", TextView.class);
    target.tvPaycardnum = Utils.findRequiredViewAsType(source, R.id.tv_paycardnum, "field 'tvPaycardnum'", TextView.class);
    target.tvUseraccount = Utils.findRequiredViewAsType(source, R.id.tv_useraccount, "field 'tvUseraccount'", TextView.class);
    target.tvDealtype = Utils.findRequiredViewAsType(source, R.id.tv_dealtype, "field 'tvDealtype'", TextView.class);
    target.tvPaytime = Utils.findRequiredViewAsType(source, R.id.tv_paytime, "field 'tvPaytime'", TextView.class);
    target.tvOrdernumber = Utils.findRequiredViewAsType(source, R.id.tv_ordernumber, "field 'tvOrdernumber'", TextView.class);
    target.userAccountRl = Utils.findRequiredViewAsType(source, R.id.rl_useraccount, "field 'userAccountRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BgCardDealDetailActivity target = this.target;
    // A second unbind call throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // activity.
    this.target = null;

    // Every field assigned in the constructor is nulled here, so a field added there must also be
    // cleared here.
    target.ivType = null;
    target.tvCompanyname = null;
    target.tvPrices = null;
    target.tvStatus = null;
    target.tvPaytype = null;
    target.tvPaycardnum = null;
    target.tvUseraccount = null;
    target.tvDealtype = null;
    target.tvPaytime = null;
    target.tvOrdernumber = null;
    target.userAccountRl = null;
  }
}

/*
 * Binds the eleven views of BizCardTradingRecordDetailActivity to its fields and clears them
 * again. The two-argument constructor looks up each id in the given root and checks its type,
 * failing on a missing or wrongly typed view. The one-argument form uses the activity window's
 * decor view as that root. No click handlers are bound, so unbind only nulls the fields, and a
 * second call throws.
 */
package com.evladex.ruixiang.personal.activity.bizcardpkg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evladex.ruixiang.R;

public class BizCardTradingRecordDetailActivity_ViewBinding implements Unbinder {
  private BizCardTradingRecordDetailActivity target;

  @UiThread
  public BizCardTradingRecordDetailActivity_ViewBinding(BizCardTradingRecordDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BizCardTradingRecordDetailActivity_ViewBinding(BizCardTradingRecordDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds and type-checks in one step; the description string names the
    // field in the error thrown when either check fails.
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.tvCompanyname = Utils.findRequiredViewAsType(source, R.id.tv_companyname, "field 'tvCompanyname'", TextView.class);
    target.tvPrices = Utils.findRequiredViewAsType(source, R.id.tv_prices, "field 'tvPrices'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvPaytype = Utils.findRequiredViewAsType(source, R.id.tv_paytype, "field 'tvPaytype'", TextView.class);
    target.tvPaycardnum = Utils.findRequiredViewAsType(source, R.id.tv_paycardnum, "field 'tvPaycardnum'", TextView.class);
    target.tvUseraccount = Utils.findRequiredViewAsType(source, R.id.tv_useraccount, "field 'tvUseraccount'", TextView.class);
    target.tvDealtype = Utils.findRequiredViewAsType(source, R.id.tv_dealtype, "field 'tvDealtype'", TextView.class);
    target.tvPaytime = Utils.findRequiredViewAsType(source, R.id.tv_paytime, "field 'tvPaytime'", TextView.class);
    target.tvOrdernumber = Utils.findRequiredViewAsType(source, R.id.tv_ordernumber, "field 'tvOrdernumber'", TextView.class);
    target.rlUseraccount = Utils.findRequiredViewAsType(source, R.id.rl_useraccount, "field 'rlUseraccount'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BizCardTradingRecordDetailActivity target = this.target;
    // The target is cleared before the fields, so this check catches any repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind.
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
    target.rlUseraccount = null;
  }
}

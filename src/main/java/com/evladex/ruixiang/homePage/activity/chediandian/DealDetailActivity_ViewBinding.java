/*
 * Binds the views of DealDetailActivity's layout to the activity's fields with ButterKnife
 * lookups, sends the home button's clicks to the activity's onViewClicked, and undoes both in
 * unbind. The two-argument constructor does all the lookups. The one-argument constructor passes
 * the window's decor view as the source. unbind may run only once: it clears target before
 * anything else, so a second call throws IllegalStateException.
 */
package com.evladex.ruixiang.homePage.activity.chediandian;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lai.library.ButtonStyle;
import com.evladex.ruixiang.R;

public class DealDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is how a repeated unbind is detected.
   */
  private DealDetailActivity target;

  /**
   * Kept apart from target.toHomeBtn so that unbind can still remove the click listener after the
   * activity's field has been set to null.
   */
  private View toHomeBtnView;

  @UiThread
  public DealDetailActivity_ViewBinding(DealDetailActivity target) {
    // The decor view is the root of the whole window, so each id below is searched for across the
    // activity's full content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DealDetailActivity_ViewBinding(final DealDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws with a message naming the field if the id is missing or the view
    // has another type, so the layout must contain every one of these ids.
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
    View view;
    // Found once as a plain View and then cast, because the same view serves both the field and
    // the click binding.
    view = Utils.findRequiredView(source, R.id.btn_to_home, "field 'toHomeBtn' and method 'onViewClicked'");
    target.toHomeBtn = Utils.castView(view, R.id.btn_to_home, "field 'toHomeBtn'", ButtonStyle.class);
    toHomeBtnView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a fast double
    // tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userRl = Utils.findRequiredViewAsType(source, R.id.rl_useraccount, "field 'userRl'", RelativeLayout.class);
    target.detailRl = Utils.findRequiredViewAsType(source, R.id.rl_detail, "field 'detailRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before the fields are cleared makes any later unbind fail the check
    // above.
    this.target = null;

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
    target.toHomeBtn = null;
    target.userRl = null;
    target.detailRl = null;

    // The anonymous listener captures target, so removing it stops the button from keeping the
    // activity reachable.
    toHomeBtnView.setOnClickListener(null);
    toHomeBtnView = null;
  }
}

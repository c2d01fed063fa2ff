/*
 * Connects MyOrderDetailActivity's annotated view fields and its click handler to the inflated
 * layout. The constructor looks up each view by id, casts it and stores it on the activity, then
 * wires the home button to onViewClicked; unbind reverses this by clearing the fields and the
 * listener. The binding holds both the activity and the button view until unbind, which may run
 * only once.
 */
package com.evladex.ruixiang.personal.activity.myorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lai.library.ButtonStyle;
import com.evladex.ruixiang.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyOrderDetailActivity_ViewBinding implements Unbinder {
  private MyOrderDetailActivity target;

  private View toHomeBtnView;

  @UiThread
  public MyOrderDetailActivity_ViewBinding(MyOrderDetailActivity target) {
    // The one-argument form searches the window's decor view, so the activity's content must
    // already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderDetailActivity_ViewBinding(final MyOrderDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not under source or the view is not of the given
    // class; the quoted text names the field in that error.
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", CircleImageView.class);
    target.tvCompanyname = Utils.findRequiredViewAsType(source, R.id.tv_companyname, "field 'tvCompanyname'", TextView.class);
    target.tvPrices = Utils.findRequiredViewAsType(source, R.id.tv_prices, "field 'tvPrices'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvPaytype = Utils.findRequiredViewAsType(source, R.id.tv_paytype, "field 'tvPaytype'", TextView.class);
    target.tvPaycardnum = Utils.findRequiredViewAsType(source, R.id.tv_paycardnum, "field 'tvPaycardnum'", TextView.class);
    target.tvUseraccount = Utils.findRequiredViewAsType(source, R.id.tv_useraccount, "field 'tvUseraccount'", TextView.class);
    target.rlUseraccount = Utils.findRequiredViewAsType(source, R.id.rl_useraccount, "field 'rlUseraccount'", RelativeLayout.class);
    target.tvDealtype = Utils.findRequiredViewAsType(source, R.id.tv_dealtype, "field 'tvDealtype'", TextView.class);
    target.tvPaytime = Utils.findRequiredViewAsType(source, R.id.tv_paytime, "field 'tvPaytime'", TextView.class);
    target.tvOrdernumber = Utils.findRequiredViewAsType(source, R.id.tv_ordernumber, "field 'tvOrdernumber'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.btn_to_home, "field 'toHomeBtn' and method 'onViewClicked'");
    target.toHomeBtn = Utils.castView(view, R.id.btn_to_home, "field 'toHomeBtn'", ButtonStyle.class);
    // The button view is kept so that unbind can remove its listener after the activity's field
    // has been cleared.
    toHomeBtnView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderDetailActivity target = this.target;
    // A second call to unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivType = null;
    target.tvCompanyname = null;
    target.tvPrices = null;
    target.tvStatus = null;
    target.tvPaytype = null;
    target.tvPaycardnum = null;
    target.tvUseraccount = null;
    target.rlUseraccount = null;
    target.tvDealtype = null;
    target.tvPaytime = null;
    target.tvOrdernumber = null;
    target.toHomeBtn = null;

    toHomeBtnView.setOnClickListener(null);
    toHomeBtnView = null;
  }
}

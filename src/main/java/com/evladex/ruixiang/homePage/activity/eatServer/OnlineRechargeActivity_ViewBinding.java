/*
 * Connects OnlineRechargeActivity's view fields to the views in its layout and routes clicks on
 * three views to the activity's onViewClicked. The constructor looks up each required view by id
 * inside a source view, casts it to the field's type and stores it. It wraps each click target in
 * a DebouncingOnClickListener. unbind reverses this by nulling every bound field and removing the
 * three listeners. It may run only once per binding.
 */
package com.evladex.ruixiang.homePage.activity.eatServer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lai.library.ButtonStyle;
import com.evladex.ruixiang.R;

public class OnlineRechargeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private OnlineRechargeActivity target;

  /**
   * The click targets are kept so unbind can remove their listeners.
   */
  private View confirmRechargeView;
  private View confirmView;
  private View cancelView;

  @UiThread
  public OnlineRechargeActivity_ViewBinding(OnlineRechargeActivity target) {
    // By default the whole activity window is searched, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineRechargeActivity_ViewBinding(final OnlineRechargeActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has the wrong type; the quoted text names
    // the field in that error.
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.rvPaytype = Utils.findRequiredViewAsType(source, R.id.rv_paytype, "field 'rvPaytype'", RecyclerView.class);
    // This button is both a field and a click target, so it is found once, cast separately and
    // kept for unbind.
    View view = Utils.findRequiredView(source, R.id.btn_confirm_recharge, "field 'btnConfirmRecharge' and method 'onViewClicked'");
    target.btnConfirmRecharge = Utils.castView(view, R.id.btn_confirm_recharge, "field 'btnConfirmRecharge'", ButtonStyle.class);
    confirmRechargeView = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap
    // makes one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.payRl = Utils.findRequiredViewAsType(source, R.id.rl_pay, "field 'payRl'", RelativeLayout.class);
    target.wxPayTv = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'wxPayTv'", TextView.class);
    target.hjkPayTv = Utils.findRequiredViewAsType(source, R.id.tv_hjk_price, "field 'hjkPayTv'", TextView.class);
    target.slkPayTv = Utils.findRequiredViewAsType(source, R.id.tv_slk_price, "field 'slkPayTv'", TextView.class);
    target.thPayTv = Utils.findRequiredViewAsType(source, R.id.tv_th_price, "field 'thPayTv'", TextView.class);
    target.jcPayTv = Utils.findRequiredViewAsType(source, R.id.tv_jc_price, "field 'jcPayTv'", TextView.class);
    target.mainPayTv = Utils.findRequiredViewAsType(source, R.id.tv_main_price, "field 'mainPayTv'", TextView.class);
    target.totalPayTv = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'totalPayTv'", TextView.class);
    target.methodLl = Utils.findRequiredViewAsType(source, R.id.ll_method, "field 'methodLl'", LinearLayout.class);
    // The confirm and cancel views are only click targets and have no field in the activity.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    cancelView = view;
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
    OnlineRechargeActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMoney = null;
    target.tvCard = null;
    target.tvDiscount = null;
    target.rvPaytype = null;
    target.btnConfirmRecharge = null;
    target.payRl = null;
    target.wxPayTv = null;
    target.hjkPayTv = null;
    target.slkPayTv = null;
    target.thPayTv = null;
    target.jcPayTv = null;
    target.mainPayTv = null;
    target.totalPayTv = null;
    target.methodLl = null;

    // Removing the listeners stops the views from calling into the activity after the fields are
    // cleared.
    confirmRechargeView.setOnClickListener(null);
    confirmRechargeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}

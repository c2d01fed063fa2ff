/*
 * Binds the balance screen's views to its activity. The constructor looks up the balance text,
 * both buttons and the record list by id, and fails if any view is missing or has the wrong type.
 * Both buttons get debounced listeners that pass the clicked view to onViewClicked, which tells
 * the buttons apart by id. unbind nulls the four fields and removes both listeners, and it throws
 * if called a second time.
 */
package com.evladex.ruixiang.personal.activity.blackgoldcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lai.library.ButtonStyle;
import com.evladex.ruixiang.R;

public class BlackGoldCardBalanceActivity_ViewBinding implements Unbinder {
  private BlackGoldCardBalanceActivity target;

  /**
   * The button views are stored separately from the target's fields, so unbind can still reach
   * them after those fields are nulled.
   */
  private View btnQuickPayView;

  private View btnOnlineRechargeView;

  @UiThread
  public BlackGoldCardBalanceActivity_ViewBinding(BlackGoldCardBalanceActivity target) {
    // Uses the decor view, so the layout must already be set when binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlackGoldCardBalanceActivity_ViewBinding(final BlackGoldCardBalanceActivity target,
      View source) {
    this.target = target;

    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.btn_quick_pay, "field 'btnQuickPay' and method 'onViewClicked'");
    target.btnQuickPay = Utils.castView(view, R.id.btn_quick_pay, "field 'btnQuickPay'", ButtonStyle.class);
    btnQuickPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The local variable is reused for the second button; the first button's listener is already
    // attached, so reassigning the variable does not affect it.
    view = Utils.findRequiredView(source, R.id.btn_online_recharge, "field 'btnOnlineRecharge' and method 'onViewClicked'");
    target.btnOnlineRecharge = Utils.castView(view, R.id.btn_online_recharge, "field 'btnOnlineRecharge'", ButtonStyle.class);
    btnOnlineRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvBalance = Utils.findRequiredViewAsType(source, R.id.rv_balance, "field 'rvBalance'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlackGoldCardBalanceActivity target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalance = null;
    target.btnQuickPay = null;
    target.btnOnlineRecharge = null;
    target.rvBalance = null;

    btnQuickPayView.setOnClickListener(null);
    btnQuickPayView = null;
    btnOnlineRechargeView.setOnClickListener(null);
    btnOnlineRechargeView = null;
  }
}

/*
 * Wires PayActivity's fields and click handlers to views under a root view, by default the
 * window's decor view. The constructor assigns each annotated field and attaches debounced
 * listeners to the cancel and confirm views that call onViewClicked, and unbind clears them all.
 */
package com.evladex.ruixiang.homePage.activity.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evladex.ruixiang.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  private View tvCancelView;
  private View btnConfirmView;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // Uses the activity's decor view as the search root, so every id must be inside the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has a different type; the
    // description string names the field in that error.
    target.priceRl = Utils.findRequiredViewAsType(source, R.id.rl_price, "field 'priceRl'", RelativeLayout.class);
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iconIv'", CircleImageView.class);
    target.wxPayTv = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'wxPayTv'", TextView.class);
    target.hjkPayTv = Utils.findRequiredViewAsType(source, R.id.tv_hjk_price, "field 'hjkPayTv'", TextView.class);
    target.slkPayTv = Utils.findRequiredViewAsType(source, R.id.tv_slk_price, "field 'slkPayTv'", TextView.class);
    target.thPayTv = Utils.findRequiredViewAsType(source, R.id.tv_th_price, "field 'thPayTv'", TextView.class);
    target.mainPayTv = Utils.findRequiredViewAsType(source, R.id.tv_main_price, "field 'mainPayTv'", TextView.class);
    target.jcPayTv = Utils.findRequiredViewAsType(source, R.id.tv_jc_price, "field 'jcPayTv'", TextView.class);
    target.totalPayTv = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'totalPayTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirmView = view;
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
    PayActivity target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.priceRl = null;
    target.iconIv = null;
    target.wxPayTv = null;
    target.hjkPayTv = null;
    target.slkPayTv = null;
    target.thPayTv = null;
    target.mainPayTv = null;
    target.jcPayTv = null;
    target.totalPayTv = null;

    // Removing the listeners drops their reference to target, so the cleared views no longer reach
    // the activity.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}

/*
 * Connects the payment-code screen's widget fields and click handling to a view tree. The
 * constructor looks up each required view by id and assigns it to the matching field on the target
 * activity. It then attaches debounced click listeners to three views, and all three forward to
 * the activity's single onViewClicked handler. unbind reverses this by clearing the fields and
 * listeners, and it may be called only once per binding.
 */
package com.evladex.ruixiang.homePage.activity.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evladex.ruixiang.R;

public class PaymentCodeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind call is detected.
   */
  private PaymentCodeActivity target;

  /**
   * Views that get listeners are kept here so unbind can detach those listeners later.
   */
  private View rlMethodConfirmView;

  private View tvCancelView;

  private View btnConfirmView;

  @UiThread
  public PaymentCodeActivity_ViewBinding(PaymentCodeActivity target) {
    // Using the window's decor view as the source lets every lookup search the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentCodeActivity_ViewBinding(final PaymentCodeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the quoted field text if the id is absent or the view
    // has another type, so the layout must contain every one of these ids.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mMoneyTv = Utils.findRequiredViewAsType(source, R.id.tv_left_money, "field 'mMoneyTv'", TextView.class);
    target.mIconIv = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIconIv'", ImageView.class);
    target.barcodeTv = Utils.findRequiredViewAsType(source, R.id.tv_barcode, "field 'barcodeTv'", TextView.class);
    target.leftTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_left_time, "field 'leftTimeTv'", TextView.class);
    target.barcodeIv = Utils.findRequiredViewAsType(source, R.id.iv_barcode, "field 'barcodeIv'", ImageView.class);
    target.qrcodeIv = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'qrcodeIv'", ImageView.class);
    target.payRl = Utils.findRequiredViewAsType(source, R.id.rl_pay, "field 'payRl'", RelativeLayout.class);
    target.wxPayTv = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'wxPayTv'", TextView.class);
    target.hjkPayTv = Utils.findRequiredViewAsType(source, R.id.tv_hjk_price, "field 'hjkPayTv'", TextView.class);
    target.slkPayTv = Utils.findRequiredViewAsType(source, R.id.tv_slk_price, "field 'slkPayTv'", TextView.class);
    target.thPayTv = Utils.findRequiredViewAsType(source, R.id.tv_th_price, "field 'thPayTv'", TextView.class);
    target.mainPayTv = Utils.findRequiredViewAsType(source, R.id.tv_main_price, "field 'mainPayTv'", TextView.class);
    target.jcPayTv = Utils.findRequiredViewAsType(source, R.id.tv_jc_price, "field 'jcPayTv'", TextView.class);
    target.totalPayTv = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'totalPayTv'", TextView.class);
    target.rgBtn = Utils.findRequiredViewAsType(source, R.id.rg_btn, "field 'rgBtn'", RadioGroup.class);
    // The three clickable views share one handler, and the activity tells them apart by the
    // clicked view's id.
    view = Utils.findRequiredView(source, R.id.rl_method_confirm, "method 'onViewClicked'");
    rlMethodConfirmView = view;
    // Debouncing drops a click that arrives while another click is still being handled, so a fast
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentCodeActivity target = this.target;
    // Clearing target before anything else means a repeated unbind fails fast instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to views after they are released.
    target.mTitleTv = null;
    target.mMoneyTv = null;
    target.mIconIv = null;
    target.barcodeTv = null;
    target.leftTimeTv = null;
    target.barcodeIv = null;
    target.qrcodeIv = null;
    target.payRl = null;
    target.wxPayTv = null;
    target.hjkPayTv = null;
    target.slkPayTv = null;
    target.thPayTv = null;
    target.mainPayTv = null;
    target.jcPayTv = null;
    target.totalPayTv = null;
    target.rgBtn = null;

    // Removing the listeners drops the anonymous listener objects, each of which keeps a reference
    // to the target activity.
    rlMethodConfirmView.setOnClickListener(null);
    rlMethodConfirmView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}

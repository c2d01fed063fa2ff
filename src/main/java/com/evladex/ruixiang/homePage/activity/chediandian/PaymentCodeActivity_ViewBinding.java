/*
 * Binds PaymentCodeActivity's title, barcode text and two image views to their fields with
 * ButterKnife lookups, and clears them again in unbind. There are no click bindings, so unbind
 * only sets the fields to null.
 */
package com.evladex.ruixiang.homePage.activity.chediandian;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evladex.ruixiang.R;

public class PaymentCodeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; its null state makes a second unbind throw.
   */
  private PaymentCodeActivity target;

  @UiThread
  public PaymentCodeActivity_ViewBinding(PaymentCodeActivity target) {
    // Searches the whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentCodeActivity_ViewBinding(PaymentCodeActivity target, View source) {
    this.target = target;

    // tv_title must exist in this layout, or the lookup throws with a message naming mTitleTv.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.barCodeTv = Utils.findRequiredViewAsType(source, R.id.tv_barcode, "field 'barCodeTv'", TextView.class);
    target.barcodeIv = Utils.findRequiredViewAsType(source, R.id.iv_barcode, "field 'barcodeIv'", ImageView.class);
    target.qrcodeIv = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'qrcodeIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.barCodeTv = null;
    target.barcodeIv = null;
    target.qrcodeIv = null;
  }
}

/*
 * Binds the four view fields of CanteenPaymentCodeActivity from the inflated layout and clears
 * them again on unbind. It attaches no listeners, so unbinding only nulls fields.
 */
package com.evladex.ruixiang.homePage.activity.eatServer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evladex.ruixiang.R;

public class CanteenPaymentCodeActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeat call is detected.
   */
  private CanteenPaymentCodeActivity target;

  @UiThread
  public CanteenPaymentCodeActivity_ViewBinding(CanteenPaymentCodeActivity target) {
    // Uses the decor view, so the layout has to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CanteenPaymentCodeActivity_ViewBinding(CanteenPaymentCodeActivity target, View source) {
    this.target = target;

    // Throws when the id is missing or the view found is not a TextView.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.barcodeTv = Utils.findRequiredViewAsType(source, R.id.tv_barcode, "field 'barcodeTv'", TextView.class);
    target.barcodeIv = Utils.findRequiredViewAsType(source, R.id.iv_barcode, "field 'barcodeIv'", ImageView.class);
    target.qrcodeIv = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'qrcodeIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CanteenPaymentCodeActivity target = this.target;
    // Only one unbind per binding is allowed; the second throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.barcodeTv = null;
    target.barcodeIv = null;
    target.qrcodeIv = null;
  }
}

/*
 * Fills a EvcardAdapter.ViewHolder's amount label, root and custom layouts, custom EditText and
 * custom label from an inflated item view, and nulls them on unbind. Missing or mistyped ids throw
 * during construction. A second unbind throws.
 */
package com.evladex.ruixiang.homePage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evladex.ruixiang.R;

public class EvcardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EvcardAdapter.ViewHolder target;

  @UiThread
  public EvcardAdapter$ViewHolder_ViewBinding(EvcardAdapter.ViewHolder target, View source) {
    this.target = target;

    target.amountTv = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'amountTv'", TextView.class);
    target.rootRl = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rootRl'", RelativeLayout.class);
    target.customRl = Utils.findRequiredViewAsType(source, R.id.rl_custom, "field 'customRl'", RelativeLayout.class);
    // The custom amount field must be an EditText under et_custom.
    target.editText = Utils.findRequiredViewAsType(source, R.id.et_custom, "field 'editText'", EditText.class);
    target.customTv = Utils.findRequiredViewAsType(source, R.id.tv_custom, "field 'customTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvcardAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here is what makes a second unbind throw above.
    this.target = null;

    target.amountTv = null;
    target.rootRl = null;
    target.customRl = null;
    target.editText = null;
    target.customTv = null;
  }
}

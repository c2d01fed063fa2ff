/*
 * Binds the row views of a PayMethodAdapter holder and clears them again. The constructor looks up
 * five views in the row by id and stores them in the holder's fields. unbind releases those
 * fields, and it may run only once per binding.
 */
package com.evladex.ruixiang.homePage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evladex.ruixiang.R;

public class PayMethodAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PayMethodAdapter.ViewHolder target;

  @UiThread
  public PayMethodAdapter$ViewHolder_ViewBinding(PayMethodAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception that names the field if the row layout lacks the id or
    // the view has a different type, so the layout and the holder's fields must match.
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iconIv'", ImageView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'typeTv'", TextView.class);
    target.feeTv = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'feeTv'", TextView.class);
    target.selectCb = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'selectCb'", CheckBox.class);
    target.rootRl = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rootRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayMethodAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so the same binding cannot be
    // cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is dropped before the fields are nulled, so this binding keeps no
    // reference to the holder afterwards.
    this.target = null;

    target.iconIv = null;
    target.typeTv = null;
    target.feeTv = null;
    target.selectCb = null;
    target.rootRl = null;
  }
}

/*
 * Fills the five view fields of a ChePayMethodAdapter.ViewHolder, including the selection
 * CheckBox, from an inflated item view, and nulls them on unbind. Each lookup requires the id to
 * exist with the declared type. unbind works once per instance.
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

public class ChePayMethodAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChePayMethodAdapter.ViewHolder target;

  @UiThread
  public ChePayMethodAdapter$ViewHolder_ViewBinding(ChePayMethodAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.iconIv = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iconIv'", ImageView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'typeTv'", TextView.class);
    target.feeTv = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'feeTv'", TextView.class);
    // The checkbox must be a CheckBox under cb_select, or this lookup throws.
    target.selectCb = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'selectCb'", CheckBox.class);
    target.rootRl = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rootRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChePayMethodAdapter.ViewHolder target = this.target;
    // A repeated unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconIv = null;
    target.typeTv = null;
    target.feeTv = null;
    target.selectCb = null;
    target.rootRl = null;
  }
}

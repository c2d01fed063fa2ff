/*
 * Wires the six view fields of a CheListAdapter row holder to the views found under the row's
 * root, and later clears them. The constructor looks up each id and casts it to the field's type.
 * unbind drops the held target first and then nulls each field, so a second unbind call throws.
 */
package com.evladex.ruixiang.homePage.adapter.che;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evladex.ruixiang.R;

public class CheListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields get set; it becomes null after unbind, which marks the bindings as
   * cleared.
   */
  private CheListAdapter.ViewHolder target;

  @UiThread
  public CheListAdapter$ViewHolder_ViewBinding(CheListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required. The description string names the field in the error raised when the
    // id is absent or the view has the wrong type.
    target.picIv = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'picIv'", ImageView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceTv'", TextView.class);
    target.unitTv = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'unitTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.stateBtn = Utils.findRequiredViewAsType(source, R.id.btn_state, "field 'stateBtn'", TextView.class);
    target.rootRl = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rootRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picIv = null;
    target.priceTv = null;
    target.unitTv = null;
    target.nameTv = null;
    target.stateBtn = null;
    target.rootRl = null;
  }
}

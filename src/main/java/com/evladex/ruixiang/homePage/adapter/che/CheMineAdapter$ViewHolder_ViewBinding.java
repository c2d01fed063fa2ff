/*
 * Binds the four view fields of a CheMineAdapter row holder to views under the row root, with the
 * state button taken as a ButtonStyle, and clears them on unbind. unbind may run only once,
 * because a second call finds the target already null and throws IllegalStateException.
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

import com.lai.library.ButtonStyle;
import com.evladex.ruixiang.R;

public class CheMineAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CheMineAdapter.ViewHolder target;

  @UiThread
  public CheMineAdapter$ViewHolder_ViewBinding(CheMineAdapter.ViewHolder target, View source) {
    this.target = target;

    target.picIv = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'picIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    // btn_state must be a ButtonStyle here, because the adapter calls setNormalColor on this
    // field.
    target.stateBtn = Utils.findRequiredViewAsType(source, R.id.btn_state, "field 'stateBtn'", ButtonStyle.class);
    target.rootRl = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rootRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheMineAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picIv = null;
    target.nameTv = null;
    target.stateBtn = null;
    target.rootRl = null;
  }
}

/*
 * Links the four view fields of WalmartMineAdapter.ViewHolder to views in its row layout and
 * clears them on unbind. Each lookup checks the view's class, and a missing or mismatched view
 * fails with the quoted field name. After the first unbind the target is null, so a second unbind
 * throws IllegalStateException.
 */
package com.evladex.ruixiang.homePage.adapter;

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

public class WalmartMineAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WalmartMineAdapter.ViewHolder target;

  @UiThread
  public WalmartMineAdapter$ViewHolder_ViewBinding(WalmartMineAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The lookups run in the same order as the holder's fields; each one fills a field that the
    // adapter's onBindViewHolder reads later.
    target.pictureIv = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'pictureIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.stateBtn = Utils.findRequiredViewAsType(source, R.id.btn_state, "field 'stateBtn'", ButtonStyle.class);
    target.rootRl = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rootRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalmartMineAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pictureIv = null;
    target.nameTv = null;
    target.stateBtn = null;
    target.rootRl = null;
  }
}

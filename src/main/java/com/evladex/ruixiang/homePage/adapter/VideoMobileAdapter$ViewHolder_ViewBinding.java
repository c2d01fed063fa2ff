/*
 * Binds the mobile-number row holder's text view and root layout by id when the holder is created,
 * and unbind clears both fields. ButterKnife.bind creates this object, so the ids must match the
 * holder's @BindView fields.
 */
package com.evladex.ruixiang.homePage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evladex.ruixiang.R;

public class VideoMobileAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VideoMobileAdapter.ViewHolder target;

  @UiThread
  public VideoMobileAdapter$ViewHolder_ViewBinding(VideoMobileAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mobileTv = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mobileTv'", TextView.class);
    target.rootRl = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rootRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoMobileAdapter.ViewHolder target = this.target;
    // A second unbind throws here because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mobileTv = null;
    target.rootRl = null;
  }
}

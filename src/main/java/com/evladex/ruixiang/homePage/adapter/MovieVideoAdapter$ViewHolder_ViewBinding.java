/*
 * Looks up the picture, play icon and root layout of a movie media row and assigns them to
 * MovieVideoAdapter.ViewHolder, then clears them on unbind. The lookup throws if any of the three
 * ids is missing from the inflated view or has another type.
 */
package com.evladex.ruixiang.homePage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evladex.ruixiang.R;

public class MovieVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MovieVideoAdapter.ViewHolder target;

  @UiThread
  public MovieVideoAdapter$ViewHolder_ViewBinding(MovieVideoAdapter.ViewHolder target, View source) {
    this.target = target;

    target.picIv = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'picIv'", ImageView.class);
    target.playIv = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'playIv'", ImageView.class);
    target.rootRl = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rootRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieVideoAdapter.ViewHolder target = this.target;
    // unbind is one-shot: the nulled target makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picIv = null;
    target.playIv = null;
    target.rootRl = null;
  }
}

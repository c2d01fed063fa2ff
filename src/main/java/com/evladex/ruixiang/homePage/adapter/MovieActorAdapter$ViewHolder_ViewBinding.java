/*
 * Binds a movie actor row: finds the name and description TextViews, the picture ImageView and the
 * root RelativeLayout in the row view. It stores them in MovieActorAdapter.ViewHolder and clears
 * them on unbind.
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

import com.evladex.ruixiang.R;

public class MovieActorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MovieActorAdapter.ViewHolder target;

  /**
   * Each lookup throws, citing the quoted field text, if the id is missing or has another view
   * class.
   */
  @UiThread
  public MovieActorAdapter$ViewHolder_ViewBinding(MovieActorAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.actorTv = Utils.findRequiredViewAsType(source, R.id.tv_actor, "field 'actorTv'", TextView.class);
    target.picIv = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'picIv'", ImageView.class);
    target.rootRl = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rootRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieActorAdapter.ViewHolder target = this.target;
    // A cleared target means unbind already ran, so a second call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.actorTv = null;
    target.picIv = null;
    target.rootRl = null;
  }
}

/*
 * Fills a MovieAdapter.ViewHolder's view fields from its row view, and later clears them again.
 * The constructor looks up nine views by id in source and stores each one in the matching holder
 * field. unbind drops the stored holder and sets those same nine fields to null. The holder is
 * kept in target between the two calls, and unbind may run only once.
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

public class MovieAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MovieAdapter.ViewHolder target;

  @UiThread
  public MovieAdapter$ViewHolder_ViewBinding(MovieAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup must find a view of the given class under the id, or it fails with an exception;
    // the quoted field name is the one its message reports.
    target.pictureIv = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'pictureIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'typeTv'", TextView.class);
    target.actorTv = Utils.findRequiredViewAsType(source, R.id.tv_actor, "field 'actorTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'dateTv'", TextView.class);
    target.scoreTv = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'scoreTv'", TextView.class);
    target.stateBtn = Utils.findRequiredViewAsType(source, R.id.btn_state, "field 'stateBtn'", ButtonStyle.class);
    target.versionTv = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'versionTv'", TextView.class);
    target.rootRl = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rootRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws here instead of clearing the holder
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding itself no longer holds the holder.
    this.target = null;

    target.pictureIv = null;
    target.nameTv = null;
    target.typeTv = null;
    target.actorTv = null;
    target.dateTv = null;
    target.scoreTv = null;
    target.stateBtn = null;
    target.versionTv = null;
    target.rootRl = null;
  }
}

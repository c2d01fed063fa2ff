/*
 * Fills a MoviePictureAdapter.ViewHolder's root layout and picture image from its row view by id.
 * unbind clears both fields. A second unbind call throws IllegalStateException, because the first
 * call nulls target.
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

public class MoviePictureAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MoviePictureAdapter.ViewHolder target;

  @UiThread
  public MoviePictureAdapter$ViewHolder_ViewBinding(MoviePictureAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another class, fails here with an exception naming the quoted
    // field.
    target.rootRl = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rootRl'", RelativeLayout.class);
    target.pictureIv = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'pictureIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoviePictureAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootRl = null;
    target.pictureIv = null;
  }
}

/*
 * Looks up the five views of one news row by id and stores them in the holder's fields. unbind
 * later clears those fields. Each lookup is a required one, so a missing id or a view of the wrong
 * class stops binding with an exception instead of leaving a null field.
 */
package com.evladex.ruixiang.interaction.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evladex.ruixiang.R;

public class InteractionNewsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InteractionNewsAdapter.ViewHolder target;

  @UiThread
  public InteractionNewsAdapter$ViewHolder_ViewBinding(InteractionNewsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'type'", TextView.class);
    // itemBg is declared as a plain View, so it needs no cast and any view class with this id is
    // accepted.
    target.itemBg = Utils.findRequiredView(source, R.id.rl_data_bg, "field 'itemBg'");
    target.pictureIv = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'pictureIv'", ImageView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'numTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InteractionNewsAdapter.ViewHolder target = this.target;
    // Only the first call can pass this check, because the next line drops the holder; a second
    // unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.type = null;
    target.itemBg = null;
    target.pictureIv = null;
    target.numTv = null;
  }
}

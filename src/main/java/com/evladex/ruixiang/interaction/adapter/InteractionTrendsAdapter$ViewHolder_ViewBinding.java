/*
 * Finds the five views of one dynamic row by id and assigns them to the holder. unbind nulls them
 * again. A missing id or a view of the wrong class makes binding fail with an exception.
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

public class InteractionTrendsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InteractionTrendsAdapter.ViewHolder target;

  @UiThread
  public InteractionTrendsAdapter$ViewHolder_ViewBinding(InteractionTrendsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'type'", TextView.class);
    // itemBg is declared as View, so this lookup does no type check.
    target.itemBg = Utils.findRequiredView(source, R.id.rl_data_bg, "field 'itemBg'");
    target.commentNumTv = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'commentNumTv'", TextView.class);
    target.picIv = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'picIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InteractionTrendsAdapter.ViewHolder target = this.target;
    // Because target is cleared just below, this throws on any call after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.type = null;
    target.itemBg = null;
    target.commentNumTv = null;
    target.picIv = null;
  }
}

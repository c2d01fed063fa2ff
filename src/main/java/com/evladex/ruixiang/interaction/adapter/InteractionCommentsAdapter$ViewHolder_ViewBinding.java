/*
 * Looks up the ten views of one comment row by id and stores them in the row holder's fields, then
 * nulls those fields on unbind. Binding happens once, when the holder is created. unbind drops the
 * holder reference before clearing, so any later call to unbind throws instead of clearing twice.
 */
package com.evladex.ruixiang.interaction.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evladex.ruixiang.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class InteractionCommentsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InteractionCommentsAdapter.ViewHolder target;

  @UiThread
  public InteractionCommentsAdapter$ViewHolder_ViewBinding(InteractionCommentsAdapter.ViewHolder target, View source) {
    this.target = target;

    // The row background is kept as a plain View, so it is fetched without a type check. Every
    // other field is looked up with its class and throws if the id is missing or the view has a
    // different type.
    target.itemBg = Utils.findRequiredView(source, R.id.rl_data_bg, "field 'itemBg'");
    target.picIv = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'picIv'", CircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTv'", TextView.class);
    // The like count shares its id with the header's click count. The two never clash, because
    // each binding searches only its own row view.
    target.numTv = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'numTv'", TextView.class);
    target.zanIv = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'zanIv'", ImageView.class);
    target.commentTv = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'commentTv'", TextView.class);
    target.replyRl = Utils.findRequiredViewAsType(source, R.id.rl_reply, "field 'replyRl'", RelativeLayout.class);
    target.replyTv = Utils.findRequiredViewAsType(source, R.id.tv_reply_content, "field 'replyTv'", TextView.class);
    target.floorTv = Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'floorTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InteractionCommentsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemBg = null;
    target.picIv = null;
    target.nameTv = null;
    target.timeTv = null;
    target.numTv = null;
    target.zanIv = null;
    target.commentTv = null;
    target.replyRl = null;
    target.replyTv = null;
    target.floorTv = null;
  }
}

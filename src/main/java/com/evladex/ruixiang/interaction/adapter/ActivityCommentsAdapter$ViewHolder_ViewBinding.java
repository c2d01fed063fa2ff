/*
 * Binds the nine views of an ActivityCommentsAdapter.ViewHolder row by id and releases them in
 * unbind. unbind may run only once; calling it again throws IllegalStateException because target
 * was already set to null.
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

public class ActivityCommentsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActivityCommentsAdapter.ViewHolder target;

  @UiThread
  public ActivityCommentsAdapter$ViewHolder_ViewBinding(ActivityCommentsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // rl_data_bg is taken as a plain View with no type check, since the adapter only attaches a
    // click listener to it.
    target.itemBg = Utils.findRequiredView(source, R.id.rl_data_bg, "field 'itemBg'");
    // iv_pic must be a CircleImageView in item_interaction_comment, or findRequiredViewAsType
    // throws when the holder is created.
    target.picIv = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'picIv'", CircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'numTv'", TextView.class);
    target.zanIv = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'zanIv'", ImageView.class);
    target.commentTv = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'commentTv'", TextView.class);
    // The reply container and its text are bound separately: the adapter hides the container when
    // a comment has no reply and writes text only into replyTv.
    target.replyRl = Utils.findRequiredViewAsType(source, R.id.rl_reply, "field 'replyRl'", RelativeLayout.class);
    target.replyTv = Utils.findRequiredViewAsType(source, R.id.tv_reply_content, "field 'replyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityCommentsAdapter.ViewHolder target = this.target;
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
  }
}

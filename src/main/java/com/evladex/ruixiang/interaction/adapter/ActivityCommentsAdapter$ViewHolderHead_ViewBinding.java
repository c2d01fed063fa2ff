/*
 * Fills the five header fields of ActivityCommentsAdapter.ViewHolderHead from a row view by id,
 * and unbind sets them back to null. A second unbind throws IllegalStateException because target
 * is already null.
 */
package com.evladex.ruixiang.interaction.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evladex.ruixiang.R;

public class ActivityCommentsAdapter$ViewHolderHead_ViewBinding implements Unbinder {
  private ActivityCommentsAdapter.ViewHolderHead target;

  @UiThread
  public ActivityCommentsAdapter$ViewHolderHead_ViewBinding(ActivityCommentsAdapter.ViewHolderHead target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    // The tv_num view goes into clickNumTv here, while the row holder binds the same id to numTv.
    target.clickNumTv = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'clickNumTv'", TextView.class);
    target.commentNumTv = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'commentNumTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'dateTv'", TextView.class);
    // The webview id must be a WebView in the inflated layout, or binding throws.
    target.content = Utils.findRequiredViewAsType(source, R.id.webview, "field 'content'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityCommentsAdapter.ViewHolderHead target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.clickNumTv = null;
    target.commentNumTv = null;
    target.dateTv = null;
    target.content = null;
  }
}

/*
 * Fills the five view fields of the comment list's header holder from its inflated layout and
 * clears them again on unbind. The constructor needs the header row's root view. unbind works only
 * once, because the first call drops the target reference.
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

public class InteractionCommentsAdapter$ViewHolderHead_ViewBinding implements Unbinder {
  private InteractionCommentsAdapter.ViewHolderHead target;

  @UiThread
  public InteractionCommentsAdapter$ViewHolderHead_ViewBinding(InteractionCommentsAdapter.ViewHolderHead target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or if the view found is not of the
    // named type. A layout change therefore shows up here, when the holder is bound.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.clickNumTv = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'clickNumTv'", TextView.class);
    target.commentNumTv = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'commentNumTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'dateTv'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.webview, "field 'content'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InteractionCommentsAdapter.ViewHolderHead target = this.target;
    // A second unbind finds the target already cleared and fails here instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.clickNumTv = null;
    target.commentNumTv = null;
    target.dateTv = null;
    target.content = null;
  }
}

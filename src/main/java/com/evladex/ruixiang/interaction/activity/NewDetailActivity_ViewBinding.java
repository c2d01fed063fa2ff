/*
 * Connects NewDetailActivity to its layout. The one-argument constructor searches the window's
 * decor view, fills the RecyclerView and comment EditText fields by id, and sends send-button
 * clicks through a DebouncingOnClickListener to onViewClicked. unbind clears those fields and the
 * click listener, and it throws if called a second time.
 */
package com.evladex.ruixiang.interaction.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evladex.ruixiang.R;

public class NewDetailActivity_ViewBinding implements Unbinder {
  private NewDetailActivity target;

  private View tvSendView;

  @UiThread
  public NewDetailActivity_ViewBinding(NewDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewDetailActivity_ViewBinding(final NewDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, so a
    // layout mismatch fails at binding time.
    target.recyview = Utils.findRequiredViewAsType(source, R.id.recyview, "field 'recyview'", RecyclerView.class);
    target.commentEt = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'commentEt'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyview = null;
    target.commentEt = null;

    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}

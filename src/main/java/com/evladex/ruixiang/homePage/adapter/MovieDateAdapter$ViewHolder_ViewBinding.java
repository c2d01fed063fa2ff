/*
 * Fills a MovieDateAdapter.ViewHolder's line image, date text and root layout from its row view by
 * id. unbind later sets those three fields to null. unbind may run only once: the first call nulls
 * target, so a second call throws IllegalStateException.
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

public class MovieDateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MovieDateAdapter.ViewHolder target;

  @UiThread
  public MovieDateAdapter$ViewHolder_ViewBinding(MovieDateAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another class, fails here with an exception naming the quoted
    // field.
    target.lineIv = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'lineIv'", ImageView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'dateTv'", TextView.class);
    target.rootRl = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rootRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieDateAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineIv = null;
    target.dateTv = null;
    target.rootRl = null;
  }
}

/*
 * Binds MovieTheatreActivity's two RecyclerView fields to the views with those ids under the given
 * root, by default the window's decor view, and unbind nulls them again.
 */
package com.evladex.ruixiang.homePage.activity.maoyan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evladex.ruixiang.R;

public class MovieTheatreActivity_ViewBinding implements Unbinder {
  private MovieTheatreActivity target;

  @UiThread
  public MovieTheatreActivity_ViewBinding(MovieTheatreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MovieTheatreActivity_ViewBinding(MovieTheatreActivity target, View source) {
    this.target = target;

    // A missing id, or a view that is not a RecyclerView, throws at bind time rather than failing
    // later.
    target.mDateRv = Utils.findRequiredViewAsType(source, R.id.rv_date, "field 'mDateRv'", RecyclerView.class);
    target.mTheatreListRv = Utils.findRequiredViewAsType(source, R.id.rv_theatre_list, "field 'mTheatreListRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieTheatreActivity target = this.target;
    // A second unbind throws, because target is already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDateRv = null;
    target.mTheatreListRv = null;
  }
}

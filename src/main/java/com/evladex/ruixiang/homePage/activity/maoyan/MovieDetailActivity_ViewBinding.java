/*
 * Connects MovieDetailActivity's annotated fields and its confirm button to the views of a layout:
 * the constructor looks up each view by id under the given root and stores it in the activity, and
 * unbind later nulls those fields and detaches the click listener. The constructor has to run
 * after the activity's layout is set, since every lookup is required to succeed.
 */
package com.evladex.ruixiang.homePage.activity.maoyan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evladex.ruixiang.R;
import com.evladex.ruixiang.homePage.view.ExpandableTextView;

public class MovieDetailActivity_ViewBinding implements Unbinder {
  private MovieDetailActivity target;

  private View btnConfirmView;

  @UiThread
  public MovieDetailActivity_ViewBinding(MovieDetailActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MovieDetailActivity_ViewBinding(final MovieDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.bgIv = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'bgIv'", ImageView.class);
    target.picIv = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'picIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.egNameTv = Utils.findRequiredViewAsType(source, R.id.tv_eg_name, "field 'egNameTv'", TextView.class);
    target.type3dTv = Utils.findRequiredViewAsType(source, R.id.tv_3d_type, "field 'type3dTv'", TextView.class);
    target.imaxTv = Utils.findRequiredViewAsType(source, R.id.tv_imax, "field 'imaxTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'typeTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'dateTv'", TextView.class);
    target.expandableTextView = Utils.findRequiredViewAsType(source, R.id.expandable_text, "field 'expandableTextView'", ExpandableTextView.class);
    target.actorsRv = Utils.findRequiredViewAsType(source, R.id.rv_actors, "field 'actorsRv'", RecyclerView.class);
    target.pictureRv = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'pictureRv'", RecyclerView.class);
    btnConfirmView = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    // The debouncing listener drops further clicks until it re-enables itself, so a quick double
    // tap calls onViewClicked only once.
    btnConfirmView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw instead of running twice.
    this.target = null;

    target.bgIv = null;
    target.picIv = null;
    target.nameTv = null;
    target.egNameTv = null;
    target.type3dTv = null;
    target.imaxTv = null;
    target.typeTv = null;
    target.timeTv = null;
    target.dateTv = null;
    target.expandableTextView = null;
    target.actorsRv = null;
    target.pictureRv = null;

    // Removing the listener drops the button's reference back to this binding and the activity.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}

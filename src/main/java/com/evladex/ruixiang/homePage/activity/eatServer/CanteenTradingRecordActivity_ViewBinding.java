/*
 * Binds CanteenTradingRecordActivity's views and its click handler to the inflated layout. The
 * time filter, the search icon and the search button are looked up once and cast into the
 * activity's fields. They are also kept here and given debounced listeners that all call
 * onViewClicked. The other six views are only looked up and stored. unbind nulls the nine activity
 * fields, removes the three listeners and refuses a second call.
 */
package com.evladex.ruixiang.homePage.activity.eatServer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evladex.ruixiang.R;

public class CanteenTradingRecordActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a repeat unbind throws.
   */
  private CanteenTradingRecordActivity target;

  /**
   * Kept so unbind can remove its listener; the same view is also stored into the activity's
   * field.
   */
  private View tvTimefilterView;

  private View ivSearchView;

  private View tvSearchActionView;

  @UiThread
  public CanteenTradingRecordActivity_ViewBinding(CanteenTradingRecordActivity target) {
    // Looks views up under the decor view, so the content view has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CanteenTradingRecordActivity_ViewBinding(final CanteenTradingRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // Lookup and cast are split so one view serves both the field and the listener; a missing id
    // or a wrong type throws with the given description.
    view = Utils.findRequiredView(source, R.id.tv_timefilter, "field 'tvTimefilter' and method 'onViewClicked'");
    target.tvTimefilter = Utils.castView(view, R.id.tv_timefilter, "field 'tvTimefilter'", TextView.class);
    tvTimefilterView = view;
    // The debouncing listener suppresses rapid repeat clicks, so one quick double tap opens the
    // picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use the combined lookup and cast.
    target.ivTimefilter = Utils.findRequiredViewAsType(source, R.id.iv_timefilter, "field 'ivTimefilter'", ImageView.class);
    target.rvBizcardRecord = Utils.findRequiredViewAsType(source, R.id.rv_bizcard_record, "field 'rvBizcardRecord'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SwipeRefreshLayout.class);
    target.etSearchmsg = Utils.findRequiredViewAsType(source, R.id.et_searchmsg, "field 'etSearchmsg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search_action, "field 'tvSearchAction' and method 'onViewClicked'");
    target.tvSearchAction = Utils.castView(view, R.id.tv_search_action, "field 'tvSearchAction'", TextView.class);
    tvSearchActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSearchFrame = Utils.findRequiredViewAsType(source, R.id.ll_search_frame, "field 'llSearchFrame'", LinearLayout.class);
    target.emptyLl = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'emptyLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CanteenTradingRecordActivity target = this.target;
    // Stops a second unbind from nulling fields on a target that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTimefilter = null;
    target.ivSearch = null;
    target.ivTimefilter = null;
    target.rvBizcardRecord = null;
    target.refreshlayout = null;
    target.etSearchmsg = null;
    target.tvSearchAction = null;
    target.llSearchFrame = null;
    target.emptyLl = null;

    // Detaching the listeners drops the views' references back to the activity.
    tvTimefilterView.setOnClickListener(null);
    tvTimefilterView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    tvSearchActionView.setOnClickListener(null);
    tvSearchActionView = null;
  }
}

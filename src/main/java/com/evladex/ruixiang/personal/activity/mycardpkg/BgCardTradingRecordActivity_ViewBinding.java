/*
 * Connects BgCardTradingRecordActivity to its layout. Each bound field is looked up in the source
 * view and cast to its type. Clicks on the time filter, the search icon and the search action go
 * through debouncing listeners to onViewClicked. unbind reverses this: it nulls the fields and
 * removes the three listeners.
 */
package com.evladex.ruixiang.personal.activity.mycardpkg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evladex.ruixiang.R;

public class BgCardTradingRecordActivity_ViewBinding implements Unbinder {
  private BgCardTradingRecordActivity target;

  /**
   * Kept only so that unbind can detach their click listeners.
   */
  private View tvTimefilterView;
  private View ivSearchView;
  private View tvSearchActionView;

  @UiThread
  public BgCardTradingRecordActivity_ViewBinding(BgCardTradingRecordActivity target) {
    // In the activity form, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BgCardTradingRecordActivity_ViewBinding(final BgCardTradingRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming the field and method when the id is absent, so
    // binding stops at the first missing view.
    view = Utils.findRequiredView(source, R.id.tv_timefilter, "field 'tvTimefilter' and method 'onViewClicked'");
    target.tvTimefilter = Utils.castView(view, R.id.tv_timefilter, "field 'tvTimefilter'", TextView.class);
    tvTimefilterView = view;
    // Swallows rapid repeat clicks, then passes the view to onViewClicked, which switches on its
    // id.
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
    // ivTimefilter and etSearchmsg are bound without a click listener.
    target.ivTimefilter = Utils.findRequiredViewAsType(source, R.id.iv_timefilter, "field 'ivTimefilter'", ImageView.class);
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
    target.rvBizcardRecord = Utils.findRequiredViewAsType(source, R.id.rv_bizcard_record, "field 'rvBizcardRecord'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BgCardTradingRecordActivity target = this.target;
    // A second unbind throws instead of silently nulling an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTimefilter = null;
    target.ivSearch = null;
    target.ivTimefilter = null;
    target.etSearchmsg = null;
    target.tvSearchAction = null;
    target.rvBizcardRecord = null;
    target.refreshlayout = null;

    // Removing the listeners drops their hold on target, so the views no longer reach the
    // activity.
    tvTimefilterView.setOnClickListener(null);
    tvTimefilterView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    tvSearchActionView.setOnClickListener(null);
    tvSearchActionView = null;
  }
}

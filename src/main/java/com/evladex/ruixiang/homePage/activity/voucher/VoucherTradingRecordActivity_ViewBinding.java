/*
 * Connects the @BindView fields of VoucherTradingRecordActivity and sends clicks on tv_timefilter,
 * iv_search and tv_search_action to its onViewClicked, which switches on the view id. Each
 * clickable view is also kept in a field of its own so that unbind can remove its listener. The
 * listeners are DebouncingOnClickListener, which filters out rapid repeated clicks. unbind may run
 * only once.
 */
package com.evladex.ruixiang.homePage.activity.voucher;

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

public class VoucherTradingRecordActivity_ViewBinding implements Unbinder {
  private VoucherTradingRecordActivity target;

  private View tvTimefilterView;
  private View ivSearchView;
  private View tvSearchActionView;

  @UiThread
  public VoucherTradingRecordActivity_ViewBinding(VoucherTradingRecordActivity target) {
    // Searches the whole window, starting from the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoucherTradingRecordActivity_ViewBinding(final VoucherTradingRecordActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener; the message names both uses, so an
    // error for a missing view shows what needed it.
    view = Utils.findRequiredView(source, R.id.tv_timefilter, "field 'tvTimefilter' and method 'onViewClicked'");
    target.tvTimefilter = Utils.castView(view, R.id.tv_timefilter, "field 'tvTimefilter'", TextView.class);
    tvTimefilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so the switch in onViewClicked receives the matching id.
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
    // Views without a click method need only a typed lookup and no stored reference.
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
    VoucherTradingRecordActivity target = this.target;
    // A second call throws, because the first one sets target to null.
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

    // The listeners capture target, so removing them drops the views' references to the activity.
    tvTimefilterView.setOnClickListener(null);
    tvTimefilterView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    tvSearchActionView.setOnClickListener(null);
    tvSearchActionView = null;
  }
}

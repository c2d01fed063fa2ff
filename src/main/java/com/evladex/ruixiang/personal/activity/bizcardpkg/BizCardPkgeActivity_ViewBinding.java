/*
 * Fills the activity's five view fields from the window's decor view or a given source, sends
 * tv_buybizcard clicks to onViewClicked, and on unbind clears the fields and removes that click
 * listener.
 */
package com.evladex.ruixiang.personal.activity.bizcardpkg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evladex.ruixiang.R;

public class BizCardPkgeActivity_ViewBinding implements Unbinder {
  private BizCardPkgeActivity target;

  /**
   * Kept only so unbind can detach the click listener it installs.
   */
  private View tvBuybizcardView;

  @UiThread
  public BizCardPkgeActivity_ViewBinding(BizCardPkgeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BizCardPkgeActivity_ViewBinding(final BizCardPkgeActivity target, View source) {
    this.target = target;

    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.rvCardpackage = Utils.findRequiredViewAsType(source, R.id.rv_cardpackage, "field 'rvCardpackage'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SwipeRefreshLayout.class);
    target.tvBizcardCount = Utils.findRequiredViewAsType(source, R.id.tv_bizcard_count, "field 'tvBizcardCount'", TextView.class);
    // The description names both the field and the click method, so a missing view reports
    // everything that needed it.
    View view = Utils.findRequiredView(source, R.id.tv_buybizcard, "field 'tvBuybizcard' and method 'onViewClicked'");
    target.tvBuybizcard = Utils.castView(view, R.id.tv_buybizcard, "field 'tvBuybizcard'", TextView.class);
    tvBuybizcardView = view;
    // ButterKnife's debouncing listener drops a click that follows another too quickly, so rapid
    // taps don't open the buy screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BizCardPkgeActivity target = this.target;
    // Target is nulled on first unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.rvCardpackage = null;
    target.refreshlayout = null;
    target.tvBizcardCount = null;
    target.tvBuybizcard = null;

    // Removing the listener drops its reference to the activity before the view reference is
    // cleared.
    tvBuybizcardView.setOnClickListener(null);
    tvBuybizcardView = null;
  }
}

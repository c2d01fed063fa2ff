/*
 * Binds and clears the seven view fields HotSearchActivity uses. The constructor looks up each id
 * in a source view and casts it to the field's type, and unbind nulls them all. unbind works only
 * once per binding, and each lookup is for a required view, so a layout without one of these ids
 * fails at bind time instead of leaving a field null.
 */
package com.evladex.ruixiang.homePage.activity.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.homePage.view.flowlayout.TagFlowLayout;

public class HotSearchActivity_ViewBinding implements Unbinder {
  private HotSearchActivity target;

  @UiThread
  public HotSearchActivity_ViewBinding(HotSearchActivity target) {
    // The decor view is used as the search root, so every id can be found anywhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotSearchActivity_ViewBinding(HotSearchActivity target, View source) {
    this.target = target;

    // Each expected type must match the view in the layout, or the typed lookup fails; the quoted
    // field name is what an error would show.
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'mFlowLayout'", TagFlowLayout.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchEt'", EditText.class);
    target.cancelTv = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'cancelTv'", TextView.class);
    target.hotSearchTv = Utils.findRequiredViewAsType(source, R.id.tv_hot_search, "field 'hotSearchTv'", TextView.class);
    target.noDataTv = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'noDataTv'", TextView.class);
    target.shopRv = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'shopRv'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotSearchActivity target = this.target;
    // Clearing target before the fields means a repeated unbind throws here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all seven fields drops the activity's references to the views; code that runs later
    // and reads a field gets null.
    target.mFlowLayout = null;
    target.searchEt = null;
    target.cancelTv = null;
    target.hotSearchTv = null;
    target.noDataTv = null;
    target.shopRv = null;
    target.swipeToLoadLayout = null;
  }
}

/*
 * Connects WalmartDetailActivity's view fields and its click handler to the views of its layout.
 * The constructor finds each required view under the root, casts it to the field's type and stores
 * it in the activity. The minus, plus and buy views are also wired to onViewClicked and kept here.
 * unbind clears the activity's fields and those listeners, and it can succeed only once.
 */
package com.evladex.ruixiang.homePage.activity.walmart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evladex.ruixiang.R;

public class WalmartDetailActivity_ViewBinding implements Unbinder {
  private WalmartDetailActivity target;

  private View tvJianView;

  private View tvAddView;

  private View tvBuyView;

  @UiThread
  public WalmartDetailActivity_ViewBinding(WalmartDetailActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalmartDetailActivity_ViewBinding(final WalmartDetailActivity target, View source) {
    this.target = target;

    View view;
    target.picIv = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'picIv'", ImageView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'numTv'", TextView.class);
    // Each clickable view is found once as a plain View and kept for unbind, then cast for the
    // field. castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_jian, "field 'jianTv' and method 'onViewClicked'");
    target.jianTv = Utils.castView(view, R.id.tv_jian, "field 'jianTv'", TextView.class);
    tvJianView = view;
    // Every listener forwards to the same onViewClicked, which tells the buttons apart by view id.
    // Debouncing drops a click that follows another too closely, so a double tap on plus does not
    // add 2.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'addTv' and method 'onViewClicked'");
    target.addTv = Utils.castView(view, R.id.tv_add, "field 'addTv'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'buyTv' and method 'onViewClicked'");
    target.buyTv = Utils.castView(view, R.id.tv_buy, "field 'buyTv'", TextView.class);
    tvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalmartDetailActivity target = this.target;
    // Fails on a second call, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picIv = null;
    target.priceTv = null;
    target.nameTv = null;
    target.numTv = null;
    target.jianTv = null;
    target.addTv = null;
    target.buyTv = null;
    target.webView = null;

    // Detaching the listeners removes the anonymous classes that hold the activity, so the views
    // no longer reference it after unbind.
    tvJianView.setOnClickListener(null);
    tvJianView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
  }
}

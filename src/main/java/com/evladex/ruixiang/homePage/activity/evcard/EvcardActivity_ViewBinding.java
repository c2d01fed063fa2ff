/*
 * Binds EvcardActivity's RecyclerView and two EditText fields to views in the layout and routes
 * confirm-button clicks to onViewClicked. unbind reverses all of this.
 */
package com.evladex.ruixiang.homePage.activity.evcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evladex.ruixiang.R;

public class EvcardActivity_ViewBinding implements Unbinder {
  private EvcardActivity target;

  private View btnConfirmView;

  @UiThread
  public EvcardActivity_ViewBinding(EvcardActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvcardActivity_ViewBinding(final EvcardActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type. The description
    // string names the field in that error.
    target.amountRv = Utils.findRequiredViewAsType(source, R.id.rv_amount, "field 'amountRv'", RecyclerView.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'nameEt'", EditText.class);
    target.accountEt = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'accountEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirmView = view;
    // The debouncing listener suppresses rapid repeat clicks before calling onViewClicked.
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
    EvcardActivity target = this.target;
    // A second call to unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amountRv = null;
    target.nameEt = null;
    target.accountEt = null;

    // Removing the listener drops its reference to the activity.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}

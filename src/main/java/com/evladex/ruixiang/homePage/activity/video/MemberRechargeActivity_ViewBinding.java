/*
 * Binds MemberRechargeActivity's four view fields and its confirm-button handler to views found
 * under a source view, and clears those references again in unbind. The one-argument constructor
 * uses the activity window's decor view as that source.
 */
package com.evladex.ruixiang.homePage.activity.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evladex.ruixiang.R;

public class MemberRechargeActivity_ViewBinding implements Unbinder {
  private MemberRechargeActivity target;

  private View btnConfirmView;

  @UiThread
  public MemberRechargeActivity_ViewBinding(MemberRechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberRechargeActivity_ViewBinding(final MemberRechargeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found or the view has another type, and the
    // message names the field being bound.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_amount, "field 'mRecyclerView'", RecyclerView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'phoneTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.tv_label_type, "field 'typeTv'", TextView.class);
    target.tipWv = Utils.findRequiredViewAsType(source, R.id.wv_tip, "field 'tipWv'", WebView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirmView = view;
    // Clicks are routed through ButterKnife's debouncing listener, so rapid repeated taps on
    // confirm do not each call onViewClicked.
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
    MemberRechargeActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.phoneTv = null;
    target.typeTv = null;
    target.tipWv = null;

    // Removing the listener lets the button drop its reference to the activity.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}

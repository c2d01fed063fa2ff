/*
 * Connects OrderConfirmActivity's view fields to the views with matching ids inside a root view,
 * and routes clicks on the submit button to onViewClicked. The constructor must run before the
 * activity touches those fields. unbind reverses the work: it nulls every field, detaches the
 * click listener, and can run only once.
 */
package com.evladex.ruixiang.homePage.activity.maoyan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lai.library.ButtonStyle;
import com.evladex.ruixiang.R;

public class OrderConfirmActivity_ViewBinding implements Unbinder {
  private OrderConfirmActivity target;

  private View submitBtnView;

  @UiThread
  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
    // With no root given, the lookup searches the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderConfirmActivity_ViewBinding(final OrderConfirmActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, naming the field in
    // the message.
    target.leftTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_left_time, "field 'leftTimeTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'dateTv'", TextView.class);
    target.theatreTv = Utils.findRequiredViewAsType(source, R.id.tv_theatre, "field 'theatreTv'", TextView.class);
    target.seatTv = Utils.findRequiredViewAsType(source, R.id.tv_seat, "field 'seatTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceTv'", TextView.class);
    target.feeTv = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'feeTv'", TextView.class);
    target.phoneNumTv = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'phoneNumTv'", TextView.class);
    // The submit view is found once and serves both as the typed field and as the click source. It
    // is also kept in submitBtnView so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.bt_submit, "field 'submitBtn'", ButtonStyle.class);
    submitBtnView = view;
    // The debouncing listener filters out repeated clicks that arrive in quick succession before
    // it forwards them to onViewClicked.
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
    OrderConfirmActivity target = this.target;
    // A second call finds target already null and throws, so unbind cannot run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftTimeTv = null;
    target.nameTv = null;
    target.dateTv = null;
    target.theatreTv = null;
    target.seatTv = null;
    target.priceTv = null;
    target.feeTv = null;
    target.phoneNumTv = null;
    target.submitBtn = null;

    // The listener is removed here because it captures target and would otherwise keep the
    // activity reachable from the view.
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}

/*
 * Looks up the seat-selection screen's views by id under a source view, assigns them to the
 * activity's fields, and sends confirm-button clicks to the activity's onViewClicked through a
 * debouncing listener. unbind undoes this by clearing the fields and the listener, and it may run
 * only once per binding, because a second call finds the target already null and throws.
 */
package com.evladex.ruixiang.homePage.activity.maoyan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lai.library.ButtonStyle;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.homePage.view.SeatTable;

public class SeatSelectActivity_ViewBinding implements Unbinder {
  private SeatSelectActivity target;

  private View btnConfirmView;

  @UiThread
  public SeatSelectActivity_ViewBinding(SeatSelectActivity target) {
    // Searching from the window's decor view means the activity's layout must already be set, or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeatSelectActivity_ViewBinding(final SeatSelectActivity target, View source) {
    this.target = target;

    View view;
    target.mSeatTable = Utils.findRequiredViewAsType(source, R.id.seatView, "field 'mSeatTable'", SeatTable.class);
    target.seatRl = Utils.findRequiredViewAsType(source, R.id.rl_seat, "field 'seatRl'", RelativeLayout.class);
    target.seatLl = Utils.findRequiredViewAsType(source, R.id.ll_seat, "field 'seatLl'", LinearLayout.class);
    // The confirm button is looked up once and the same view is used for the cast field, the click
    // listener and btnConfirmView, so unbind can later detach that exact listener.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.btn_confirm, "field 'confirmBtn'", ButtonStyle.class);
    btnConfirmView = view;
    // The debouncing base class filters rapid repeat taps before doClick is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cinemaTv = Utils.findRequiredViewAsType(source, R.id.tv_theatre, "field 'cinemaTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTv'", TextView.class);
    target.limitTv = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'limitTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeatSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind hits the check above and
    // throws instead of silently clearing again.
    this.target = null;

    target.mSeatTable = null;
    target.seatRl = null;
    target.seatLl = null;
    target.confirmBtn = null;
    target.cinemaTv = null;
    target.timeTv = null;
    target.limitTv = null;

    // Removing the listener drops the anonymous class's reference to the activity along with the
    // view reference.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}

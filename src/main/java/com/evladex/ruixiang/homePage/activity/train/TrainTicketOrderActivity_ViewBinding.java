/*
 * Binds TrainTicketOrderActivity's four view fields and routes arrow clicks to its onViewClicked,
 * and unbind undoes all of it. The arrow view is also kept in arrowView, so unbind can remove its
 * click listener after the target's fields have been cleared.
 */
package com.evladex.ruixiang.homePage.activity.train;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evladex.ruixiang.R;

public class TrainTicketOrderActivity_ViewBinding implements Unbinder {
  private TrainTicketOrderActivity target;

  private View arrowView;

  @UiThread
  public TrainTicketOrderActivity_ViewBinding(TrainTicketOrderActivity target) {
    // Uses the window's decor view as the root for every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainTicketOrderActivity_ViewBinding(final TrainTicketOrderActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_ticket, "field 'recyclerView'", RecyclerView.class);
    // Looked up once as a plain View so the same instance serves both the typed field and the
    // click listener; the message names both uses for the error thrown if the view is missing.
    View view = Utils.findRequiredView(source, R.id.iv_arrow, "field 'arrowIv' and method 'onViewClicked'");
    target.arrowIv = Utils.castView(view, R.id.iv_arrow, "field 'arrowIv'", ImageView.class);
    arrowView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself, so
    // a burst of taps on the arrow gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomRl = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'bottomRl'", RelativeLayout.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_label_price, "field 'priceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainTicketOrderActivity target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.arrowIv = null;
    target.bottomRl = null;
    target.priceTv = null;

    // The listener captures target, so clearing it stops the arrow view from keeping the activity
    // reachable after unbind.
    arrowView.setOnClickListener(null);
    arrowView = null;
  }
}

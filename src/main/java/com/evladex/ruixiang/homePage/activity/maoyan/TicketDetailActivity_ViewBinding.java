/*
 * Binds twelve view fields of TicketDetailActivity from a view tree and routes clicks on the
 * tv_map view to onViewClicked. The one-argument constructor searches the activity window's decor
 * view, while the two-argument one looks up each required view by id, casts it and stores it on
 * the activity. unbind, which may run only once, nulls every field set here and detaches the click
 * listener.
 */
package com.evladex.ruixiang.homePage.activity.maoyan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evladex.ruixiang.R;

public class TicketDetailActivity_ViewBinding implements Unbinder {
  private TicketDetailActivity target;

  private View tvMapView;

  @UiThread
  public TicketDetailActivity_ViewBinding(TicketDetailActivity target) {
    // The decor view covers the whole window, so the activity's content must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketDetailActivity_ViewBinding(final TicketDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws an exception that names the quoted field, so a
    // layout mismatch shows up at bind time.
    target.movieName = Utils.findRequiredViewAsType(source, R.id.tv_movie_name, "field 'movieName'", TextView.class);
    target.movieTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'movieTime'", TextView.class);
    target.movieHall = Utils.findRequiredViewAsType(source, R.id.tv_movie, "field 'movieHall'", TextView.class);
    target.movieSeats = Utils.findRequiredViewAsType(source, R.id.tv_seat, "field 'movieSeats'", TextView.class);
    target.validityCode = Utils.findRequiredViewAsType(source, R.id.tv_validity_code, "field 'validityCode'", TextView.class);
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'orderNo'", TextView.class);
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'orderPrice'", TextView.class);
    target.ticketStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ticketStatus'", ImageView.class);
    target.qrCode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'qrCode'", ImageView.class);
    target.cinemaName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'cinemaName'", TextView.class);
    target.cinemaAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'cinemaAddress'", TextView.class);
    target.serverTel = Utils.findRequiredViewAsType(source, R.id.tv_server_num, "field 'serverTel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_map, "method 'onViewClicked'");
    // Kept so unbind can detach the listener from the same view.
    tvMapView = view;
    // The debouncing listener ignores a repeat click that arrives before the main thread runs
    // again, so a fast double tap starts the map screen once.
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
    TicketDetailActivity target = this.target;
    // Seeing target null means bindings were already cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.movieName = null;
    target.movieTime = null;
    target.movieHall = null;
    target.movieSeats = null;
    target.validityCode = null;
    target.orderNo = null;
    target.orderPrice = null;
    target.ticketStatus = null;
    target.qrCode = null;
    target.cinemaName = null;
    target.cinemaAddress = null;
    target.serverTel = null;

    // Removing the listener stops the view from holding the anonymous handler, which refers to the
    // activity.
    tvMapView.setOnClickListener(null);
    tvMapView = null;
  }
}

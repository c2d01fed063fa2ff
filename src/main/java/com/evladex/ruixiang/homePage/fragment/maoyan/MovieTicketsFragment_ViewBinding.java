/*
 * Binds the three ticket-list views from the inflated layout into MovieTicketsFragment's fields by
 * resource ID; unbind later clears those fields again.
 */
package com.evladex.ruixiang.homePage.fragment.maoyan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evladex.ruixiang.R;

public class MovieTicketsFragment_ViewBinding implements Unbinder {
  private MovieTicketsFragment target;

  @UiThread
  public MovieTicketsFragment_ViewBinding(MovieTicketsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing from the layout or the view has another
    // type, so the layout and the field types must agree.
    target.mTicketRv = Utils.findRequiredViewAsType(source, R.id.rv_ticket, "field 'mTicketRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.noDataTv = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'noDataTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieTicketsFragment target = this.target;
    // A second call to unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTicketRv = null;
    target.refreshLayout = null;
    target.noDataTv = null;
  }
}

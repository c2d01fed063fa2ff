/*
 * Connects MyTicketFragment's list and refresh-layout fields to the rv_ticket and refreshlayout
 * views of the given layout, and sets both fields back to null on unbind.
 */
package com.evladex.ruixiang.homePage.fragment.ticket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evladex.ruixiang.R;

public class MyTicketFragment_ViewBinding implements Unbinder {
    private MyTicketFragment target;

    @UiThread
    public MyTicketFragment_ViewBinding(MyTicketFragment target, View source) {
        this.target = target;

        // Each lookup fails if its id is missing from the layout or the view there has a different
        // type.
        target.ticketRv = Utils.findRequiredViewAsType(source, R.id.rv_ticket, "field 'ticketRv'", RecyclerView.class);
        target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyTicketFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Both fields are cleared, so the fragment must not touch them after unbind.
        target.ticketRv = null;
        target.refreshlayout = null;
    }
}

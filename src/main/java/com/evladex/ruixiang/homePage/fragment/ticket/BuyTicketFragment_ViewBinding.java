/*
 * Connects BuyTicketFragment's list field to the rv_ticket view of the given layout, and sets that
 * field back to null on unbind.
 */
package com.evladex.ruixiang.homePage.fragment.ticket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evladex.ruixiang.R;

public class BuyTicketFragment_ViewBinding implements Unbinder {
    private BuyTicketFragment target;

    @UiThread
    public BuyTicketFragment_ViewBinding(BuyTicketFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if rv_ticket is missing from the layout or is not a
        // RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_ticket, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyTicketFragment target = this.target;
        // A second unbind throws, since the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}

/*
 * Binds the record-list RecyclerView into OilRechargeRecordActivity's field by id and clears it
 * again in unbind.
 */
package com.evladex.ruixiang.homePage.activity.oil;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evladex.ruixiang.R;

public class OilRechargeRecordActivity_ViewBinding implements Unbinder {
    private OilRechargeRecordActivity target;

    @UiThread
    public OilRechargeRecordActivity_ViewBinding(OilRechargeRecordActivity target) {
        // Defaults the search root to the activity's window decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OilRechargeRecordActivity_ViewBinding(OilRechargeRecordActivity target, View source) {
        this.target = target;

        // Fails with an exception if rv_record is absent or is not a RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OilRechargeRecordActivity target = this.target;
        // Calling unbind twice throws, since the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;

    }
}

/*
 * Binds OilOrderConfirmActivity's annotated view fields and its confirm-button click to views
 * found by id, and undoes this in unbind. The constructor looks up each required view under the
 * given root and assigns it straight into the activity's package-visible fields. It keeps the
 * button so that unbind can detach the listener.
 */
package com.evladex.ruixiang.homePage.activity.oil;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evladex.ruixiang.R;

public class OilOrderConfirmActivity_ViewBinding implements Unbinder{
    private OilOrderConfirmActivity target;

    /**
     * Kept only so that unbind can remove the click listener.
     */
    private View btnConfirmView;

    @UiThread
    public OilOrderConfirmActivity_ViewBinding(OilOrderConfirmActivity target) {
        // Without an explicit root, the activity's window decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OilOrderConfirmActivity_ViewBinding(final OilOrderConfirmActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is missing or the view is
        // of another type.
        target.typeTv = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'typeTv'", TextView.class);
        target.amountTv = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'amountTv'", TextView.class);
        target.accountTv = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'accountTv'", TextView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
        target.iconIv = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iconIv'", ImageView.class);
        target.nameRl = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'nameRl'", RelativeLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
        btnConfirmView = view;
        // The debouncing listener ignores rapid repeat taps before handing the click to the
        // activity's onViewClicked.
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
        OilOrderConfirmActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.typeTv = null;
        target.amountTv = null;
        target.accountTv = null;
        target.nameTv = null;
        target.iconIv = null;
        target.nameRl = null;

        // Removing the listener drops the button's reference to the activity.
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
    }
}

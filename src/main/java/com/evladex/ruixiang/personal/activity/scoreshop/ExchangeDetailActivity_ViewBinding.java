/*
 * Binds the views of ExchangeDetailActivity by id to its @BindView fields and clears them again on
 * unbind. The one-argument constructor searches the window's decor view; the two-argument one
 * looks up each id with findRequiredViewAsType, which fails when an id is missing or the view has
 * another type, using the quoted field name in that error. unbind works only once: target is
 * cleared first, so a second call throws.
 */
package com.evladex.ruixiang.personal.activity.scoreshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evladex.ruixiang.R;

public class ExchangeDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the binding as already
     * cleared.
     */
    private ExchangeDetailActivity target;

    @UiThread
    public ExchangeDetailActivity_ViewBinding(ExchangeDetailActivity target) {
        // The decor view is the root of the whole window, so every id in the activity's content
        // layout can be found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExchangeDetailActivity_ViewBinding(ExchangeDetailActivity target, View source) {
        this.target = target;

        // Each lookup writes straight into the activity's package-visible field, which is why the
        // @BindView fields there are not private.
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        target.tvStoreOrName = Utils.findRequiredViewAsType(source, R.id.tv_store_or_name, "field 'tvStoreOrName'", TextView.class);
        target.tvDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'tvDetailAddress'", TextView.class);
        target.viewstub = Utils.findRequiredViewAsType(source, R.id.viewstub, "field 'viewstub'", ViewStub.class);
        target.tvExpress = Utils.findRequiredViewAsType(source, R.id.tv_express, "field 'tvExpress'", TextView.class);
        target.ivProPic = Utils.findRequiredViewAsType(source, R.id.iv_pro_pic, "field 'ivProPic'", ImageView.class);
        target.tvProName = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tvProName'", TextView.class);
        target.tvProScore = Utils.findRequiredViewAsType(source, R.id.tv_pro_score, "field 'tvProScore'", TextView.class);
        target.tvProNum = Utils.findRequiredViewAsType(source, R.id.tv_pro_num, "field 'tvProNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExchangeDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the references lets the views be collected once the activity is gone; time and
        // tel, which are not bound here, are left untouched.
        target.tvState = null;
        target.tvOrder = null;
        target.tvOrderTime = null;
        target.tvStoreOrName = null;
        target.tvDetailAddress = null;
        target.viewstub = null;
        target.tvExpress = null;
        target.ivProPic = null;
        target.tvProName = null;
        target.tvProScore = null;
        target.tvProNum = null;
    }
}

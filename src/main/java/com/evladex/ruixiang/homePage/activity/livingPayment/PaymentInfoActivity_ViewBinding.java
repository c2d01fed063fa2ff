/*
 * Binds PaymentInfoActivity's fields to views in its layout and sends clicks on the period row,
 * unit row and confirm button to onViewClicked, with DebouncingOnClickListener dropping rapid
 * repeat taps. The one-argument constructor uses the window's decor view as the source. unbind
 * clears the fields and listeners and may run only once per binding.
 */
package com.evladex.ruixiang.homePage.activity.livingPayment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evladex.ruixiang.R;

public class PaymentInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind, which is how a second unbind is detected.
     */
    private PaymentInfoActivity target;

    /**
     * The clickable views are kept so unbind can remove their listeners.
     */
    private View rlZhangqiView;
    private View rlUnitView;
    private View btnConfirmView;

    @UiThread
    public PaymentInfoActivity_ViewBinding(PaymentInfoActivity target) {
        // The decor view holds the whole window, so every id in the activity's layout can be found
        // from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaymentInfoActivity_ViewBinding(final PaymentInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class, so a layout change shows up here when the screen opens.
        target.mTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTypeTv'", TextView.class);
        target.mIconIv = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIconIv'", ImageView.class);
        target.mTipsTv = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTipsTv'", TextView.class);
        target.mkefuTel = Utils.findRequiredViewAsType(source, R.id.tv_kefu_tel, "field 'mkefuTel'", TextView.class);
        target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
        target.rechargeTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_recharge_type, "field 'rechargeTypeTv'", TextView.class);
        target.promptTv = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'promptTv'", TextView.class);
        target.accountText = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'accountText'", EditText.class);
        target.priceText = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'priceText'", EditText.class);
        target.mlabelAccount = Utils.findRequiredViewAsType(source, R.id.tv_label_account, "field 'mlabelAccount'", TextView.class);

        // rl_zhangqi is both a field (the popup anchor) and a click target, so it is looked up
        // once and then cast.
        view = Utils.findRequiredView(source, R.id.rl_zhangqi, "field 'zhangqiBg' and method 'onViewClicked'");
        target.zhangqiBg = Utils.castView(view, R.id.rl_zhangqi, "field 'zhangqiBg'", RelativeLayout.class);
        rlZhangqiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tvZhangqi = Utils.findRequiredViewAsType(source, R.id.tv_zhangqi, "field 'tvZhangqi'", TextView.class);



        // rl_unit has no field, only the click handler.
        view = Utils.findRequiredView(source, R.id.rl_unit, "method 'onViewClicked'");
        rlUnitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
        btnConfirmView = view;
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
        PaymentInfoActivity target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its own target reference first, then clears the activity's view fields
        // so they no longer hold the views.
        this.target = null;

        target.mTypeTv = null;
        target.mIconIv = null;
        target.mTipsTv = null;
        target.mkefuTel = null;
        target.tvUnit = null;
        target.rechargeTypeTv = null;
        target.promptTv = null;
        target.accountText = null;
        target.priceText = null;
        target.mlabelAccount = null;
        target.zhangqiBg = null;
        target.tvZhangqi = null;

        // Removing each listener releases the anonymous class holding the activity, then the view
        // reference itself is dropped.
        rlZhangqiView.setOnClickListener(null);
        rlZhangqiView = null;
        rlUnitView.setOnClickListener(null);
        rlUnitView = null;
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
    }
}

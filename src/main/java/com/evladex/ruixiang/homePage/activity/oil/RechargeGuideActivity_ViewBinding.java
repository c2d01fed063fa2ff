/*
 * Binds the guide activity's WebView field from its layout and clears it again on unbind.
 */
package com.evladex.ruixiang.homePage.activity.oil;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evladex.ruixiang.R;

public class RechargeGuideActivity_ViewBinding implements Unbinder
{
    private RechargeGuideActivity target;

    @UiThread
    public RechargeGuideActivity_ViewBinding(RechargeGuideActivity target)
    {
        // With no source given, the activity window's decor view is searched.
        this(target, target.getWindow()
                .getDecorView());
    }

    @UiThread
    public RechargeGuideActivity_ViewBinding(RechargeGuideActivity target, View source)
    {
        this.target = target;

        // Throws if the view is missing or is not a WebView.
        target.tipTv = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tipTv'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        RechargeGuideActivity target = this.target;
        // A second unbind finds the target already cleared and throws.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tipTv = null;
    }
}

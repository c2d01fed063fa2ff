/*
 * Binds TheatreMapActivity's cinema name and address text views and its MapView from a view tree,
 * and routes clicks on the iv_map view to onViewClicked. The constructor stores each found view on
 * the activity; unbind, allowed once, nulls those fields and detaches the listener.
 */
package com.evladex.ruixiang.homePage.activity.maoyan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.tencentmap.mapsdk.map.MapView;
import com.evladex.ruixiang.R;

public class TheatreMapActivity_ViewBinding implements Unbinder {
    private TheatreMapActivity target;

    private View ivMapView;

    @UiThread
    public TheatreMapActivity_ViewBinding(TheatreMapActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TheatreMapActivity_ViewBinding(final TheatreMapActivity target, View source) {
        this.target = target;

        View view;
        target.mCinemaName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mCinemaName'", TextView.class);
        target.mCinemaAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mCinemaAddress'", TextView.class);
        // A missing id or a view that is not a MapView throws here, naming mMapView.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.mv_map, "field 'mMapView'", MapView.class);
        view = Utils.findRequiredView(source, R.id.iv_map, "method 'onViewClicked'");
        ivMapView = view;
        // The debouncing listener drops a repeat click that arrives before the main thread runs
        // again, so a quick double tap calls onViewClicked only once.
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
        TheatreMapActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCinemaName = null;
        target.mCinemaAddress = null;
        target.mMapView = null;

        ivMapView.setOnClickListener(null);
        ivMapView = null;
    }
}

/*
 * Connects ShopMapFragment's map field to the view with id mv_map in the given layout, and breaks
 * that link again on unbind.
 */
package com.evladex.ruixiang.homePage.fragment.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.tencentmap.mapsdk.map.MapView;
import com.evladex.ruixiang.R;

public class ShopMapFragment_ViewBinding implements Unbinder {
    private ShopMapFragment target;

    @UiThread
    public ShopMapFragment_ViewBinding(ShopMapFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the layout has no mv_map view or if that view is not a
        // MapView.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.mv_map, "field 'mMapView'", MapView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopMapFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMapView = null;
    }
}

/*
 * Connects ShopNearbyFragment's map field to the mv_map view of the given layout, and clears that
 * field again on unbind.
 */
package com.evladex.ruixiang.homePage.fragment.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.tencentmap.mapsdk.map.MapView;
import com.evladex.ruixiang.R;

public class ShopNearbyFragment_ViewBinding implements Unbinder {
    private ShopNearbyFragment target;

    @UiThread
    public ShopNearbyFragment_ViewBinding(ShopNearbyFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the layout lacks an mv_map view or that view is not a
        // MapView.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.mv_map, "field 'mMapView'", MapView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopNearbyFragment target = this.target;
        // Calling unbind twice throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMapView = null;
    }
}

// Stand-in for the Tencent raster map SDK's TencentMap (com.tencent.tencentmap.mapsdk.map),
// written for this project: keeps the centre and the markers of its MapView (a plain view that
// draws no map, so the zoom goes nowhere).
package com.tencent.tencentmap.mapsdk.map;

import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.mapsdk.raster.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class TencentMap {
    final List<Marker> markers = new ArrayList<>();
    private LatLng center = new LatLng(0, 0);

    public void setCenter(LatLng center) {
        this.center = center;
    }

    public void setZoom(int zoom) {
    }

    public LatLng getMapCenter() {
        return center;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public void clearAllOverlays() {
        markers.clear();
    }
}

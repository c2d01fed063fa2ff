// Stand-in for the Tencent raster map SDK's TencentMap (com.tencent.tencentmap.mapsdk.map),
// written for this project: keeps the camera (centre, zoom) and the markers of its MapView.
package com.tencent.tencentmap.mapsdk.map;

import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.mapsdk.raster.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class TencentMap {
    final List<Marker> markers = new ArrayList<>();
    private final MapView view;
    LatLng center = new LatLng(0, 0);
    int zoom = 10;

    TencentMap(MapView view) {
        this.view = view;
    }

    public void setCenter(LatLng center) {
        this.center = center;
        view.invalidate();
    }

    public void setZoom(int zoom) {
        this.zoom = Math.max(1, Math.min(18, zoom));
        view.invalidate();
    }

    public LatLng getMapCenter() {
        return center;
    }

    public int getZoomLevel() {
        return zoom;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, view::invalidate);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public void clearAllOverlays() {
        markers.clear();
        view.invalidate();
    }
}

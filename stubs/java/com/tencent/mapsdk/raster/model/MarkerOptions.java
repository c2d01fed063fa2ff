// Stand-in for the Tencent raster map SDK's MarkerOptions (com.tencent.mapsdk.raster.model),
// written for this project: where a new marker goes and what it is called.
package com.tencent.mapsdk.raster.model;

public class MarkerOptions {
    LatLng position;
    String title;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }
}

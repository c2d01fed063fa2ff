// Stand-in for the Tencent raster map SDK's Marker (com.tencent.mapsdk.raster.model), written for
// this project: a marker the map keeps, where it lies and what it is called.
package com.tencent.mapsdk.raster.model;

public class Marker {
    private LatLng position;
    private final String title;

    /** Made by the map from the options. */
    public Marker(MarkerOptions options) {
        this.position = options.position;
        this.title = options.title;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }
}

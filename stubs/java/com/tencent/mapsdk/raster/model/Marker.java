// Stand-in for the Tencent raster map SDK's Marker (com.tencent.mapsdk.raster.model), written for
// this project: a marker the map keeps; moving it redraws the map.
package com.tencent.mapsdk.raster.model;

public class Marker {
    private LatLng position;
    private final String title;
    private final Runnable onChange;

    /** Made by the map from the options; onChange redraws the map. */
    public Marker(MarkerOptions options, Runnable onChange) {
        this.position = options.position;
        this.title = options.title;
        this.onChange = onChange;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        onChange.run();
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }
}

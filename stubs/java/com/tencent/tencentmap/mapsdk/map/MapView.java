// Stand-in for the Tencent raster map SDK's MapView (com.tencent.tencentmap.mapsdk.map), written
// for this project. No map tiles can be had here: it is a plain view that keeps its TencentMap (the
// centre and the markers the app sets).
package com.tencent.tencentmap.mapsdk.map;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final TencentMap map = new TencentMap();

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The app sets the centre and markers anew on each start: nothing to restore. */
    public void onCreate(Bundle saved) {
    }

    /** Nothing to save (see onCreate). */
    public void onSaveInstanceState(Bundle out) {
    }

    /** No tiles to load or release: the lifecycle calls that the app hands on do nothing. */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public TencentMap getMap() {
        return map;
    }
}

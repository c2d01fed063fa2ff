// Stand-in for the Tencent raster map SDK's MapView (com.tencent.tencentmap.mapsdk.map), written
// for this project. No map tiles can be had here: it is a plain view that keeps its TencentMap
// (camera and markers), draws each marker as a dot with its title where it lies around the centre
// at the zoom (Web Mercator, 256-px world at zoom 0), and saves/restores the camera.
package com.tencent.tencentmap.mapsdk.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.Marker;

public class MapView extends FrameLayout {
    private final TencentMap map = new TencentMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(0xEE, 0xEB, 0xE3));
        paint.setTextSize(12 * getResources().getDisplayMetrics().density);
    }

    public void onCreate(Bundle saved) {
        if (saved != null && saved.containsKey("tencentmap.lat")) {
            map.center = new LatLng(saved.getDouble("tencentmap.lat"), saved.getDouble("tencentmap.lng"));
            map.zoom = saved.getInt("tencentmap.zoom");
        }
    }

    public void onSaveInstanceState(Bundle out) {
        out.putDouble("tencentmap.lat", map.center.getLatitude());
        out.putDouble("tencentmap.lng", map.center.getLongitude());
        out.putInt("tencentmap.zoom", map.zoom);
    }

    public TencentMap getMap() {
        return map;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        double cx = worldX(map.center), cy = worldY(map.center);
        float r = 6 * getResources().getDisplayMetrics().density;
        for (Marker m : map.markers) {
            if (m.getPosition() == null) {
                continue;
            }
            float x = (float) (getWidth() / 2.0 + worldX(m.getPosition()) - cx);
            float y = (float) (getHeight() / 2.0 + worldY(m.getPosition()) - cy);
            paint.setColor(Color.RED);
            canvas.drawCircle(x, y, r, paint);
            if (m.getTitle() != null) {
                paint.setColor(Color.DKGRAY);
                canvas.drawText(m.getTitle(), x + r * 1.5f, y + r / 2, paint);
            }
        }
    }

    private double worldX(LatLng p) {
        return (p.getLongitude() + 180) / 360 * (256 << map.zoom);
    }

    private double worldY(LatLng p) {
        double s = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, p.getLatitude()))));
        return (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * (256 << map.zoom);
    }
}

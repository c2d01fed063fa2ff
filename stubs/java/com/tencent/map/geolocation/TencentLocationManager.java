// Stand-in for the Tencent location SDK's TencentLocationManager (com.tencent.map.geolocation),
// written for this project. This machine has no positioning, so the device "is" where system
// properties say: rx.location.lat, rx.location.lng (degrees), rx.location.city and
// rx.location.citycode, defaulting to Shanghai. A registered listener gets a fix at once and then
// every interval on its looper until removeUpdates; the city is named only for requests at
// REQUEST_LEVEL_ADMIN_AREA or finer, as with the real service.
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class TencentLocationManager {
    private static TencentLocationManager sInstance;

    private final Map<TencentLocationListener, Updates> updates = new HashMap<>();
    private TencentLocation lastKnown;

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TencentLocationManager();
        }
        return sInstance;
    }

    /** 1 = GCJ-02; the named place is taken to be given in the asked system already. */
    public void setCoordinateType(int type) {
    }

    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener) {
        Looper looper = Looper.myLooper();
        return requestLocationUpdates(request, listener, looper != null ? looper : Looper.getMainLooper());
    }

    public synchronized int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
        removeUpdates(listener);
        Updates u = new Updates(request, listener, new Handler(looper));
        updates.put(listener, u);
        u.handler.post(u);
        return 0;
    }

    public synchronized void removeUpdates(TencentLocationListener listener) {
        Updates u = updates.remove(listener);
        if (u != null) {
            u.handler.removeCallbacks(u);
        }
    }

    public synchronized TencentLocation getLastKnownLocation() {
        return lastKnown;
    }

    private synchronized TencentLocation fix(int level) {
        lastKnown = new Fix(level >= TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA);
        return lastKnown;
    }

    private final class Updates implements Runnable {
        final TencentLocationRequest request;
        final TencentLocationListener listener;
        final Handler handler;

        Updates(TencentLocationRequest request, TencentLocationListener listener, Handler handler) {
            this.request = request;
            this.listener = listener;
            this.handler = handler;
        }

        @Override
        public void run() {
            synchronized (TencentLocationManager.this) {
                if (updates.get(listener) != this) {
                    return;
                }
                if (request.interval > 0) {
                    handler.postDelayed(this, request.interval);
                }
            }
            listener.onLocationChanged(fix(request.requestLevel), TencentLocation.ERROR_OK, "OK");
        }
    }

    private static final class Fix implements TencentLocation {
        private final double lat = Double.parseDouble(System.getProperty("rx.location.lat", "31.2304"));
        private final double lng = Double.parseDouble(System.getProperty("rx.location.lng", "121.4737"));
        private final String city;
        private final String cityCode;

        Fix(boolean named) {
            city = named ? System.getProperty("rx.location.city", "上海市") : "";
            cityCode = named ? System.getProperty("rx.location.citycode", "310100") : "";
        }

        public double getLatitude() {
            return lat;
        }

        public double getLongitude() {
            return lng;
        }

        public float getAccuracy() {
            return 30f;
        }

        public String getProvider() {
            return "network";
        }

        public String getCity() {
            return city;
        }

        public String getCityCode() {
            return cityCode;
        }
    }
}

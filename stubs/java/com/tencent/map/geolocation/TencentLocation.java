// Stand-in for the Tencent location SDK's TencentLocation (com.tencent.map.geolocation), written
// for this project: one position fix.
package com.tencent.map.geolocation;

public interface TencentLocation {
    int ERROR_OK = 0;

    double getLatitude();

    double getLongitude();

    float getAccuracy();

    String getProvider();

    String getCity();

    String getCityCode();
}

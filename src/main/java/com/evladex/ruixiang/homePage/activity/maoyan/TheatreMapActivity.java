/*
 * Shows a cinema on an embedded Tencent map and lets the user hand route planning over to an
 * installed map app. initView reads the cinema coordinates, name and address from the launching
 * intent, centres the map and a marker on them, creates the location manager and asks for location
 * and storage permissions. The lifecycle methods forward each stage to the MapView, and location
 * updates run every 5 seconds between onResume and onPause. Tapping iv_map opens a MapTypeWindow
 * whose positions 0, 1 and 2 launch the Tencent, Baidu or Gaode app, each only after isAvailable
 * finds that app's package installed.
 */
package com.evladex.ruixiang.homePage.activity.maoyan;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.mapsdk.raster.model.Circle;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.mapsdk.raster.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.map.MapView;
import com.tencent.tencentmap.mapsdk.map.TencentMap;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.homePage.view.window.MapTypeWindow;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class TheatreMapActivity extends BaseActivity implements TencentLocationListener {
    @BindView(R.id.mv_map)
    MapView mMapView;
    private MapTypeWindow mMapTypeWindow;
    /**
     * Both stay 0.0 when the intent lacks a coordinate, and the map then centres on latitude 0,
     * longitude 0.
     */
    private double lat;
    private double lon;
    /**
     * Holds the latest fix that came with no error; this class only writes it.
     */
    private TencentLocation mLocation;


    @BindView(R.id.tv_name)
    TextView mCinemaName;
    @BindView(R.id.tv_address)
    TextView mCinemaAddress;

    private TencentMap mTencentMap;
    private Circle mAccuracyCircle;
    private String cinemaName;
    private String cinemaAddrss;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_theatre_map;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView needs onCreate along with the activity, and this call needs mMapView already
        // bound, so it comes after super.onCreate.
        mMapView.onCreate(savedInstanceState);
    }
    private Marker mLocationMarker;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        String lat1 = getIntent().getStringExtra("ruixiang.cinema.lat");
        String lon1 = getIntent().getStringExtra("ruixiang.cinema.lon");
        // The extras arrive as strings: null or empty leaves the field at 0.0, "39.9" becomes
        // 39.9, and any other non-numeric text makes parseDouble throw NumberFormatException.
        if (lat1 != null && !"".equals(lat1)) {
            lat = Double.parseDouble(lat1);
        }
        if (lon1 != null && !"".equals(lon1)) {
            lon = Double.parseDouble(lon1);
        }
        cinemaName = getIntent().getStringExtra("ruixiang.cinema.cinemaName");
        mCinemaName.setText(cinemaName);
        cinemaAddrss = getIntent().getStringExtra("ruixiang.cinema.cinemaAddrss");
        mCinemaAddress.setText(cinemaAddrss);

        // initMapView comes after lat and lon are parsed because it centres on them.
        // mLocationManager is set here because startLocation in onResume and stopLocation in
        // onPause both call it.
        initMapView();
        mLocationManager = TencentLocationManager.getInstance(this);
        setUpMap();
    }

    @OnClick({R.id.iv_map})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_map:
                if (mMapTypeWindow == null) {
                    mMapTypeWindow = new MapTypeWindow(this);
                }
                // The window is created once and reused, while the callback is replaced on every
                // tap; a position outside 0 to 2 does nothing.
                mMapTypeWindow.setDataCallback(new MapTypeWindow.DataCallback() {
                    @Override
                    public void itemClick(int position) {
                        switch (position) {
                            case 0:
                                toTenxunMap();
                                break;
                            case 1:
                                toBaiduMap();
                                break;
                            case 2:
                                toGaodeMap();
                                break;
                        }
                    }
                });
                mMapTypeWindow.showPopupWindow();
                break;
        }
    }

    private void setUpMap() {
        // Below API 23 nothing is requested. If coarse location is not granted, all three
        // permissions are requested together under code 1 and the method returns; otherwise only
        // the storage permission is checked, under code 101.
        if (Build.VERSION.SDK_INT >= 23) {
            int checkPermission = ContextCompat.checkSelfPermission(this,
                    "android.permission.ACCESS_COARSE_LOCATION");
            if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{"android.permission.ACCESS_COARSE_LOCATION",
                                "android.permission.ACCESS_FINE_LOCATION",
                                Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return;
            }
            final int REQUEST_CODE_CONTACT = 101;
            String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            // Stops at the first permission not granted and requests the whole array at once.
            for (String str : permissions) {
                if (this.checkSelfPermission(str) != PackageManager.PERMISSION_GRANTED) {
                    this.requestPermissions(permissions, REQUEST_CODE_CONTACT);
                    return;
                }

            }
        }
    }


    private void initMapView() {
        mTencentMap = mMapView.getMap();
        mTencentMap.setCenter(new LatLng(lat, lon));
        // Zoom 12, with the map centre and the marker both at the parsed cinema coordinates.
        mTencentMap.setZoom(12);
        // Reusing the marker means repeated calls move one marker instead of stacking new ones.
        if (mLocationMarker == null) {
            mLocationMarker = mTencentMap.addMarker(new MarkerOptions()
                    .position(new LatLng(lat, lon)));
        } else {
            mLocationMarker.setPosition(new LatLng(lat, lon));
        }
    }

    private static final int STROKE_COLOR = Color.argb(180, 3, 145, 255);
    private static final int FILL_COLOR = Color.argb(10, 0, 0, 180);
    private TencentLocationManager mLocationManager;

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        // Updates run only while the activity is in the foreground: they start here and are
        // removed in onPause, before the map pauses.
        startLocation();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopLocation();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The MapView is destroyed before super.onDestroy, the reverse of the order used in
        // onCreate.
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The null check skips forwarding when the map view is not bound yet.
        if (mMapView != null) {
            mMapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onLocationChanged(TencentLocation location, int error, String reason) {
        // Only a successful fix replaces mLocation; any error code keeps the previous one.
        if (error == TencentLocation.ERROR_OK) {
            mLocation = location;
            LatLng locationLatLng =
                    new LatLng(location.getLatitude(), location.getLongitude());
        }
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {

    }
    private void startLocation() {
        TencentLocationRequest request = TencentLocationRequest.create();
        // The interval is in milliseconds, so fixes arrive about every 5 seconds, delivered to
        // this activity's onLocationChanged.
        request.setInterval(5000);
        mLocationManager.requestLocationUpdates(request, this);
    }

    private void stopLocation() {
        mLocationManager.removeUpdates(this);
    }

    /*
    * 判断是否安装某个包
    */
    public static boolean isAvailable(Context context, String packageName){
        // 获取packagemanager
        final PackageManager packageManager = context.getPackageManager();// 获取所有已安装程序的包信息
        // Passing flag 0 asks only for basic package info; a null list leaves the name list empty,
        // so the result is false.
        List<PackageInfo> installedPackages = packageManager.getInstalledPackages(0);
        // 用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<String>();
        // 从pinfo中将包名字逐一取出，压入pName list中
        if (installedPackages != null) {
            for (int i = 0; i < installedPackages.size(); i++) {
                String packName = installedPackages.get(i).packageName;
                packageNames.add(packName);
            }
        }
        // 判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
        return packageNames.contains(packageName);
    }

    /*
     * 唤起腾讯地图功能，展示到影院的驾车路线
     */
    private void toTenxunMap() {
        boolean isInstall = isAvailable(TheatreMapActivity.this,"com.tencent.map");
        if(isInstall) {
            // type=car asks for a driving route to tocoord, labelled with cinemaName; for example,
            // lat 39.9 and lon 116.4 give tocoord=39.9,116.4.
            String pathUrl = "qqmap://map/routeplan?type=car&&to=" +cinemaName+"&tocoord="+lat+","+lon+ "&policy=1&referer=myapp";
            Intent intent = new Intent();
            intent.setData(Uri.parse(pathUrl));
            startActivity(intent);
        }else {
            ToastUtils.showShort("您未安装腾讯地图");
        }
    }

    /*
     * 唤起百度地图功能，展示到影院的驾车路线
     */
    private void toBaiduMap(){
        boolean isInstall = isAvailable(TheatreMapActivity.this,"com.baidu.BaiduMap");
        if(isInstall) {
            Intent intent = null;
            try {
                // With flags 0, parseUri turns this intent: URI into an Intent with scheme bdapp
                // and package com.baidu.BaiduMap. A malformed string throws URISyntaxException, so
                // startActivity is skipped and only the stack trace is printed.
                intent = Intent.parseUri("intent://map/direction?" +
                        "destination=latlng:"+lat+","+lon + "|name:"+cinemaName+ //终点
                        "&mode=driving" + //导航路线方式
                        "&src=Name|AppName" +
                        "#Intent;" +
                        "scheme=bdapp;" +
                        "package=com.baidu.BaiduMap;" +
                        "end", 0);
                startActivity(intent); //启动调用
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }else {
            ToastUtils.showShort("您未安装百度地图");
        }
    }

    /*
    * 唤起高德地图导航到影院
     */
    private void toGaodeMap () {
        boolean isInstall = isAvailable(TheatreMapActivity.this,"com.autonavi.minimap");
        if(isInstall) {
            // Unlike the other two apps, this one gets navigation straight to lat and lon without
            // the cinema name, and setPackage limits the intent to the Gaode app.
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(
                    "androidamap://navi?sourceApplication=appname&lat="+lat+"&lon="+lon+"&dev=1&style=2"));
            intent.setPackage("com.autonavi.minimap");
            startActivity(intent);
        }else {
            ToastUtils.showShort("您未安装高德地图");
        }

    }
}

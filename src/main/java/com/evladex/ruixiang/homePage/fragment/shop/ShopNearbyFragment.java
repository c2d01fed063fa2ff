/*
 * Shows a map centred on a given point with a marker for each nearby entry. newInstance stores the
 * centre and the entries in the arguments Bundle under lat, lng and nearbyList. initView reads
 * them back, starts the MapView and draws the markers once through initMapView; this class has no
 * method to replace them afterwards. The lifecycle overrides forward resume, pause, destroy and
 * state saving to the MapView while it is non-null.
 */
package com.evladex.ruixiang.homePage.fragment.shop;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.map.MapView;
import com.tencent.tencentmap.mapsdk.map.TencentMap;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.statusbarutil.ListUtil;
import com.evladex.ruixiang.base.BaseFragment;
import com.evladex.ruixiang.homePage.bean.shop.ShopIndexBean;

import java.util.ArrayList;
import java.util.List;

public class ShopNearbyFragment extends BaseFragment {
    @BindView(R.id.mv_map) MapView mMapView;

    private double lat, lng;

    private TencentMap mTencentMap;

    private List<ShopIndexBean.DataBean.NearbyBean> nearbyList = new ArrayList<>();

    public static ShopNearbyFragment newInstance(double lat, double lng, List<ShopIndexBean.DataBean.NearbyBean> dataList) {
        ShopNearbyFragment fragment = new ShopNearbyFragment();
        Bundle bundle = new Bundle();
        bundle.putDouble("lat", lat);
        bundle.putDouble("lng", lng);
        // The raw cast requires dataList to be an ArrayList, or a ClassCastException is thrown;
        // its elements must be Parcelable to be stored.
        bundle.putParcelableArrayList("nearbyList", (ArrayList) dataList);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_shop_nearby, container, false);
        return rootView;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        // Cleared first so that a repeated initView does not add the same entries twice.
        nearbyList.clear();
        if (null != bundle) {
            // A missing key reads as 0.0, giving a centre of LatLng(0.0, 0.0).
            lat = bundle.getDouble("lat");
            lng = bundle.getDouble("lng");
            List<ShopIndexBean.DataBean.NearbyBean> cacheList = bundle.getParcelableArrayList("nearbyList");
            if (!ListUtil.isCollectionEmpty(cacheList)) {
                nearbyList.addAll(cacheList);
            }
        }

        // If the field is still null here, the map view is found through the activity's view tree
        // instead.
        if (mMapView == null) {
            mMapView = getActivity().findViewById(R.id.mv_map);
        }

        // onCreate must reach the MapView before getMap is called in initMapView.
        mMapView.onCreate(null);
        initMapView();
    }

    private void initMapView() {
        mTencentMap = mMapView.getMap();
        mTencentMap.setCenter(new LatLng(lat, lng));
        mTencentMap.setZoom(12);

        for (ShopIndexBean.DataBean.NearbyBean data : nearbyList) {
            // Parsing is kept apart from addMarker so that only bad coordinates skip an entry. A
            // null latitude makes parseDouble throw NullPointerException and text such as "n/a"
            // throws NumberFormatException; either one moves on to the next entry.
            double markerLat, markerLng;
            try {
                markerLat = Double.parseDouble(data.getLatitude());
                markerLng = Double.parseDouble(data.getLongitude());
            } catch (NumberFormatException | NullPointerException e) {
                continue;
            }
            // Exceptions thrown by addMarker itself are not caught here.
            mTencentMap.addMarker(new MarkerOptions()
                    .position(new LatLng(markerLat, markerLng)).title(data.getTitle()));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != mMapView) mMapView.onResume();
    }

    @Override
    public void onPause() {
        // The map is paused before the fragment, the reverse of the order used in onResume.
        if (null != mMapView) mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // The map is destroyed while the view still exists, before super removes it.
        if (null != mMapView) mMapView.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (null != mMapView) mMapView.onSaveInstanceState(outState);
    }
}

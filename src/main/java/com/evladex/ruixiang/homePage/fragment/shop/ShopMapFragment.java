/*
 * Shows a map centred on a given point with one marker per shop entry. newInstance packs the
 * centre and the entries into the arguments Bundle. initView runs after the view exists: it
 * unpacks them into lat, lng and markerList, starts the MapView, and draws the markers through
 * initMapView. setData later replaces the centre and the markers on the same TencentMap, so it
 * needs initView to have run first. The lifecycle overrides pass each fragment state change on to
 * the MapView while that field is non-null.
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

public class ShopMapFragment extends BaseFragment {
    @BindView(R.id.mv_map) MapView mMapView;

    /**
     * Map centre; stays 0.0, 0.0 when no arguments were given.
     */
    private double lat, lng;

    private TencentMap mTencentMap;

    /**
     * Entries drawn as markers; both initView and setData clear and refill it, so repeated calls
     * do not stack duplicates.
     */
    private List<ShopIndexBean.DataBean.AllmarkersBean> markerList = new ArrayList<>();

    public static ShopMapFragment newInstance(double lat, double lng, List<ShopIndexBean.DataBean.AllmarkersBean> dataList) {
        ShopMapFragment fragment = new ShopMapFragment();
        Bundle bundle = new Bundle();
        bundle.putDouble("lat", lat);
        bundle.putDouble("lng", lng);
        // The raw cast requires dataList to be an ArrayList, otherwise a ClassCastException is
        // thrown here; its elements must be Parcelable to go into the Bundle.
        bundle.putParcelableArrayList("markerList", (ArrayList) dataList);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_shop_map, container, false);
        return rootView;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        // Cleared first so that a second initView, for example after the view is recreated, does
        // not append the same entries again.
        markerList.clear();
        if (null != bundle) {
            // getDouble returns 0.0 for a missing key, so an absent centre gives LatLng(0.0, 0.0).
            lat = bundle.getDouble("lat");
            lng = bundle.getDouble("lng");
            List<ShopIndexBean.DataBean.AllmarkersBean> cacheList = bundle.getParcelableArrayList("markerList");
            if (!ListUtil.isCollectionEmpty(cacheList)) {
                markerList.addAll(cacheList);
            }
        }

        // When the field is still null at this point, the map view is looked up in the activity's
        // view tree instead.
        if (mMapView == null) {
            mMapView = getActivity().findViewById(R.id.mv_map);
        }

        // The MapView has to receive onCreate before initMapView calls getMap; null is passed, so
        // no saved map state is handed to it.
        mMapView.onCreate(null);
        initMapView();
    }

    private void initMapView() {
        mTencentMap = mMapView.getMap();
        mTencentMap.setCenter(new LatLng(lat, lng));
        mTencentMap.setZoom(12);

        // Coordinates arrive as strings: latitude "31.3" and longitude "120.6" become LatLng(31.3,
        // 120.6). A null or non-numeric value throws, and only that entry is skipped.
        for (ShopIndexBean.DataBean.AllmarkersBean data : markerList) {
            try {
                mTencentMap.addMarker(new MarkerOptions()
                        .position(new LatLng(Double.parseDouble(data.getLatitude()), Double.parseDouble(data.getLongitude()))).title(data.getTitle()));
            } catch (Exception e) {
                // skip markers with invalid coordinates
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Adds the map's own state to the Bundle the fragment saves.
        if (null != mMapView) mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != mMapView) mMapView.onResume();
    }

    @Override
    public void onPause() {
        // The map is paused before the fragment's own pause, mirroring onResume, where it resumes
        // after super.
        if (null != mMapView) mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Map resources are released while the view still exists, before the base class tears the
        // view down.
        if (null != mMapView) mMapView.onDestroy();
        super.onDestroyView();
    }

    /**
     * Uses mTencentMap from initView, so calling this earlier throws NullPointerException. The
     * centre and markers are replaced, but the zoom level is left as it is.
     */
    public void setData(double lat, double lng, List<ShopIndexBean.DataBean.AllmarkersBean> dataList) {
        this.lat = lat;
        this.lng = lng;
        mTencentMap.setCenter(new LatLng(lat, lng));

        markerList.clear();
        if (!ListUtil.isCollectionEmpty(dataList)) {
            markerList.addAll(dataList);
        }

        // Removes the markers drawn so far, so that only the new list is shown.
        mTencentMap.clearAllOverlays();
        for (ShopIndexBean.DataBean.AllmarkersBean data : markerList) {
            try {
                mTencentMap.addMarker(new MarkerOptions()
                        .position(new LatLng(Double.parseDouble(data.getLatitude()), Double.parseDouble(data.getLongitude()))).title(data.getTitle()));
            } catch (Exception e) {
                // skip markers with invalid coordinates
            }
        }
    }
}

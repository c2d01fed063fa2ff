/*
 * Shows a merchant directory. A location fix sends a shop-index request, and its response fills a
 * banner, a category grid, a city list and three tab pages (list, map, nearby). Location updates
 * start once coarse location is granted, and the first good fix requests the index and stops
 * updates. Category, keyword and city changes go through getSearchInfo into a special-data
 * request, whose results replace the merchant and marker lists in dataBean and are pushed to the
 * list and map pages. initData must run first, because it creates shopModel, which the location
 * and search methods call.
 */
package com.evladex.ruixiang.homePage.activity.shop;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.OptionsPickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.Utils.statusbarutil.ListUtil;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.BaseFragment;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.homePage.adapter.shop.CommonTabPagerAdapter;
import com.evladex.ruixiang.homePage.adapter.shop.ShopMenuAdapter;
import com.evladex.ruixiang.homePage.bean.shop.SearchSpecialBean;
import com.evladex.ruixiang.homePage.bean.shop.ShopIndexBean;
import com.evladex.ruixiang.homePage.fragment.shop.ShopListFragment;
import com.evladex.ruixiang.homePage.fragment.shop.ShopMapFragment;
import com.evladex.ruixiang.homePage.fragment.shop.ShopNearbyFragment;
import com.evladex.ruixiang.homePage.model.ShopModel;
import com.evladex.ruixiang.homePage.view.GlideImageLoader;
import com.evladex.ruixiang.homePage.view.OnItemClickListener;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as both the location listener and the page supplier for the tab adapter, so its fields
 * are the state shared between network callbacks, location callbacks and the fragments.
 */
public class ShopActivity extends BaseActivity implements TencentLocationListener, CommonTabPagerAdapter.TabPagerListener {

    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rv_icon)
    RecyclerView recyclerView;
    @BindView(R.id.iv_shadow)
    ImageView shadowIv;

    /**
     * Latest index data. The pages and every special-data response read or refill its lists in
     * place, so it must be set before getFragment runs or a special-data response is handled.
     */
    private ShopIndexBean.DataBean dataBean;

    private ShopMapFragment shopMapFragment;
    private ShopListFragment shopListFragment;
    private ShopNearbyFragment shopNearbyFragment;

    private CommonTabPagerAdapter adapter;

    /**
     * lat and lng stay 0 until a last known location or a fix arrives, and getSearchInfo sends
     * whatever they hold.
     */
    private double lat = 0;
    private double lng = 0;
    /**
     * Set from each index response and overwritten when a city is picked.
     */
    private int cityId;
    /**
     * Zero means no category filter, and the appended "全部" entry carries id 0.
     */
    private int cateId;
    private String searchKey = "";
    /**
     * Derived anew on every getSearchInfo call; the initial 1 matches the no-category, no-keyword
     * case.
     */
    private int searchType = 1;

    private ShopModel shopModel;

    private OptionsPickerView pvOptions;
    private ArrayList<ShopIndexBean.DataBean.CityListBean> cityList = new ArrayList<>();

    private TencentLocationManager mLocationManager;
    /**
     * Guards start and stop, so updates are requested at most once until removed.
     */
    private boolean mStarted;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText(getString(R.string.menu_members));
    }

    @Override
    protected void initView() {

    }

    private void initTabLayout() {
        // The three titles fix the page order, and positions 0, 1 and 2 must match the cases in
        // getFragment.
        adapter = new CommonTabPagerAdapter(getSupportFragmentManager(), 3,
                Arrays.asList("商户列表", "商户地图", "附近的店"), this);
        adapter.setListener(this);
        viewpager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewpager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    protected void initData() {
        shopModel = new ShopModel();
        // Both request kinds from shopModel report here, and the `what` code tells which request
        // answered.
        shopModel.setDataResponseListener(new MyBaseModel.OnDataResponseListener() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, String response) {
                try {
                    if (what == Constance.GET_SHOP_INDEX) {
                        // Loading is hidden here as well as in onFinish, so hiding it twice must
                        // be harmless.
                        dismisLoading();
                        ShopIndexBean shopIndexBean = JSON.parseObject(response, ShopIndexBean.class);
                        if (shopIndexBean != null && shopIndexBean.getData() != null) {
                            dataBean = shopIndexBean.getData();
                            cityId = shopIndexBean.getData().getCityId();
                            // The shadow and banner are shown only when there are banner images;
                            // otherwise they keep their layout visibility.
                            if (!ListUtil.isCollectionEmpty(dataBean.getBanner())) {
                                shadowIv.setVisibility(View.VISIBLE);
                                List<String> images = new ArrayList<>();
                                List<String> titles = new ArrayList<>();
                                for (ShopIndexBean.DataBean.BannerBean bannerBean : dataBean.getBanner()) {
                                    images.add(bannerBean.getImgurl());
                                    // One empty title per image keeps the title list the same
                                    // length as the image list.
                                    titles.add("");
                                }
                                //设置样式，里面有很多种样式可以自己都看看效果
                                banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                                //设置图片加载器
                                banner.setImageLoader(new GlideImageLoader());
                                //设置图片集合
                                banner.setImages(images);
                                //设置标题集合（当banner样式有显示title时）
                                banner.setBannerTitles(titles);
                                //设置切换动画
                                banner.setBannerAnimation(Transformer.DepthPage);
                                //设置是否为自动轮播
                                banner.isAutoPlay(true);
                                //设置轮播时间
                                banner.setDelayTime(1500);
                                //设置指示器位置（当banner模式中有指示器时）
                                banner.setIndicatorGravity(BannerConfig.CENTER);
                                //设置是否可以拖动
                                banner.setViewPagerIsScroll(true);
                                //banner设置方法全部调用完毕时最后调用
                                banner.start();
                                banner.setVisibility(View.VISIBLE);
                            }
                            if (!ListUtil.isCollectionEmpty(dataBean.getCatelist())) {
                                ShopMenuAdapter shopMenuAdapter = new ShopMenuAdapter(ShopActivity.this, dataBean.getCatelist());
                                // The "全部" entry is appended after the adapter is built but to the
                                // same list object, so it shows as the last cell. Tapping it calls
                                // setCateId(0), which clears the category filter.
                                dataBean.getCatelist().add(new ShopIndexBean.DataBean.CatelistBean(0, "全部", "", R.drawable.shdq_icon_all));
                                shopMenuAdapter.setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void itemClick(int position) {
                                        // position indexes the shared catelist, so the appended
                                        // last entry yields id 0.
                                        setCateId(dataBean.getCatelist().get(position).getId());
                                    }
                                });
                                recyclerView.setAdapter(shopMenuAdapter);
                                // Five columns per row.
                                recyclerView.setLayoutManager(new GridLayoutManager(ShopActivity.this, 5));
                            }
                            // The picker reads this list: it holds the cities of the latest
                            // index (a last known place and the first fix each load one).
                            cityList.clear();
                            if (shopIndexBean.getData().getCityList() != null) {
                                cityList.addAll(shopIndexBean.getData().getCityList());
                            }
                            // Pages kept from an earlier index are given the lists of this one.
                            if (shopListFragment != null) {
                                shopListFragment.setDataList(dataBean.getMerchantList());
                            }
                            if (shopMapFragment != null) {
                                shopMapFragment.setData(dataBean.getCityLatitude(), dataBean.getCityLongitude(), dataBean.getAllmarkers());
                            }
                            // This must run after dataBean is set, because getFragment
                            // dereferences it. A later index keeps the pages of the first, since
                            // setting a new adapter re-creates the map page from its first lists.
                            if (adapter == null) {
                                initTabLayout();
                            }
                        }
                    } else if (what == Constance.GET_SPECIAL_DATA) {
                        // Search results: dataBean's lists are cleared and refilled rather than
                        // replaced, so the pages that hold these same list objects see the new
                        // contents.
                        SearchSpecialBean searchSpecialBean = JSON.parseObject(response, SearchSpecialBean.class);
                        if (searchSpecialBean != null && searchSpecialBean.getData() != null) {
                            dataBean.setMerchantCount(searchSpecialBean.getData().getMerchantCount());
                            dataBean.getAllmarkers().clear();
                            dataBean.getMerchantList().clear();
                            // An empty or missing result list leaves the matching dataBean list
                            // empty, and the pages are still refreshed with that.
                            if (!ListUtil.isCollectionEmpty(searchSpecialBean.getData().getAllmarkers())) {
                                dataBean.getAllmarkers().addAll(searchSpecialBean.getData().getAllmarkers());
                            }
                            if (!ListUtil.isCollectionEmpty(searchSpecialBean.getData().getMerchantList())) {
                                dataBean.getMerchantList().addAll(searchSpecialBean.getData().getMerchantList());
                            }
                            shopListFragment.setDataList(dataBean.getMerchantList());
                            shopMapFragment.setData(dataBean.getCityLatitude(), dataBean.getCityLongitude(), dataBean.getAllmarkers());
                        }
                    }
                } catch (Exception e) {
                    // Any parse or view error ends here as a short failure toast instead of a
                    // crash.
                    e.printStackTrace();
                    ToastUtils.showShort("加载失败");
                }
            }

            @Override
            public void onFailed(int what, String response) {
            }

            @Override
            public void onFinish(int what) {
                dismisLoading();
            }
        });

        mLocationManager = TencentLocationManager.getInstance(this);
        mLocationManager.setCoordinateType(1);
        // setUpMap only checks permissions and then starts location.
        setUpMap();
    }

    private void setUpMap() {
        // Below Android 6 permissions are granted at install, so location starts directly.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            int result = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
            // Without coarse location, three permissions are requested at once and setup stops
            // here; onRequestPermissionsResult resumes it.
            if (result != PackageManager.PERMISSION_GRANTED) {
                //没有粗略定位权限，则申请
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return;
            }
            // With coarse location granted, storage is checked next. If it is missing it is
            // requested and setup returns, leaving the result callback to start location.
            int REQUEST_CODE_CONTACT = 101;
            String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            for (String str : permissions) {
                if (this.checkSelfPermission(str) != PackageManager.PERMISSION_GRANTED) {
                    this.requestPermissions(permissions, REQUEST_CODE_CONTACT);
                    return;
                }
            }
        }
        startLocation();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request codes and grant arrays are ignored; only coarse location is re-checked. So any
        // permission dialog that ends with it granted starts location, whatever happened to
        // storage.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            startLocation();
        }
    }

    public void startLocation() {
        if (!mStarted) {
            // Set before requesting, so a second call from the permission callback does nothing.
            mStarted = true;
            TencentLocationRequest request = TencentLocationRequest.create();
            // Asks for a fix every 5000 ms until stopLocation.
            request.setInterval(5000);
            mLocationManager.requestLocationUpdates(request, this);
            // A cached location sends an early index request. The first fresh fix sends another,
            // so the index can load twice.
            TencentLocation location = mLocationManager.getLastKnownLocation();
            if (location != null) {
                lat = location.getLatitude();
                lng = location.getLongitude();
                shopModel.getShopIndex(lat, lng);
            }
        }
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
        // Only ERROR_OK is accepted; other codes toast and keep updates running.
        if (i == TencentLocation.ERROR_OK) {
            StringBuilder sb = new StringBuilder();
            sb.append("(纬度=").append(tencentLocation.getLatitude()).append(",经度=").append(tencentLocation.getLongitude()).
                    append(",精度=").append(tencentLocation.getAccuracy()).append("), 来源=").append(tencentLocation.getProvider()).
                    append(", 城市=").append(tencentLocation.getCity()).append(",citycode=").append(tencentLocation.getCityCode());
            Log.e(ShopActivity.class.getSimpleName(), "定位信息" + sb.toString());
            lat = tencentLocation.getLatitude();
            lng = tencentLocation.getLongitude();
            shopModel.getShopIndex(lat, lng);
            // The first good fix stops updates, so later movement never reloads the index.
            stopLocation();
        } else {
            ToastUtils.showShort("定位失败");
        }
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops updates if they are still running; does nothing once the first fix has stopped
        // them.
        stopLocation();
    }

    public void stopLocation() {
        if (mStarted) {
            mStarted = false;
            mLocationManager.removeUpdates(this);
        }
    }

    /**
     * Builds the query from current state and derives searchType from category and keyword. cateId
     * 0 with an empty key gives 1, cateId 0 with "tea" gives 3, cateId 5 with an empty key gives
     * 2, and cateId 5 with "tea" gives 4. The value is also kept in the field.
     */
    public Map<String, Object> getSearchInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("longitude", lng);
        map.put("latitude", lat);
        map.put("cityId", cityId);
        map.put("cate_id", cateId);
        map.put("keywords", searchKey);
        if (cateId == 0) {
            if (TextUtils.isEmpty(searchKey))
                searchType = 1;
            else
                searchType = 3;
        } else {
            if (TextUtils.isEmpty(searchKey))
                searchType = 2;
            else
                searchType = 4;
        }
        map.put("searchType", searchType);
        return map;
    }

    /**
     * Clears the keyword, so choosing a category searches by category alone. Like the city picker,
     * it drops searchType and sends hotsearch 1; keyword searches send 0.
     */
    public void setCateId(int cateId) {
        this.cateId = cateId;
        searchKey = "";
        Map<String, Object> map = getSearchInfo();
        map.remove("searchType");
        map.put("hotsearch",1);
        shopModel.getSpecialData(map);
    }

    public void changeCityId() {
        showCityWindow();
    }

    /**
     * Keeps the current cateId, so a keyword search stays inside the chosen category.
     */
    public void setSearchStr(String searchStr) {
        searchKey = searchStr;
        Map<String, Object> map = getSearchInfo();
        map.remove("searchType");
        map.put("hotsearch",0);
        shopModel.getSpecialData(map);
    }

    /**
     * The picker is built once and bound to cityList, which each index refills in place.
     */
    private void showCityWindow() {
        if (pvOptions == null) {
            pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // options1 indexes cityList. Picking a city also resets the category to 0 and
                    // clears the keyword before searching.
                    cityId = cityList.get(options1).getCity_id();
                    cateId = 0;
                    searchKey = "";
                    Map<String, Object> map = getSearchInfo();
                    map.remove("searchType");
                    map.put("hotsearch",1);
                    shopModel.getSpecialData(map);
                }
            })
                    .setSubmitColor(ContextCompat.getColor(ShopActivity.this, R.color.color_508cfd))
                    .setCancelColor(ContextCompat.getColor(ShopActivity.this, R.color.color_353535))
                    .build();
            pvOptions.setPicker(cityList);
        }
        pvOptions.show();
    }

    @Override
    public Fragment getFragment(int position) {
        // Positions outside 0 to 2 return null.
        BaseFragment fragment = null;
        switch (position) {
            case 0:
                // The list and map pages are cached in fields so later responses can update them.
                // The nearby page is created fresh on each call and never updated, so it shows
                // only the nearby data dataBean held when it was built.
                if (shopListFragment == null) {
                    shopListFragment = ShopListFragment.newInstance(dataBean.getMerchantList());
                }
                fragment = shopListFragment;
                break;
            case 1:
                if (shopMapFragment == null) {
                    shopMapFragment = ShopMapFragment.newInstance(dataBean.getCityLatitude(), dataBean.getCityLongitude(), dataBean.getAllmarkers());
                }
                fragment = shopMapFragment;
                break;
            case 2:
                fragment = ShopNearbyFragment.newInstance(dataBean.getCityLatitude(), dataBean.getCityLongitude(), dataBean.getNearby());
                break;
        }
        return fragment;
    }

    @OnClick({R.id.rl_search, R.id.tv_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_search:
                // The search screen receives the same query with hotsearch 0 under the extra
                // "parmas"; the cast works because HashMap is Serializable.
                Map<String, Object> map = getSearchInfo();
                map.remove("searchType");
                map.put("hotsearch",0);
                Intent intent = new Intent(ShopActivity.this, HotSearchActivity.class);
                intent.putExtra("parmas", (Serializable) map);
                toActivity(intent);
                break;
            case R.id.tv_city:
                changeCityId();
                break;
        }
    }
}

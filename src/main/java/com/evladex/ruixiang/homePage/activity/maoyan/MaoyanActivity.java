/*
 * Hosts three movie tabs (MovieFragment, MovieTheatreFragment, MovieTicketsFragment) under a
 * bottom navigation bar and feeds them an address built from the device location. initView builds
 * or recovers the fragments and shows the tab at mCurrentPosition. Tab taps go through
 * switchFragment, while fragments and EventBus messages change tabs through switchToPosition,
 * which can also pass a film id to the theatre tab. initData registers for events, sets up the
 * location manager and the MaoyanModel callbacks, then asks for permissions and starts location. A
 * fix fills lat and lng and asks the model for an address, and the reply is stamped with those
 * coordinates and given to the movie and theatre fragments; getChangeRegion sends a user-picked
 * region down the same reply path.
 */
package com.evladex.ruixiang.homePage.activity.maoyan;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.blankj.utilcode.util.ToastUtils;
import com.jaeger.library.StatusBarUtil;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.Utils.DemoUtils;
import com.evladex.ruixiang.Utils.statusbarutil.ListUtil;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MessageEvent;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.homePage.bean.AddressRsp;
import com.evladex.ruixiang.homePage.fragment.maoyan.MovieFragment;
import com.evladex.ruixiang.homePage.fragment.maoyan.MovieTheatreFragment;
import com.evladex.ruixiang.homePage.fragment.maoyan.MovieTicketsFragment;
import com.evladex.ruixiang.homePage.model.MaoyanModel;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 猫眼电影主页：
 * 该主页实现逻辑为：底部tab+fragment
 * 1、MovieFragment
 * 2、MovieTheatreFragment
 * 3、MovieTicketsFragment
 */
public class MaoyanActivity extends BaseActivity implements TencentLocationListener {

    /**
     * Assigned by MaoyanActivity_ViewBinding from the R.id.bottom_navi view.
     */
    @BindView(R.id.bottom_navi)
    AHBottomNavigation bottomNavi;

    /**
     * Tab order is fixed: index 0 movie, 1 theatre, 2 tickets; both switch methods and the
     * position numbers passed by callers rely on it.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private FragmentManager supportFragmentManager;
    /**
     * Index of the shown tab; starts at 0 and is updated by both switch methods.
     */
    private int mCurrentPosition = 0;
    private TencentLocationManager mLocationManager;
    /**
     * Guards startLocation and stopLocation so updates are registered at most once and removed
     * only when registered.
     */
    private boolean mStarted;
    private MovieFragment mMovieFragment;
    private MovieTicketsFragment mMovieTicketsFragment;
    private MovieTheatreFragment mMovieTheatreFragment;
    private List<String> changeRegionList = new ArrayList<>();//暂存区域列表，防止在onSucceed返回的response中解析不到该值
    private MaoyanModel maoyanModel;
    /**
     * Coordinates of the latest fix; they stay 0.0 until startLocation or onLocationChanged sets
     * them, and are copied into every address reply.
     */
    private double lat;
    private double lng;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_maoyan;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText(getResources().getString(R.string.title_maoyan));
    }

    @Override
    protected void initView() {
        StatusBarUtil.setColor(this, Color.parseColor("#09090b"));
        //初始化底部tab
        initBottomNavi();
        if (bottomNavi != null) {
            bottomNavi.setCurrentItem(mCurrentPosition);
        }
    }

    private void initBottomNavi() {
        supportFragmentManager = getSupportFragmentManager();
        // After the activity is recreated, the FragmentManager already holds the tagged fragments,
        // so they are looked up first to avoid adding a second set.
        mMovieFragment = (MovieFragment) supportFragmentManager.findFragmentByTag("movie");
        mMovieTheatreFragment = (MovieTheatreFragment) supportFragmentManager.findFragmentByTag("theatre");
        mMovieTicketsFragment = (MovieTicketsFragment) supportFragmentManager.findFragmentByTag("tickets");
        // The old instances are reused only when all three are found; if any is missing, three new
        // ones are made and added.
        boolean restored = mMovieFragment != null && mMovieTheatreFragment != null && mMovieTicketsFragment != null;
        if (!restored) {
            mMovieFragment = new MovieFragment();
            mMovieTheatreFragment = new MovieTheatreFragment();
            mMovieTicketsFragment = new MovieTicketsFragment();
        }
        // Cleared first so that repeated calls do not stack extra entries.
        fragmentList.clear();
        fragmentList.add(mMovieFragment);
        fragmentList.add(mMovieTheatreFragment);
        fragmentList.add(mMovieTicketsFragment);

        if (!restored) {
            // All three fragments are added to the same container at once, and after that only
            // show and hide decide which one is visible.
            supportFragmentManager.beginTransaction()
                    .add(R.id.fl_layout, mMovieFragment, "movie")
                    .add(R.id.fl_layout, mMovieTheatreFragment, "theatre")
                    .add(R.id.fl_layout, mMovieTicketsFragment, "tickets")
                    .commit();
        }
        // Create items
        AHBottomNavigationItem item1 = new AHBottomNavigationItem(getString(R.string.tab_movie), R.drawable.naviitem_background_movie);
        AHBottomNavigationItem item2 = new AHBottomNavigationItem(getString(R.string.tab_theatre), R.drawable.naviitem_background_theatre);
        AHBottomNavigationItem item3 = new AHBottomNavigationItem(getString(R.string.tab_tickets), R.drawable.naviitem_background_tickets);

        // Add items
        bottomNavi.addItem(item1);
        bottomNavi.addItem(item2);
        bottomNavi.addItem(item3);

        bottomNavi.setDefaultBackgroundColor(ContextCompat.getColor(this, R.color.white));// Set colors
        bottomNavi.setAccentColor(ContextCompat.getColor(this,R.color.color_508cfd));

        bottomNavi.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);
        // Each tap, including a reselect of the current tab, builds a new transaction and commits
        // it through switchFragment.
        bottomNavi.setOnTabSelectedListener(new AHBottomNavigation.OnTabSelectedListener() {
            @Override
            public boolean onTabSelected(int position, boolean wasSelected) {
                FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
                switchFragment(position, fragmentTransaction);
                return true;
            }
        });
        bottomNavi.setCurrentItem(mCurrentPosition);
    }

    /**
     * Shows the fragment at position and hides the others in a single transaction. Opening the
     * theatre tab this way resets its film id to 0, so a plain tab tap clears any film id set
     * earlier by switchToPosition.
     */
    private void switchFragment(int position, FragmentTransaction fragmentTransaction) {
        //设置切换动画
        fragmentTransaction.setCustomAnimations(R.anim.fragment_in_anim, R.anim.fragment_out_anim);
        mCurrentPosition = position;
        for (int i = 0; i < fragmentList.size(); i++) {
            if (i == position) {
                fragmentTransaction.show(fragmentList.get(i));
                if (i == 1) {
                    mMovieTheatreFragment.setFilmId(0);
                }
            } else {
                fragmentTransaction.hide(fragmentList.get(i));
            }
        }
        // commitAllowingStateLoss lets the switch go through even after the activity state has
        // been saved, though such a change can be lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * 供fragment调用的切换页面的方法
     */
    public void switchToPosition(int position, int filmId) {
        // Same show and hide pass as switchFragment, but it also moves the bottom bar to position
        // and, for the theatre tab, passes on a non-zero filmId; a filmId of 0 leaves the theatre
        // fragment's id as it was.
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.fragment_in_anim, R.anim.fragment_out_anim);
        for (int i = 0; i < fragmentList.size(); i++) {
            if (i == position) {
                fragmentTransaction.show(fragmentList.get(i));
            } else {
                fragmentTransaction.hide(fragmentList.get(i));
            }
        }
        fragmentTransaction.commitAllowingStateLoss();
        mCurrentPosition = position;
        bottomNavi.setCurrentItem(mCurrentPosition);
        // This runs after setCurrentItem, so if the bar's listener runs switchFragment and clears
        // the id, the given id is still written last; position 1 with filmId 42 leaves the theatre
        // tab showing with id 42.
        if (position == 1 && filmId != 0 && mMovieTheatreFragment != null){
            mMovieTheatreFragment.setFilmId(filmId);
        }
    }

    @Override
    protected void initData() {
        // 在需要订阅消息的地方 注册事件
        EventBus.getDefault().register(this);
        // The location manager and the model are both set up here, before setUpMap, because
        // startLocation and its fixes use both.
        mLocationManager = TencentLocationManager.getInstance(this);
        mLocationManager.setCoordinateType(1);//1代表gcj_02

        maoyanModel = new MaoyanModel();
        maoyanModel.setDataResponseListener(new MyBaseModel.OnDataResponseListener() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, String response) {
                // Exceptions from parsing or from the fragments are caught and only printed, so a
                // malformed reply does not crash the activity.
                try {
                    //获取默认地址
                    if (what == Constance.GET_MAOYAN_ADDRESS) {
                        // Default address for the current fix: the parsed data gets the stored lat
                        // and lng, then both fragments receive the same object.
                        AddressRsp addressRsp = JSON.parseObject(response,AddressRsp.class);
                        if (addressRsp != null && addressRsp.getData() != null){
                            addressRsp.getData().setLat(lat);
                            addressRsp.getData().setLng(lng);
                            mMovieTheatreFragment.setAddressData(addressRsp.getData());
                            mMovieFragment.setAddressData(addressRsp.getData());
                        }else {
                            ToastUtils.showShort("解析地址失败");
                        }
                    }
                    //根据区域获取地址
                    else if (what == Constance.GET_CHANGE_REGION) {
                        // Region lookup reply: besides the coordinates, it gets the region list
                        // saved by getChangeRegion, then goes to the fragments the same way as the
                        // default address.
                        AddressRsp addressRsp = JSON.parseObject(response,AddressRsp.class);
                        if (addressRsp != null && addressRsp.getData() != null){
                            addressRsp.getData().setLat(lat);
                            addressRsp.getData().setLng(lng);
                            addressRsp.getData().setRegion(changeRegionList);
                            mMovieTheatreFragment.setAddressData(addressRsp.getData());
                            mMovieFragment.setAddressData(addressRsp.getData());
                        }else {
                            ToastUtils.showShort("解析地址失败");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int what, String response) {
                // Failure text is shown only when it is non-empty.
                if (!TextUtils.isEmpty(response))
                ToastUtils.showShort(response);
            }

            @Override
            public void onFinish(int what) {
            }
        });

        // Called last, because it may start location at once, and a fix calls maoyanModel.
        setUpMap();
    }

    /**
     * function:设置地图定位
     */
    private void setUpMap() {
        // The key is only checked against a pattern of six 5-character word groups joined by
        // hyphens, and the result is logged; location goes ahead either way.
        String key = DemoUtils.getKey(this);
        if (!TextUtils.isEmpty(key) && Pattern.matches("\\w{5}(-\\w{5}){5}", key)) {
            Log.e(MaoyanActivity.class.getSimpleName(),"正确的key");
        } else {
            Log.e(MaoyanActivity.class.getSimpleName(),"错误的key");
        }
        //权限：定位/存储
        //    系统版本 >= 23时，需要校验权限
        if (Build.VERSION.SDK_INT >= 23) {
            // Below API 23 both checks are skipped and location starts at once. A missing
            // coarse-location grant asks for location and storage together under request code 1
            // and returns.
            int ret = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
            if (ret != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                }, 1);
                return;
            }
            // Second request code; onRequestPermissionsResult accepts both 1 and 101.
            int REQUEST_CODE_CONTACT = 101;
            //动态添加存储卡权限
            String[] permissions = {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE};
            // If storage permission is missing, this returns, so startLocation is not reached from
            // this call. It then runs from onRequestPermissionsResult.
            for (String permission : permissions) {
                //检测是否有存储卡权限
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    //没有权限，申请权限
                    //尝试获取多个权限
                    requestPermissions(permissions, REQUEST_CODE_CONTACT);
                    return;
                }
            }
        }
        // Reached only when no permission request was made in this call.
        startLocation();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Location starts on either request code, whatever grantResults holds; the mStarted guard
        // in startLocation keeps repeated results from registering twice.
        if (requestCode == 1 || requestCode == 101) {
            startLocation();
        }
    }

    /**
     * function:根据区域改变地址
     */
    public void getChangeRegion(List<String> region){
        // Stored before the request so the GET_CHANGE_REGION reply can attach it. A non-empty list
        // must have at least three entries, and ["a","b","c"] becomes the query "a,b,c". An empty
        // list sends nothing but still replaces the stored list.
        changeRegionList = region;
        if (!ListUtil.isCollectionEmpty(region)){
            maoyanModel.getChangeRegion(region.get(0) +
                    "," + region.get(1) +
                    "," + region.get(2) );
        }
    }

    /**
     * 获取消息
     */
    @Subscribe
    public void getMsg(MessageEvent event) {
        // 根据不同的 int 标识得到 Message做不同的事。
        if (event.getWhat() == Constance.MSG_MOVIE_BUY_TICKET){
            // The message text must be a decimal film id; for "42" the theatre tab is shown with
            // film id 42.
            switchToPosition(1,Integer.parseInt(event.getMessage()));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any running location updates; stopLocation does nothing if none were started.
        stopLocation();
        //必须注销，否则会内存泄漏。
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
        Log.e(MaoyanActivity.class.getSimpleName(),"onLocationChanged");
        // Only a successful fix is used: it triggers one address request and then stops updates,
        // so updates end after the first good fix.
        if (i == TencentLocation.ERROR_OK) {
            StringBuilder sb = new StringBuilder();
            sb.append("(纬度=").append(tencentLocation.getLatitude()).append(",经度=")
                    .append(tencentLocation.getLongitude()).append(",精度=")
                    .append(tencentLocation.getAccuracy()).append("), 来源=")
                    .append(tencentLocation.getProvider()).append(", 城市=").append(tencentLocation.getCity())
                    .append(",citycode=").append(tencentLocation.getCityCode());
            Log.e(MaoyanActivity.class.getSimpleName(), "定位信息" + sb.toString());
            lat = tencentLocation.getLatitude();
            lng = tencentLocation.getLongitude();
            maoyanModel.getAddress(lat,lng);
            stopLocation();
        }else {
            // A failed fix leaves updates registered, so another attempt follows at the request
            // interval.
            ToastUtils.showShort("定位失败");
        }
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {
        Log.e(MaoyanActivity.class.getSimpleName(), "onStatusUpdate");
    }

    public void startLocation() {
        // With a cached last location, an address is requested at once and again when the fresh
        // fix arrives, so the fragments may receive setAddressData twice.
        if (!mStarted) {
            mStarted = true;
            TencentLocationRequest request = TencentLocationRequest.create();
            // Interval in milliseconds: 5000 asks for an update about every 5 seconds until
            // updates are stopped.
            request.setInterval(5000);
            mLocationManager.requestLocationUpdates(request, this);
            //获取最后一次定位位置
            TencentLocation lastLocation = mLocationManager.getLastKnownLocation();
            if (lastLocation != null) {
                lat = lastLocation.getLatitude();
                lng = lastLocation.getLongitude();
                maoyanModel.getAddress(lat,lng);
            }
        }
    }

    public void stopLocation() {
        if (mStarted) {
            mStarted = false;
            mLocationManager.removeUpdates(this);
        }
    }
}

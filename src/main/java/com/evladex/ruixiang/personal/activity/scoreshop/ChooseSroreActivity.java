/*
 * Lists stores near the device's position for the user to pick. It obtains location permission,
 * starts the location SDK and requests the store list from ScoreShopModel with the last known
 * coordinates, and again with the first fresh fix, after which updates stop. Each list response
 * replaces the shown rows; long lists are held whole in dataSource and revealed in pages of 20 by
 * the adapter's load-more callback, while pull-to-refresh asks again with the stored coordinates.
 * Picking a store either opens ScoreShopActivity or, for any other type, posts the store on
 * EventBus, and the screen then closes.
 */
package com.evladex.ruixiang.personal.activity.scoreshop;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.Utils.statusbarutil.ListUtil;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.personal.activity.scoreshop.model.ScoreShopModel;
import com.evladex.ruixiang.personal.activity.scoreshop.model.po.ShopPO;
import com.evladex.ruixiang.personal.adapter.scoreshop.ChooseStoreAdapter;
import com.evladex.ruixiang.personal.bean.msgevent.ChooseAddressEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChooseSroreActivity extends BaseActivity implements TencentLocationListener {

    @BindView(R.id.recycler)
    RecyclerView recycler;

    @BindView(R.id.refreshlayout)
    SwipeRefreshLayout refreshLayout;
    private ChooseStoreAdapter chooseStoreAdapter;
    /**
     * Rows shown by the adapter; it grows page by page out of dataSource, which holds the whole
     * latest response.
     */
    private List<ShopPO.DataBean.AgentBean> shopList = new ArrayList<>();
    private ScoreShopModel scoreModel;

    /**
     * Number of extra pages of 20 already appended after the first; reset to 0 by each list response.
     */
    int loadNum;
    private boolean isRefresh;
    private int type;
    /**
     * Full agent list from the latest response, or null when the body lacked data; load-more takes
     * its slices from here.
     */
    private List<ShopPO.DataBean.AgentBean> dataSource;
    /**
     * Coordinates of the latest fix or last known location, sent as strings to getShopList; both
     * are 0.0 until one arrives.
     */
    private double lat, lng;

    private TencentLocationManager mLocationManager;
    /**
     * True while location updates are registered, so startLocation and stopLocation each act only
     * once per cycle.
     */
    private boolean mStarted;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_store;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText(R.string.choose_store);
        // Read from the "TYPE" extra, default 0; TO_SCORE_SHOP selects the first branch of the
        // item click.
        type = getIntent().getIntExtra("TYPE", 0);
    }

    @Override
    protected void initData() {
        // Obtained before setUpMap runs, because startLocation and stopLocation both use it.
        mLocationManager = TencentLocationManager.getInstance(this);
        //  通信对象实例化
        scoreModel = new ScoreShopModel();

        scoreModel.setDataResponseListener(new MyBaseModel.OnDataResponseListener() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, String resultCode) {
                try {
                    // The refresh spinner is stopped by the next list response, successful or failed.
                    if (isRefresh) {
                        isRefresh = false;
                        refreshLayout.setRefreshing(false);
                    }
                    // A parse failure throws into the catch below, leaving the rows and the
                    // adapter as they were.
                    ShopPO shopPo = JSON.parseObject(resultCode, ShopPO.class);
                    shopList.clear();
                    // Each response restarts paging from the first page, so a second response,
                    // such as the fresh fix after the last known location, replaces the rows
                    // rather than appending to them.
                    loadNum = 0;
                    dataSource = shopPo != null && shopPo.getData() != null ? shopPo.getData().getAgent() : null;
                    if (shopPo != null && shopPo.getData() != null && !ListUtil.isCollectionEmpty(dataSource)) {
                        // 数据较多时先只显示第一页，其余通过加载更多分页追加
                        if (dataSource != null && dataSource.size() >= maxSouceLength) {
                            shopList.addAll(dataSource.subList(0, 20));
                        } else {
                            shopList.addAll(dataSource);
                        }
                    }
                    chooseStoreAdapter.notifyDataSetChanged();
                    // Re-arms load-more after the list changes, so the next scroll to the end can
                    // ask for the next page.
                    chooseStoreAdapter.loadMoreComplete();
                    dismisLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int what, String resultCode) {
                if (isRefresh) {
                    isRefresh = false;
                    refreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFinish(int what) {
                dismisLoading();
            }
        });
        setUpMap();

    }


    @Override
    protected void initView() {
        chooseStoreAdapter = new ChooseStoreAdapter(this, shopList);
        recycler.setAdapter(chooseStoreAdapter);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        chooseStoreAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (type == BaseActivity.TO_SCORE_SHOP) {
                    Intent intent = new Intent(ChooseSroreActivity.this, ScoreShopActivity.class);
                    // ScoreShopActivity receives both the store id and the whole bean.
                    intent.putExtra("shop_id", shopList.get(position).getId());
                    intent.putExtra("agent_bean",  shopList.get(position));
                    toActivity(intent);
                } else {
                    //选择地址
                    EventBus.getDefault().post(new ChooseAddressEvent(shopList.get(position), Constance.MSG_CHOOSE_STORE_BY_SCORE));
                }
                // Runs in both branches, so the screen closes after any pick.
                finish();

            }
        });
        chooseStoreAdapter.openLoadAnimation();
        chooseStoreAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the checks, so the first call asks for page 1, items 20 to
                // 39.
                loadNum++;
                int totalSize = dataSource.size();
                // Lists under 60 were shown whole on the first response, so there is nothing more
                // to page.
                if (totalSize < maxSouceLength) {
                    chooseStoreAdapter.loadMoreEnd();
                    return;
                }
                // Example with 75 items: loadNum 1 adds 20..39, loadNum 2 adds 40..59, and loadNum
                // 3 gives 60 and 80, so 60..74 are added and load-more ends. With exactly 60
                // items, loadNum 2 fills 40..59 as a full page, and loadNum 3 meets totalSize <=
                // 60 and ends.
                int currentFirstItem = loadNum * 20;
                int nextItem = (loadNum + 1) * 20;
                List<ShopPO.DataBean.AgentBean> productLists = new ArrayList<>();
                if (totalSize <= currentFirstItem) {
                    chooseStoreAdapter.loadMoreEnd();
                } else if (totalSize > currentFirstItem && totalSize < nextItem) {
                    productLists = dataSource.subList(currentFirstItem, totalSize);
                    shopList.addAll(productLists);
                    chooseStoreAdapter.notifyDataSetChanged();
                    chooseStoreAdapter.loadMoreEnd();
                } else {
                    // 此时当前数据一定充满了一页
                    productLists = dataSource.subList(currentFirstItem, nextItem);
                    shopList.addAll(productLists);
                    chooseStoreAdapter.notifyDataSetChanged();
                    chooseStoreAdapter.loadMoreComplete();
                }
            }
        }, recycler);
        // The adapter asks for the next page once the list is scrolled to within 13 items of its
        // end.
        chooseStoreAdapter.setPreLoadNumber(13);

        //下拉刷新
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets paging and asks again; onSucceed or onFailed stops the spinner.
                loadNum = 0;
                isRefresh = true;
                // Reuses the coordinates already held rather than taking a new fix; if none has
                // arrived they are still 0.0.
                scoreModel.getShopList("" + lat, "" + lng);
            }
        });


    }

    // 开始地图
    int maxSouceLength = 60;
    private void setUpMap() {
        // Android 6.0 进行权限检测
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // When coarse location is missing, code 1 asks for coarse and fine location plus
            // external storage together, and the result arrives in onRequestPermissionsResult.
            int result = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
            if (result != PackageManager.PERMISSION_GRANTED) {
                // 请求权限
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return;
            }
        }

        //动态权限申请
        if (Build.VERSION.SDK_INT >= 23) {
            // Reached only when coarse location is already granted; storage alone is then
            // requested with code 101.
            String[] permissions = {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };

            //验证是否许可权限
            for (String str : permissions) {
                // startLocation is reached here only when every permission in this array is already
                // granted; otherwise onRequestPermissionsResult starts it once they are granted.
                if (this.checkSelfPermission(str) != PackageManager.PERMISSION_GRANTED) {
                    //申请权限
                    int REQUEST_CODE_CONTACT = 101;
                    this.requestPermissions(permissions, REQUEST_CODE_CONTACT);
                    return;
                }
            }

        }

        //初始化定位
        startLocation();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both request codes used by setUpMap lead here; a denied permission returns early, so
        // location never starts and no list is requested.
        if (requestCode == 1 || requestCode == 101) {
            for (int grant : grantResults) {
                if (grant != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            startLocation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mLocationManager.removeUpdates(this)，停止定位
        stopLocation();

    }


    @Override
    public void onLocationChanged(TencentLocation location, int error, String reason) {
        // Other error codes are ignored, and updates keep arriving at the requested interval until
        // a fix succeeds.
        if (error == TencentLocation.ERROR_OK) {
            lat = location.getLatitude();
            lng = location.getLongitude();
            // This may be the second list request after the last-known one in startLocation; its
            // response replaces the rows.
            scoreModel.getShopList("" + lat, "" + lng);
            //定位成功后更新位置
            stopLocation();
            return;
        }
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {

    }

    public void startLocation() {
        if (!mStarted) {
            mStarted = true;
            // 配置定位请求
            TencentLocationRequest request = TencentLocationRequest.create()
                    .setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA)
                    .setInterval(5000);

            // Callbacks are delivered on the main looper, so onLocationChanged runs on the UI
            // thread.
            mLocationManager.requestLocationUpdates(
                    request,
                    this,
                    getMainLooper());


            // 先使用最近一次的定位数据请求门店列表
            TencentLocation lastKnownLocation = mLocationManager.getLastKnownLocation();
            // Null when the SDK has no earlier fix; the list then waits for onLocationChanged.
            if (lastKnownLocation != null) {
                lat = lastKnownLocation.getLatitude();
                lng = lastKnownLocation.getLongitude();
                scoreModel.getShopList("" + lat, "" + lng);
            }
        }
    }

    public void stopLocation() {
        if (mStarted) {
            mStarted = false;
            // Called after the first good fix and from onDestroy; the mStarted check keeps updates
            // from being removed twice.
            mLocationManager.removeUpdates(this);
        }
    }

}

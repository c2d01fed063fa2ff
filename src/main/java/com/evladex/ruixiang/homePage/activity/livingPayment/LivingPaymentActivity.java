/*
 * Shows a city's living-payment orders and starts a water, electric or gas payment. initData
 * registers for EventBus, creates the model with one listener that branches on the request code,
 * then starts location, directly or after a permission request. A location result or the picker
 * sets currentSelect; a location result also loads that city's order list, and both run a city
 * check whose reply fills the province and city ids and the support flag. Water, electric and gas
 * taps need support, store a type code and ask the server for the payment item; its reply opens
 * OrganSelectedActivity with these values.
 */
package com.evladex.ruixiang.homePage.activity.livingPayment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MessageEvent;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.homePage.adapter.LivingPaymentAdapter;
import com.evladex.ruixiang.homePage.adapter.decoration.SpaceItemDecoration;
import com.evladex.ruixiang.homePage.bean.LivingPaymentBean;
import com.evladex.ruixiang.homePage.bean.LivingPaymentCheckCityBean;
import com.evladex.ruixiang.homePage.bean.LivingPaymentCheckTypeBean;
import com.evladex.ruixiang.homePage.model.HomePageLivingPaymentModel;
import com.evladex.ruixiang.homePage.view.OnItemClickListener;
import com.evladex.ruixiang.personal.activity.bizcardpkg.DealDetailActivity;
import com.evladex.ruixiang.personal.activity.livingpayment.LivingPaymentRecordActivity;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @Description: 生活缴费列表页面
 */

public class LivingPaymentActivity extends BaseActivity implements TencentLocationListener {
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.rv_living_payment)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshlayout)
    SwipeRefreshLayout refreshLayout;
    private LivingPaymentAdapter mAdapter;
    /**
     * Same list instance the adapter is built on in initView; the list reply refills it in place,
     * so it must not be reassigned.
     */
    private List<LivingPaymentBean.LivingPaymentDataBean> datas = new ArrayList<>();
    private TencentLocationManager mLocationManager;
    /**
     * True between startLocation and stopLocation; guards against requesting updates twice or
     * removing them when none were requested.
     */
    private boolean mStarted;
    private List<HotCity> hotCities;
    private HomePageLivingPaymentModel paymentModel;
    /**
     * Set true only by a city-check reply with code 0 and data; a failed check request or a reply
     * without usable data sets it false, and the water, electric and gas taps stop while it is
     * false.
     */
    private boolean support;
    /**
     * selectIndex and the three now* fields come from the city-check reply and are reset to -1 or
     * empty strings when the check gives no usable data; the now* values go into the payment check
     * and the OrganSelectedActivity intent.
     */
    private int selectIndex;
    private String nowcityid;
    private String nowprov;
    private String nowprovid;
    /**
     * -1 until a water (5), electric (6) or gas (7) tap; the same code goes to checkSelectPayment
     * and into the type extra.
     */
    private int currentSelectType = -1;
    /**
     * City name from location (with a trailing 市 cut off) or from the picker; while empty,
     * pull-to-refresh only stops the spinner.
     */
    private String currentSelect = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_living_payment;
    }

    @Override
    protected void setmTitle(ImageView iv_left,TextView tv_title) {
        tv_title.setText(getResources().getString(R.string.title_living_payment));
    }

    @Override
    protected void initData() {
        // Unregistered in onDestroy. getMsgEvent is sticky, so a pending sticky event can be
        // delivered during this call, before paymentModel is created below; its null check then
        // skips the reload.
        EventBus.getDefault().register(this);
        mLocationManager = TencentLocationManager.getInstance(this);
        initCities();
        if (paymentModel == null){
            paymentModel = new HomePageLivingPaymentModel();
        }
        // One listener serves every request code: onStart and onFinish wrap each request with the
        // loading indicator, and onSucceed and onFailed branch on what.
        paymentModel.setDataResponseListener(new MyBaseModel.OnDataResponseListener() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, String response) {
                if (what == Constance.HOMEPAGE_LIVING_PAYMENT_LIST){
                    // The spinner stops for any list reply, even one that fails the checks below.
                    refreshLayout.setRefreshing(false);
                    if (response != null){
                        LivingPaymentBean resulte = JSONObject.parseObject(response,LivingPaymentBean.class);
                        if(resulte!=null) {
                            if (resulte.getCode() == 0) {
                                // Rows are replaced only for code 0 with data; otherwise the rows
                                // already shown stay. An empty list clears the screen.
                                if(resulte.getData() != null) {
                                    // 返回数据
                                    datas.clear();
                                    ArrayList<LivingPaymentBean.LivingPaymentDataBean> lst = resulte.getData().getList();
                                    if (lst.size() > 0) {
                                        for (LivingPaymentBean.LivingPaymentDataBean itemInfo : lst) {
                                            datas.add(itemInfo);
                                        }
                                    }
                                    // Redraws from datas, which the adapter shares.
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                }else if (what == Constance.HOMEPAGE_LIVING_PAYMENT_CHECK_CITY){
                    // City check: code 0 with data stores the server's ids and enables payment;
                    // any other parsed outcome clears them to -1 or empty and disables it. A null
                    // response changes nothing.
                    if (response != null){
                        LivingPaymentCheckCityBean resulte = JSONObject.parseObject(response,LivingPaymentCheckCityBean.class);
                        if(resulte!=null) {
                            if (resulte.getCode() == 0) {
                                if(resulte.getData() != null) {
                                    selectIndex = resulte.getData().getSelectIndex();
                                    nowprov = resulte.getData().getNowprov();
                                    nowprovid = resulte.getData().getNowprovid();
                                    nowcityid = resulte.getData().getNowcityid();
                                    support = true;
                                }else {
                                    selectIndex = -1;
                                    nowprov = "";
                                    nowprovid = "";
                                    nowcityid = "";
                                    support = false;
                                }
                            }else {
                                selectIndex = -1;
                                nowprov = "";
                                nowprovid = "";
                                nowcityid = "";
                                support = false;
                            }
                        }else {
                            selectIndex = -1;
                            nowprov = "";
                            nowprovid = "";
                            nowcityid = "";
                            support = false;
                        }
                    }

                }else if (what == Constance.HOMEPAGE_LIVING_PAYMENT_CHECK_PAYMENT){
                    // Payment check: the returned string is the project id for the tapped type. It
                    // is sent with the ids from the last city check, the displayed city name as
                    // cityName and the stored type code; otherwise the server message is shown, or
                    // the raw response when parsing gives null.
                    if (response != null){
                        LivingPaymentCheckTypeBean resulte = JSONObject.parseObject(response,LivingPaymentCheckTypeBean.class);
                        if(resulte!=null) {
                            if (resulte.getCode() == 0) {
                                if(resulte.getData() != null) {
                                    String typeId = resulte.getData();
                                    Intent intent = new Intent(LivingPaymentActivity.this,OrganSelectedActivity.class);
                                    intent.putExtra("provid",nowprovid);
                                    intent.putExtra("cityid",nowcityid);
                                    intent.putExtra("provName",nowprov);
                                    intent.putExtra("cityName",currentSelect);
                                    intent.putExtra("projectid",typeId);
                                    intent.putExtra("type",currentSelectType);
                                    toActivity(intent);
                                }else {
                                    ToastUtils.showShort(resulte.getMsg());
                                }
                            }else {
                                ToastUtils.showShort(resulte.getMsg());
                            }
                        }else {
                            ToastUtils.showShort(response);
                        }
                    }

                }
            }

            @Override
            public void onFailed(int what, String response) {
                // A failed list request must still end the pull-to-refresh spinner.
                if (what == Constance.HOMEPAGE_LIVING_PAYMENT_LIST){
                    refreshLayout.setRefreshing(false);
                }
                // A failed city check disables payment but keeps ids from an earlier check; taps
                // are blocked anyway while support is false.
                if (what == Constance.HOMEPAGE_LIVING_PAYMENT_CHECK_CITY){
                    support = false;
                }
                // Every failure, whatever its code, shows the response text.
                ToastUtils.showShort(response);
            }

            @Override
            public void onFinish(int what) {
                dismisLoading();
            }
        });
        // Runs last so the listener is in place before a cached location fix can fire the first
        // requests.
        setUpMap();
    }

    @Override
    protected void initView() {
        mAdapter = new LivingPaymentAdapter(this,datas);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                // position indexes datas directly, which lines up with the adapter because both
                // use the same list.
                LivingPaymentBean.LivingPaymentDataBean item = datas.get(position);
                // Opens the order's detail, passing its order id and type.
                Intent intent = new Intent(LivingPaymentActivity.this, DealDetailActivity.class);
                intent.putExtra("oid",item.getSp_order_id());
                intent.putExtra("type",item.getType());
                startActivity(intent);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // Converts the R.dimen.dp_10 dimension to pixels for the gap SpaceItemDecoration puts
        // between rows.
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.dp_10);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(spacingInPixels));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh needs a city; until location or the picker sets one, it only stops the
                // spinner. Otherwise the spinner is stopped by the list reply or its failure.
                if (!TextUtils.isEmpty(currentSelect) && paymentModel != null){
                    paymentModel.getCityPayList(currentSelect);
                }else {
                    refreshLayout.setRefreshing(false);
                }
            }
        });
    }

    @OnClick({R.id.rl_water, R.id.rl_electric, R.id.rl_gas, R.id.tv_city, R.id.tv_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Water, electric and gas follow one pattern: stop while the current city is
            // unsupported, store the type code for the later intent, then ask the server to
            // confirm that type for the stored province and city ids.
            case R.id.rl_water:
                // 水缴费
                if (!support){
                    ToastUtils.showShort("暂不支持该城市缴费功能");
                    return;
                }
                currentSelectType = 5;
                if (paymentModel != null){
                    paymentModel.checkSelectPayment(5,nowprovid,nowcityid);
                }
                break;
            case R.id.rl_electric:
                // 电缴费
                if (!support){
                    ToastUtils.showShort("暂不支持该城市缴费功能");
                    return;
                }
                currentSelectType = 6;
                if (paymentModel != null){
                    paymentModel.checkSelectPayment(6,nowprovid,nowcityid);
                }
                break;
            case R.id.rl_gas:
                // 燃气缴费
                if (!support){
                    ToastUtils.showShort("暂不支持该城市缴费功能");
                    return;
                }
                currentSelectType = 7;
                if (paymentModel != null){
                    paymentModel.checkSelectPayment(7,nowprovid,nowcityid);
                }
                break;
            // Shows the city picker with the current city as the located entry and the hot cities
            // from initCities.
            case R.id.tv_city:
                // 选中城市列表
                CityPicker.getInstance()
                        .setFragmentManager(getSupportFragmentManager())
                        .enableAnimation(false)
                        .setLocatedCity(new LocatedCity(currentSelect, "", ""))
                        .setHotCities(hotCities)
                        .setOnPickListener(new OnPickListener() {
                            @Override
                            public void onPick(int position, City data) {
                                // A null pick keeps the previous city but still rewrites the label
                                // and reruns the check. A pick only rechecks support; the order
                                // list is reloaded later by refresh.
                                if (data != null){
                                    currentSelect = data.getName();
                                }
                                mTvCity.setText(currentSelect);
                                checkSelectCity(currentSelect);
                            }

                            @Override
                            public void onLocate() {

                            }
                        })
                        .show();


                break;
            case R.id.tv_record:
                // 缴费记录
                Intent intent = new Intent(this, LivingPaymentRecordActivity.class);
                // Opens the payment record screen tagged with fromUI=homePage.
                intent.putExtra("fromUI","homePage");
                toActivity(intent);

                break;
        }
    }

    /**
     * Hot cities for the picker, each built from a city name, a province name and a code passed on
     * unchanged.
     */
    private void initCities() {
        hotCities = new ArrayList<>();
        hotCities.add(new HotCity("北京", "北京", "101010100"));
        hotCities.add(new HotCity("上海", "上海", "101020100"));
        hotCities.add(new HotCity("广州", "广东", "101280101"));
        hotCities.add(new HotCity("深圳", "广东", "101280601"));
        hotCities.add(new HotCity("杭州", "浙江", "101210101"));
    }

    /**
     * Skips the check while the model is null; the reply lands in the
     * HOMEPAGE_LIVING_PAYMENT_CHECK_CITY branch.
     */
    private void checkSelectCity(String cityName){
        if (paymentModel != null){
            paymentModel.checkSelectCity(cityName);
        }
    }

    /**
     * Sticky: an event posted before registration is still delivered when initData registers.
     */
    @Subscribe(sticky = true)
    public void getMsgEvent(MessageEvent event){
        if (event != null) {
            // A successful recharge reloads the current city's list; MSG_BACK_TO_HOME closes this
            // screen.
            if (event.getWhat() == Constance.MSG_RECHARGE_SUCCESS) {
                // 刷新当前列表
                if (paymentModel != null){
                    paymentModel.getCityPayList(currentSelect);
                }
            }else if (event.getWhat() == Constance.MSG_BACK_TO_HOME) {
                // 跳转到当前Activity
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops location updates so the manager no longer calls back into this activity, then
        // drops the EventBus registration made in initData.
        stopLocation();
        EventBus.getDefault().unregister(this);
    }

    /**
     * On API 23+, missing coarse location leads to one request for coarse, fine location and
     * storage (code 1) and a return; with that granted but storage missing, storage alone is
     * requested (code 101). Either way location then starts from onRequestPermissionsResult; below
     * API 23, or with both granted, it starts at once.
     */
    private void setUpMap() {
        //6.0以上版本进行动态权限判断
        if (Build.VERSION.SDK_INT >= 23) {
            int checkPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
            if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return;
            }
            int REQUEST_CODE_CONTACT = 101;
            String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            //验证是否许可权限
            for (String str : permissions) {
                if (checkSelfPermission(str) != PackageManager.PERMISSION_GRANTED) {
                    //申请权限
                    requestPermissions(permissions, REQUEST_CODE_CONTACT);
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
        // Starts location for either request code without reading grantResults, so it runs whether
        // or not the user granted the permissions.
        if (requestCode == 1 || requestCode == 101) {
            //初始化定位
            startLocation();
        }
    }

    private void locationSuccess(String cityName) {
        Log.e("Location", "LASTcityName:" + cityName);
        // Null or empty names are ignored, leaving currentSelect as it was.
        if (cityName == null || "".equals(cityName)){
            return;
        }
        // Cuts at the first 市: for a four-character name ending in 市, indexOf returns 3 and
        // substring(0,3) keeps the first three characters; a name without 市 is used whole.
        if (cityName.indexOf("市") != -1){
            currentSelect =  cityName.substring(0,cityName.indexOf("市"));
        }else {
            currentSelect = cityName;
        }
        // A located city both loads its order list and rechecks support, unlike a picked city,
        // which only rechecks.
        mTvCity.setText(currentSelect);
        if (paymentModel != null){
            paymentModel.getCityPayList(currentSelect);
        }
        checkSelectCity(currentSelect);
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
        // The first successful fix is used and updates stop, so later fixes cannot change the
        // city. On an error code the user is told location failed and a fixed default city is
        // used; updates keep running then, so a later callback can replace it.
        if (i == TencentLocation.ERROR_OK) {
            locationSuccess(tencentLocation.getCity());
            stopLocation();
        }else {
            ToastUtils.showShort("定位失败");
            locationSuccess("苏州");
        }
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {

    }

    /**
     * 开始定位
     */
    public void startLocation() {
        // mStarted turns repeat calls into no-ops until stopLocation runs.
        if (!mStarted) {
            mStarted = true;
            // Admin-area level is asked for so results carry a city name; updates come every 5000
            // ms until removed.
            TencentLocationRequest request = TencentLocationRequest.create()
                    .setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA)
                    .setInterval(5000);
            //注册位置监听器
            mLocationManager.requestLocationUpdates(
                    request, this, getMainLooper());
            //注册位置监听器
            mLocationManager.requestLocationUpdates(
                    request, this);

            //获取位置
            TencentLocation loc = mLocationManager.getLastKnownLocation();
            // A cached fix is applied at once, before any callback, and a later successful
            // callback runs locationSuccess again.
            if (loc!=null) {
                locationSuccess(loc.getCity());
            }
        }
    }

    /**
     * 停止定位
     */
    public void stopLocation() {
        // Removes updates only if they were requested, and clears mStarted so startLocation can
        // request them again.
        if (mStarted) {
            mStarted = false;
            mLocationManager.removeUpdates(this);
        }
    }

}

/*
 * Main oil-card screen: it shows recent recharge history, offers entry points to the two
 * card-recharge flows and the full record list, and reloads or closes on bus events. initView
 * creates the model and wires pull-to-refresh; initData then registers on EventBus, loads history
 * and fills the hot-city list. getHistoryData needs oilModel from initView, so initView must have
 * run before initData. Every history load, whether it is the first one, a pull-to-refresh or one
 * triggered by a recharge event, rebuilds the adapter through initRecy.
 */
package com.evladex.ruixiang.homePage.activity.oil;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MessageEvent;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.homePage.adapter.OilAdapter;
import com.evladex.ruixiang.homePage.adapter.decoration.SpaceItemDecoration;
import com.evladex.ruixiang.homePage.bean.OilHistoryInfo;
import com.evladex.ruixiang.homePage.model.OilModel;
import com.evladex.ruixiang.homePage.view.OnItemClickListener;
import com.evladex.ruixiang.personal.activity.bizcardpkg.DealDetailActivity;
import com.zaaach.citypicker.model.HotCity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OilActivity extends BaseActivity {


    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.rv_oil)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshlayout)
    SwipeRefreshLayout refreshLayout;
    private OilAdapter mAdapter;
    /**
     * Filled by initCities with five fixed entries, each a display name, a province and a code.
     */
    private List<HotCity> hotCities;
    private OilModel oilModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_oil;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        iv_left.setVisibility(View.VISIBLE);
        tv_title.setText(getResources().getString(R.string.title_oil));
    }


    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        getHistoryData();
        initCities();
    }

    private void getHistoryData() {
        // cancelsign comes from BaseActivity and is passed with the request. Both success and
        // failure stop the refresh spinner.
        oilModel.getHistoryAccount(cancelsign, new MyBaseModel.OnDataResponseListener() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, String response) {
                refreshLayout.setRefreshing(false);
                // The parsed list goes straight to initRecy, which builds a fresh adapter on it.
                OilHistoryInfo oilHistoryInfo = JSON.parseObject(response, OilHistoryInfo.class);
                initRecy(oilHistoryInfo.getData());
            }

            @Override
            public void onFailed(int what, String response) {
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onFinish(int what) {

            }
        });
    }

    /**
     * Replaces the adapter on each call instead of updating the old one, so item clicks always
     * index into the latest data list captured here.
     */
    private void initRecy(List<OilHistoryInfo.DataBean> data) {
        mAdapter = new OilAdapter(this, data);
        mRecyclerView.setAdapter(mAdapter);
        // The decoration survives adapter swaps, so it is added only on the first call. Without
        // this check, each refresh would stack another spacing decoration.
        if (mRecyclerView.getItemDecorationCount() == 0) {
            int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.dp_10);
            mRecyclerView.addItemDecoration(new SpaceItemDecoration(spacingInPixels));
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                // Opens the deal detail with the record's type and sp_order_id, under the same
                // type and oid keys the record screen uses.
                OilHistoryInfo.DataBean dataBean = data.get(position);
                int type = dataBean.getType();
                Intent intent = new Intent(OilActivity.this, DealDetailActivity.class);
                intent.putExtra("type", type);
                String oid = dataBean.getSp_order_id();
                intent.putExtra("oid", oid);
                toActivity(intent);
            }
        });
    }

    @Override
    protected void initView() {
        oilModel = new OilModel();
        // Pull-to-refresh simply repeats the history load.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getHistoryData();
            }
        });
    }


    @OnClick({R.id.ll_petro, R.id.ll_sinopec, R.id.tv_record, R.id.tv_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_petro:
                toActivity(PetroActivity.class);
                break;
            case R.id.ll_sinopec:
                toActivity(SinopecActivity.class);
                break;
            case R.id.tv_record:
                toActivity(OilRechargeRecordActivity.class);
                break;
            case R.id.tv_city:
                break;
            default:
        }
    }

    private void initCities() {
        hotCities = new ArrayList<>();
        hotCities.add(new HotCity("北京", "北京", "101010100"));
        hotCities.add(new HotCity("上海", "上海", "101020100"));
        hotCities.add(new HotCity("广州", "广东", "101280101"));
        hotCities.add(new HotCity("深圳", "广东", "101280601"));
        hotCities.add(new HotCity("杭州", "浙江", "101210101"));
    }

    /**
     * Sticky subscription: a matching sticky event posted before the registration in initData is
     * still delivered when this screen registers. A recharge success reloads the history; a
     * back-to-home message closes the screen.
     */
    @Subscribe(sticky = true)
    public void getMsgEvent(MessageEvent event) {
        if (event != null) {
            if (event.getWhat() == Constance.MSG_RECHARGE_SUCCESS) {
                getHistoryData();
            }else if (event.getWhat() == Constance.MSG_BACK_TO_HOME) {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData, so the bus keeps no reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}

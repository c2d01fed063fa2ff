/*
 * Shows the user's recharge history in a pull-to-refresh list and links to the cost, data and
 * record screens. RechargeModel fetches the history, and its success listener replaces the
 * contents of dataList, which the RechargeAdapter reads, then refreshes the list. The history is
 * reloaded on pull-to-refresh and whenever a recharge-success MessageEvent arrives over EventBus.
 * A back-to-home event closes the screen. Tapping an item opens DealDetailActivity with that
 * entry's type and order id.
 */
package com.evladex.ruixiang.homePage.activity.recharge;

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
import com.evladex.ruixiang.Utils.statusbarutil.ListUtil;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MessageEvent;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.homePage.adapter.RechargeAdapter;
import com.evladex.ruixiang.homePage.adapter.decoration.SpaceItemDecoration;
import com.evladex.ruixiang.homePage.bean.OilHistoryInfo;
import com.evladex.ruixiang.homePage.model.RechargeModel;
import com.evladex.ruixiang.homePage.view.OnItemClickListener;
import com.evladex.ruixiang.personal.activity.bizcardpkg.DealDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RechargeActivity extends BaseActivity {

    @BindView(R.id.rv_recharge)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshlayout)
    SwipeRefreshLayout refreshLayout;

    private RechargeModel rechargeModel;
    private RechargeAdapter mAdapter;
    /**
     * Shared with the adapter by reference, so it is changed in place and never replaced.
     */
    private List<OilHistoryInfo.DataBean> dataList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        iv_left.setVisibility(View.VISIBLE);
        tv_title.setText(getResources().getString(R.string.title_recharge));
    }

    @Override
    protected void initData() {
        rechargeModel = new RechargeModel();
        rechargeModel.setDataResponseListener(new MyBaseModel.OnDataResponseListener() {
            @Override
            public void onStart(int i) {

            }

            @Override
            public void onSucceed(int i, String s) {
                try {
                    // The spinner is stopped first so that it still ends if parsing throws below.
                    refreshLayout.setRefreshing(false);
                    OilHistoryInfo rechargeInfo = JSON.parseObject(s, OilHistoryInfo.class);
                    // Clearing before refilling means a null or empty response leaves an empty
                    // list rather than stale rows.
                    dataList.clear();
                    if (rechargeInfo != null && !ListUtil.isCollectionEmpty(rechargeInfo.getData())) {
                        dataList.addAll(rechargeInfo.getData());
                    }
                    mAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int i, String s) {
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onFinish(int i) {

            }
        });
        // Registration follows creation of the model because a sticky MessageEvent is delivered at
        // once on register, and the handler may call the model.
        EventBus.getDefault().register(this);
        rechargeModel.getRechargeHistory();
    }

    @Override
    protected void initView() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                rechargeModel.getRechargeHistory();
            }
        });

        mAdapter = new RechargeAdapter(this, dataList);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                Intent intent = new Intent(RechargeActivity.this, DealDetailActivity.class);
                // The position indexes dataList directly, which matches the adapter's rows because
                // both use the same list.
                intent.putExtra("type", dataList.get(position).getType());
                intent.putExtra("oid", dataList.get(position).getSp_order_id());
                toActivity(intent);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // Converts the dimension resource to pixels for the spacing decoration.
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.dp_10);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(spacingInPixels));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @OnClick({R.id.ll_costs, R.id.ll_data, R.id.tv_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_costs:
                toActivity(RechargeCostsActivity.class);
                break;
            case R.id.ll_data:
                toActivity(RechargeDataActivity.class);
                break;
            case R.id.tv_record:
                toActivity(RechargeRecordActivity.class);
                break;
        }
    }

    /**
     * Sticky delivery means the latest posted MessageEvent is also received when the screen
     * registers after that event was posted.
     */
    @Subscribe(sticky = true)
    public void getMsgEvent(MessageEvent messageEvent) {
        if (messageEvent != null) {
            if (messageEvent.getWhat() == Constance.MSG_RECHARGE_SUCCESS) {
                rechargeModel.getRechargeHistory();
            } else if (messageEvent.getWhat() == Constance.MSG_BACK_TO_HOME) {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching the destroyed activity and its model.
        EventBus.getDefault().unregister(this);
    }
}

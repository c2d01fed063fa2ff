/*
 * Shows the user's recharge log as a list grouped by month, with pull-to-refresh; tapping a record
 * opens DealDetailActivity with its type and oid. initData registers with EventBus and sets a
 * listener on a RechargeModel before requesting the log. initView builds the adapter over the
 * shared recordList and sets up refresh. Every response clears and refills that list and then
 * notifies the adapter, and isRefresh tells the callbacks whether to stop the refresh spinner. A
 * sticky MSG_BACK_TO_HOME event closes the screen.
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

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.Utils.statusbarutil.ListUtil;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MessageEvent;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.homePage.adapter.RechargeRecordAdapter;
import com.evladex.ruixiang.homePage.bean.RechargeLogRsp;
import com.evladex.ruixiang.homePage.model.RechargeModel;
import com.evladex.ruixiang.personal.activity.bizcardpkg.DealDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

// 充值记录
public class RechargeRecordActivity extends BaseActivity {

    @BindView(R.id.rv_record)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshlayout)
    SwipeRefreshLayout refreshLayout;
    /**
     * The adapter holds this exact list instance, so it is only ever cleared and refilled in
     * place; assigning a new list would leave the adapter showing stale data.
     */
    private List<RechargeLogRsp.DataBean> recordList = new ArrayList<>();
    private RechargeRecordAdapter mAdapter;
    private RechargeModel rechargeModel;
    /**
     * True only between a swipe and the next response, so the initial load never touches the
     * spinner.
     */
    private boolean isRefresh;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_record;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText(getResources().getString(R.string.title_record));
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        rechargeModel = new RechargeModel();
        rechargeModel.setDataResponseListener(new MyBaseModel.OnDataResponseListener() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, String response) {
                // The spinner is stopped before parsing, so it also stops when parsing throws
                // below.
                if (isRefresh) {
                    isRefresh = false;
                    refreshLayout.setRefreshing(false);
                }
                try {
                    RechargeLogRsp rechargeLogRsp = JSON.parseObject(response, RechargeLogRsp.class);
                    // The list is cleared before the emptiness check, so a null or empty response
                    // shows an empty list rather than old rows.
                    recordList.clear();
                    if (rechargeLogRsp != null && !ListUtil.isCollectionEmpty(rechargeLogRsp.getData())) {
                        List<RechargeLogRsp.DataBean> dataList = handlerData(rechargeLogRsp.getData());
                        recordList.addAll(dataList);
                    }
                    // Assumes initView has already created mAdapter by the time any response
                    // arrives.
                    mAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    // A body that fails to parse also ends with an empty list.
                    e.printStackTrace();
                    recordList.clear();
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(int what, String response) {
                if (isRefresh) {
                    isRefresh = false;
                    refreshLayout.setRefreshing(false);
                }
                // A failed request discards the records shown before, even on a refresh.
                recordList.clear();
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFinish(int what) {

            }
        });
        rechargeModel.getRechargeLog();
    }

    @Override
    protected void initView() {
        mAdapter = new RechargeRecordAdapter(R.layout.item_record_child, R.layout.item_record_parent, recordList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Month headers carry no record and ignore taps; only entry rows hold t with type
                // and oid.
                if (!recordList.get(position).isHeader) {
                    Intent intent = new Intent(RechargeRecordActivity.this, DealDetailActivity.class);
                    intent.putExtra("type", recordList.get(position).t.getType());
                    intent.putExtra("oid", recordList.get(position).t.getOid());
                    toActivity(intent);
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                // Reuses the same listener, so the refreshed result replaces recordList through
                // onSucceed or onFailed.
                rechargeModel.getRechargeLog();
            }
        });
    }

    /**
     * Flattens month groups into the header/entry sequence the sectioned adapter expects. Example:
     * two months, the first with 2 records and the second with none, gives 4 items: header,
     * record, record, header. A month with an empty or null list still gets its header.
     */
    private List<RechargeLogRsp.DataBean> handlerData(List<RechargeLogRsp.DataBean> oldList) {
        List<RechargeLogRsp.DataBean> newList = new ArrayList<>();
        for (RechargeLogRsp.DataBean dataBean : oldList) {
            newList.add(new RechargeLogRsp.DataBean(true, dataBean.getMonth()));
            if (!ListUtil.isCollectionEmpty(dataBean.getList())) {
                for (RechargeLogRsp.DataBean.ListBean listBean : dataBean.getList()) {
                    newList.add(new RechargeLogRsp.DataBean(listBean));
                }
            }
        }
        return newList;
    }

    /**
     * Sticky delivery means a back-to-home event posted before this screen registered still
     * reaches it on register; any other event code is ignored.
     */
    @Subscribe(sticky = true)
    public void getMsgEvent(MessageEvent event){
        if (event != null){
            if (event.getWhat() == Constance.MSG_BACK_TO_HOME){

                finish();

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering matches the register in initData, so the destroyed activity receives no
        // further events.
        EventBus.getDefault().unregister(this);
    }
}

/*
 * Shows the user's orders page by page, with pull-to-refresh and pull-up load-more. One success
 * callback serves all requests: isRefresh and isLoadMore tell it which spinner to stop and whether
 * to clear the list first. The first load in initData sets neither flag, so its results are simply
 * appended. curPage is the next page to request and advances only when a page returns items.
 * Tapping a row opens DealDetailActivity with that order's id, and a sticky MSG_BACK_TO_HOME event
 * closes this list.
 */
package com.evladex.ruixiang.homePage.activity.chediandian;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.Utils.statusbarutil.ListUtil;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MessageEvent;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.homePage.adapter.che.OrderListAdapter;
import com.evladex.ruixiang.homePage.bean.che.OrderRsp;
import com.evladex.ruixiang.homePage.model.CheModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CheOrderListActivity extends BaseActivity {
    /**
     * model
     */
    private CheModel cheModel;
    /**
     * view
     *
     */
    @BindView(R.id.swipe_target)
    RecyclerView cheRv;
    @BindView(R.id.refreshlayout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * adapter
     *
     */
    private OrderListAdapter orderListAdapter;
    /**
     * data
     */
    private List<OrderRsp.DataBean> dataList;
    /**
     * params
     */
    private boolean isRefresh;
    private boolean isLoadMore;
    /**
     * Example: the first load returns items, so curPage becomes 2. If a load-more then returns an
     * empty page, curPage stays 2, and the next load-more asks for page 2 again.
     */
    private int curPage = 1;

    {
        // The instance initializer creates the list before initView builds the adapter on this
        // same object, so clear and addAll followed by notifyDataSetChanged update the rows.
        dataList = new ArrayList<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_che_order_list;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText("车点点");
    }

    @Override
    protected void initView() {
        orderListAdapter = new OrderListAdapter(dataList);
        orderListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(CheOrderListActivity.this, DealDetailActivity.class);
                // position indexes dataList, which is the same list the adapter displays.
                intent.putExtra("order_id", dataList.get(position).getId());
                toActivity(intent);
            }
        });
        cheRv.setLayoutManager(new LinearLayoutManager(this));
        cheRv.setAdapter(orderListAdapter);
        // 下拉刷新
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets to the first page before the request, and isRefresh makes the callback
                // replace the list instead of appending to it.
                curPage = 1;
                isRefresh = true;
                cheModel.getOrderList(curPage);
            }
        });
        // 上拉加载更多
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                isLoadMore = true;
                // curPage is not changed here; it already points past the last page that returned
                // items.
                cheModel.getOrderList(curPage);
            }
        });
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        cheModel = new CheModel();
        cheModel.setDataResponseListener(new MyBaseModel.OnDataResponseListener() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, String response) {
                OrderRsp orderRsp = JSON.parseObject(response, OrderRsp.class);
                // 刷新
                if (isRefresh) {
                    isRefresh = false;
                    swipeToLoadLayout.setRefreshing(false);
                    dataList.clear();
                } else if (isLoadMore) {
                    // 加载
                    isLoadMore = false;
                    swipeToLoadLayout.setLoadingMore(false);
                }
                // curPage advances only for a non-empty page, so an empty page does not skip a
                // page number.
                if (orderRsp.getData() != null && !ListUtil.isCollectionEmpty(orderRsp.getData())) {
                    curPage++;
                    dataList.addAll(orderRsp.getData());
                }
                // Runs even when nothing was added, so the cleared list from an empty refresh is
                // also redrawn.
                orderListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int what, String response) {
                // A failure only stops the active spinner. dataList and curPage stay as they were,
                // so the same page is requested next time.
                if (isRefresh) {
                    isRefresh = false;
                    swipeToLoadLayout.setRefreshing(false);
                } else if (isLoadMore) {
                    isLoadMore = false;
                    swipeToLoadLayout.setLoadingMore(false);
                }
            }

            @Override
            public void onFinish(int what) {

            }
        });
        // First request for page 1; neither flag is set, so the callback appends without stopping
        // any spinner.
        cheModel.getOrderList(curPage);
    }

    @Subscribe(sticky = true)
    public void getMsgEvent(MessageEvent messageEvent) {
        if (messageEvent != null) {
            switch (messageEvent.getWhat()) {
                // sent by the deal detail page when returning home
                case Constance.MSG_BACK_TO_HOME:
                    // DealDetailActivity posts this event from its home button, so both pages
                    // close.
                    finish();
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData.
        EventBus.getDefault().unregister(this);
    }
}

/*
 * Shows the user's entries from CheModel.getMyCheList as a paged list with pull-to-refresh and
 * load-more through SwipeToLoadLayout. A row can be sent as a use request or opened in
 * PaymentCodeActivity. A MSG_RECHARGE_SUCCESS event from EventBus reloads from page 1. The fields
 * page, isRefresh, isLoadMore and curPos are shared by the gesture listeners, the row click
 * handler and onDataResponseListener. The flags decide which spinner to stop and whether to
 * replace or append, and replies are told apart by their what code.
 */
package com.evladex.ruixiang.homePage.fragment.chediandian;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.blankj.utilcode.util.ToastUtils;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.Utils.statusbarutil.ListUtil;
import com.evladex.ruixiang.base.BaseFragment;
import com.evladex.ruixiang.base.MessageEvent;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.homePage.activity.chediandian.PaymentCodeActivity;
import com.evladex.ruixiang.homePage.adapter.che.CheMineAdapter;
import com.evladex.ruixiang.homePage.bean.che.CheMineRsp;
import com.evladex.ruixiang.homePage.model.CheModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MineFragment extends BaseFragment {

    @BindView(R.id.iv_left)
    ImageView backIv;
    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.refreshlayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView cheRv;

    /**
     * Next page to ask for. It starts at 1, goes back to 1 on refresh or a recharge event, and
     * moves forward only after a non-empty page arrives.
     */
    private int page = 1;
    /**
     * Set before a page-1 request so that its reply clears dataList before appending. The first
     * load in init leaves it false, and dataList starts empty then.
     */
    private boolean isRefresh;
    /**
     * Set before a load-more request so that its reply stops the load-more spinner; the reply's
     * rows are appended either way.
     */
    private boolean isLoadMore;
    /**
     * Last tapped row. The use-success branch updates whichever row this points to when the reply
     * arrives.
     */
    private int curPos;
    private CheMineAdapter mAdapter;
    private List<CheMineRsp.DataBean> dataList = new ArrayList<>();

    private CheModel cheModel;
    @BindView(R.id.tv_no_data)
    TextView noDataTv;

    @Override
    public View createView(LayoutInflater inflater,
                           ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_chediandian_mine, container, false);
        return rootView;
    }

    @Override
    public void init() {
        cheModel = new CheModel();
        cheModel.setDataResponseListener(onDataResponseListener);
        // Paired with unregister in onDestroy. The subscription is sticky, so a matching event
        // posted earlier is delivered once registered, which needs cheModel to exist already.
        EventBus.getDefault().register(this);
        cheModel.getMyCheList(page);
    }

    @Override
    public void initView() {
        titleTv.setText("我的车点点");
        backIv.setVisibility(View.VISIBLE);

        mAdapter = new CheMineAdapter(getActivity(), dataList);
        mAdapter.setOnItemClickListener(new CheMineAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int type, int postion) {
                // Recorded for both types, though only the use path reads it back.
                curPos = postion;
                // Type 0 sends a use request for the row's id. Any other type opens
                // PaymentCodeActivity with the row's number under che_code.
                if (type == 0) {
                    cheModel.getCddTouse(dataList.get(postion).getId());
                } else {
                    Intent intent = new Intent(getActivity(), PaymentCodeActivity.class);
                    intent.putExtra("che_code", dataList.get(postion).getNo());
                    toActivity(intent);
                }
            }
        });
        cheRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        cheRv.setAdapter(mAdapter);

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                isRefresh = true;
                cheModel.getMyCheList(page);
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is not changed here because onSucceed already moved it past the last loaded
                // page. For example, after pages 1 and 2 have loaded, page is 3.
                isLoadMore = true;
                cheModel.getMyCheList(page);
            }
        });
    }

    private MyBaseModel.OnDataResponseListener onDataResponseListener = new MyBaseModel.OnDataResponseListener() {

        @Override
        public void onStart(int what) {
        }

        @Override
        public void onFailed(int what, String response) {
            // Only list requests drive the spinners; a failed use request leaves the rows and
            // spinners as they were.
            if (what == Constance.GET_MY_CHE_LIST) {
                stopLoading();
            }
        }

        @Override
        public void onSucceed(int what, String response) {
            try {
                // 42067: page of the user's list, 42068: an item was used
                if (what == Constance.GET_MY_CHE_LIST) {
                    CheMineRsp cheMineRsp = JSON.parseObject(response, CheMineRsp.class);
                    // Refresh takes precedence. If both flags are set, only isRefresh is cleared,
                    // and isLoadMore stays set for a later reply.
                    if (isRefresh) {
                        isRefresh = false;
                        swipeToLoadLayout.setRefreshing(false);
                        dataList.clear();
                    } else if (isLoadMore) {
                        isLoadMore = false;
                        swipeToLoadLayout.setLoadingMore(false);
                    }

                    // Example: page 1 returns 10 items, so dataList holds 10 and page becomes 2. A
                    // following load-more that returns [] appends nothing and leaves page at 2, so
                    // the next load-more asks for page 2 again.
                    if (cheMineRsp.getData() != null && !ListUtil.isCollectionEmpty(cheMineRsp.getData())) {
                        page++;
                        dataList.addAll(cheMineRsp.getData());
                    }
                    // Decided from the whole accumulated list rather than this reply, so an empty
                    // later page keeps the rows and hides the no-data text.
                    if (ListUtil.isCollectionEmpty(dataList)) {
                        noDataTv.setVisibility(View.VISIBLE);
                    } else {
                        noDataTv.setVisibility(View.GONE);
                    }
                    mAdapter.notifyDataSetChanged();
                } else if (what == Constance.GET_CDD_TOUSE) {
                    ToastUtils.showShort("使用成功");
                    // Updates the row locally to status 2 and redraws only that position instead
                    // of fetching the list again.
                    dataList.get(curPos).setStatus(2);
                    mAdapter.notifyItemChanged(curPos);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // An exception while handling a list page still resets a pending flag and its
                // spinner through stopLoading.
                if (what == Constance.GET_MY_CHE_LIST) {
                    stopLoading();
                }
            }
        }

        @Override
        public void onFinish(int what) {
        }
    };

    /**
     * Stops at most one spinner, preferring refresh, in the same order onSucceed uses.
     */
    private void stopLoading() {
        if (isRefresh) {
            isRefresh = false;
            swipeToLoadLayout.setRefreshing(false);
        } else if (isLoadMore) {
            isLoadMore = false;
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @OnClick({R.id.iv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                getActivity().finish();
                break;

        }
    }

    @Subscribe(sticky = true)
    public void getMsgEvent(MessageEvent event) {
        // Events with other what values are ignored. A recharge-success event restarts from page 1
        // with isRefresh set, so the list is replaced rather than appended to.
        if (event != null) {
            switch (event.getWhat()) {
                case Constance.MSG_RECHARGE_SUCCESS:
                    page = 1;
                    isRefresh = true;
                    cheModel.getMyCheList(page);
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this no further events reach cheModel or the views of a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}

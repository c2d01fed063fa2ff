/*
 * Shows the user's own cards as a paged list with pull-to-refresh and load-more, and lets each row
 * be used or opened in a web view. init builds the model and listener and requests page 1;
 * initView builds the adapter over dataList and wires the swipe layout. List replies append rows
 * and advance page, and a refresh reply clears the old rows first; a use reply sets status 2 on
 * the row remembered in cusPos. The adapter shares dataList, so each change ends with
 * notifyDataSetChanged. mAdapter is created in initView and used in the callbacks, so initView has
 * to run before the first reply is handled.
 */
package com.evladex.ruixiang.homePage.fragment.walmart;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.blankj.utilcode.util.ToastUtils;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.Utils.statusbarutil.ListUtil;
import com.evladex.ruixiang.base.BaseFragment;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.homePage.activity.CustomerWebViewActivity;
import com.evladex.ruixiang.homePage.adapter.WalmartMineAdapter;
import com.evladex.ruixiang.homePage.adapter.decoration.SpaceItemDecoration;
import com.evladex.ruixiang.homePage.bean.walmart.MyWalmartRsp;
import com.evladex.ruixiang.homePage.model.WalmartModel;

import java.util.ArrayList;
import java.util.List;

public class WalmartMyCardFragment extends BaseFragment {
    private WalmartModel walmartModel;
    @BindView(R.id.tv_no_data)
    TextView noDataTv;
    @BindView(R.id.refreshlayout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Next page to request, starting at 1; a refresh resets it to 1 and each non-empty list reply
     * adds one. Example: after pages 1 and 2 both return rows, page is 3, so the next load-more
     * asks for page 3.
     */
    private int page = 1;
    /**
     * Together with isLoadMore, marks which gesture started the pending list request so its reply
     * stops the matching spinner; refresh is checked first.
     */
    private boolean isRefresh;
    private boolean isLoadMore;

    private List<MyWalmartRsp.DataBean> dataList = new ArrayList<>();
    @BindView(R.id.swipe_target)
    RecyclerView walmartRv;
    private WalmartMineAdapter mAdapter;
    /**
     * Row tapped last; the use reply writes status 2 into this index, so another tap before that
     * reply arrives moves the target.
     */
    private int cusPos;


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my_walmart_cards, container, false);
        return view;
    }

    @Override
    public void init() {

        walmartModel = new WalmartModel();
        walmartModel.setDataResponseListener(new MyBaseModel.OnDataResponseListener() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, String response) {
                try {
                    if (what == Constance.GET_MY_WALMART_LIST) {
                        // A null result or a parse error throws below, and the catch then resets
                        // both spinners and both flags.
                        MyWalmartRsp walmartRsp = JSON.parseObject(response, MyWalmartRsp.class);
                        if (isRefresh) {
                            isRefresh = false;
                            swipeToLoadLayout.setRefreshing(false);
                            // Old rows are dropped only when the refresh reply arrives, so they
                            // stay visible while it loads and remain if it fails.
                            dataList.clear();
                        } else if (isLoadMore) {
                            isLoadMore = false;
                            swipeToLoadLayout.setLoadingMore(false);
                        }
                        // An empty page leaves page unchanged, so the next load-more asks for the
                        // same page again.
                        if (walmartRsp.getData() != null && !ListUtil.isCollectionEmpty(walmartRsp.getData())) {
                            page++;
                            dataList.addAll(walmartRsp.getData());
                        }
                        // The empty text depends on the whole list, not the last page, so an empty
                        // later page keeps the earlier rows showing.
                        if (ListUtil.isCollectionEmpty(dataList)) {
                            noDataTv.setVisibility(View.VISIBLE);
                        } else
                            noDataTv.setVisibility(View.GONE);

                        mAdapter.notifyDataSetChanged();
                    } else if (what == Constance.GET_WALMART_TOUSE) {
                        ToastUtils.showShort("使用成功");
                        // The row is updated in place without reloading the list, which relies on
                        // cusPos still pointing at the tapped row.
                        dataList.get(cusPos).setStatus(2);
                        mAdapter.notifyDataSetChanged();
                    }

                } catch (Exception e) {
                    // Exceptions from parsing or list access are printed. For a page reply the
                    // spinners and flags are reset and the adapter is told the list may have changed.
                    e.printStackTrace();
                    if (what == Constance.GET_MY_WALMART_LIST) {
                        isRefresh = false;
                        isLoadMore = false;
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        mAdapter.notifyDataSetChanged();
                    }
                }

            }

            @Override
            public void onFailed(int what, String response) {
                // A failed use request changes nothing and shows no message; only list failures
                // reset the spinners.
                if (what == Constance.GET_MY_WALMART_LIST) {
                    isRefresh = false;
                    isLoadMore = false;
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                }
            }

            @Override
            public void onFinish(int what) {

            }
        });
        // The first load sets neither flag, so its reply just appends page 1 to the empty list and
        // advances page to 2.
        walmartModel.getMyWalmartList(page);
    }

    @Override
    public void initView() {
        mAdapter = new WalmartMineAdapter(getActivity(), dataList);
        mAdapter.setOnItemClickListener(new WalmartMineAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int type, int position) {
                cusPos = position;
                // type 0 sends the use request for this row's id; any other type opens the row's
                // url in the web view activity with url_type set.
                if (type == 0) {
                    //使用
                    walmartModel.getWalmartTouse(dataList.get(position).getId());
                } else {
                    //跳转
                    Intent intent = new Intent(getActivity(), CustomerWebViewActivity.class);
                    intent.putExtra("url_type", "walmart");
                    intent.putExtra("webview_url", dataList.get(position).getUrl());
                    toActivity(intent);
                }
            }
        });
        walmartRv.setAdapter(mAdapter);
        SpaceItemDecoration decoration = new SpaceItemDecoration(1);
        walmartRv.addItemDecoration(decoration);
        walmartRv.setLayoutManager(new LinearLayoutManager(getActivity()));

        //设置刷新监听
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting page before the request makes the refresh reply count as page 1, so
                // the next load-more asks for page 2.
                page = 1;
                isRefresh = true;
                walmartModel.getMyWalmartList(page);
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more leaves page alone; page moves only when a non-empty reply arrives.
                isLoadMore = true;
                walmartModel.getMyWalmartList(page);
            }
        });
    }
}

/*
 * Fetches a list of cards through a model, shows it in a swipe-refreshable RecyclerView, and opens
 * a detail screen for the tapped row. init creates the model, registers a response listener and
 * starts the first fetch. A successful card reply replaces the shared row list and calls
 * refreashData, which rebuilds the adapter and only then attaches the pull-to-refresh listener. A
 * pull sets isRefresh so that the next reply, success or failure, stops the spinner. The loading
 * view is shown on every request start and dismissed on every finish.
 */
package com.evladex.ruixiang.homePage.fragment.walmart;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.base.BaseFragment;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.homePage.activity.walmart.WalmartDetailActivity;
import com.evladex.ruixiang.homePage.adapter.WalmartAdapter;
import com.evladex.ruixiang.homePage.bean.WalmartCardsRsp;
import com.evladex.ruixiang.homePage.model.WalmartModel;
import com.evladex.ruixiang.homePage.view.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class WalmartListFragment extends BaseFragment {


    @BindView(R.id.rv_movie)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_empty_alert)
    View emptyView;
    @BindView(R.id.refreshlayout)
    SwipeRefreshLayout refreshLayout;
    private WalmartAdapter mAdapter;
    private WalmartModel walmartModel;
    /**
     * Rows backing both the adapter and the click handler; each successful reply replaces them
     * wholesale and never appends.
     */
    private List<WalmartCardsRsp.DataBean> walmartList = new ArrayList<>();
    /**
     * True from a pull gesture until the next reply arrives, so the callbacks stop the spinner
     * only when a pull started the request.
     */
    private boolean isRefresh;


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_walmart_cards, container, false);

        return view;
    }

    @Override
    public void init() {
        // The null check keeps an existing model if init runs again, but the listener below is
        // replaced each time.
        if (walmartModel == null)
            walmartModel = new WalmartModel();

        walmartModel.setDataResponseListener(new MyBaseModel.OnDataResponseListener() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, String response) {
                // Replies with any other what code are ignored here, though onStart and onFinish
                // still show and hide the loading view for them.
                if (Constance.GET_WALMART_CARDS == what) {
                    if (isRefresh) {
                        isRefresh = false;
                        refreshLayout.setRefreshing(false);
                    }
                    // A null body, a null parse result or a missing data field leaves the old rows
                    // and views as they were; an empty data array clears the rows and shows the
                    // empty view.
                    if (response != null) {
                        WalmartCardsRsp resulte = JSONObject.parseObject(response, WalmartCardsRsp.class);
                        if (resulte != null && resulte.getData() != null) {
                            walmartList.clear();
                            walmartList.addAll(resulte.getData());

                            refreashData();
                        }
                    }
                }

            }

            @Override
            public void onFailed(int what, String response) {
                // This branch does not check what, so any failed request ends a pending pull.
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

        walmartModel.getWalmartCardList();
    }

    @Override
    public void initView() {

    }

    /**
     * Each call builds a new adapter and layout manager. The refresh listener is attached on
     * every call, whether or not any row has arrived.
     */
    private void refreashData() {
        // With no rows only the empty view changes; the RecyclerView keeps whatever adapter it
        // already had.
        if (walmartList.size() == 0)
            emptyView.setVisibility(View.VISIBLE);
        else {
            emptyView.setVisibility(View.GONE);
            mAdapter = new WalmartAdapter(getActivity(), walmartList);
            mAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void itemClick(int position) {

                    Intent intent = new Intent(getActivity(), WalmartDetailActivity.class);
                    // position indexes walmartList directly, which is the same list the adapter
                    // was built from.
                    intent.putExtra("walmart_id", walmartList.get(position).getId());
                    toActivity(intent);

                }
            });

            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        }

        // Until a reply first reaches refreashData no listener is set, so pulling then starts no
        // fetch; afterwards a pull reuses the card request, and its reply comes back through
        // onSucceed.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                walmartModel.getWalmartCardList();
            }
        });
    }

}

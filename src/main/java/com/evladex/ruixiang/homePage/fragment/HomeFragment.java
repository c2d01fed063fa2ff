/*
 * Shows the home page as a card-decorated vertical list fed by the HomeModel singleton. init
 * registers a response listener on HomeModel and requests index info; a success tagged
 * GET_HOMEPAGE_DATA is parsed with fastjson into HomePageData and handed to a fresh adapter. A
 * pull on the refresh layout sets isRefresh and repeats the request, and the listener clears the
 * spinner on success or failure. onDestroy cancels HomeModel's requests and detaches the listener.
 */
package com.evladex.ruixiang.homePage.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.Utils.HttpManager;
import com.evladex.ruixiang.base.BaseFragment;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.homePage.adapter.HomeCategoryAdapter;
import com.evladex.ruixiang.homePage.adapter.decoration.CardViewtemDecortion;
import com.evladex.ruixiang.homePage.bean.HomePageData;
import com.evladex.ruixiang.homePage.model.HomeModel;

public class HomeFragment extends BaseFragment {

    @BindView(R.id.recyview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshlayout)
    SwipeRefreshLayout refreshLayout;
    private HomeCategoryAdapter mAdapter;
    /**
     * True only while a pull-to-refresh request is pending; the first load in init leaves it
     * false, so only pull-driven loads turn the spinner off.
     */
    private boolean isRefresh;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        return view;
    }

    @Override
    public void init() {

        HomeModel.getInstance().setDataResponseListener(new MyBaseModel.OnDataResponseListener() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, String response) {
                // response of the home index info request
                if (what == Constance.GET_HOMEPAGE_DATA) {
                    if (isRefresh) {
                        isRefresh = false;
                        refreshLayout.setRefreshing(false);
                    }
                    HomePageData data = JSON.parseObject(response, HomePageData.class);
                    setData(data.getData());
                }
            }

            @Override
            public void onFailed(int what, String response) {
                // Not filtered by what, so any failed HomeModel request ends a pending pull
                // refresh.
                if (isRefresh) {
                    isRefresh = false;
                    refreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFinish(int what) {

            }
        });

        HomeModel.getInstance().getIndexInfo();
    }

    @Override
    public void onDestroy() {
        // The listener is an anonymous class that holds this fragment, so it is cleared from the
        // shared singleton here, after the singleton's requests are cancelled.
        HttpManager.getInstance().cancelRequest(HomeModel.getInstance());
        HomeModel.getInstance().setDataResponseListener(null);
        super.onDestroy();
    }

    @Override
    public void initView() {
        mRecyclerView.addItemDecoration(new CardViewtemDecortion());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Set before the request so the callback knows to stop the spinner.
                isRefresh = true;
                HomeModel.getInstance().getIndexInfo();
            }
        });
    }

    /**
     * Replaces the adapter on every successful load instead of updating it; a null dataBean leaves
     * the current list shown.
     */
    private void setData(HomePageData.DataBean dataBean) {
        if (dataBean != null) {
            mAdapter = new HomeCategoryAdapter(getActivity(), dataBean);
            mRecyclerView.setAdapter(mAdapter);
        }
    }
}

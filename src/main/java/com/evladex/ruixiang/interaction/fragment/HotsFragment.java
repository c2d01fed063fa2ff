/*
 * Shows the interaction home data (banners, a news list and an activity list) in one RecyclerView
 * with swipe-to-refresh. init creates a model, attaches a response listener and makes the first
 * request. A refresh repeats that request. One DataBean object is created with the fragment and
 * given to the adapter. Each success copies the three new parts into that object and notifies the
 * adapter, so the adapter's reference stays valid.
 */
package com.evladex.ruixiang.interaction.fragment;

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
import com.evladex.ruixiang.base.BaseFragment;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.interaction.adapter.InteractionHotsAdapter;
import com.evladex.ruixiang.interaction.bean.HotData;
import com.evladex.ruixiang.interaction.model.HdModel;

public class HotsFragment extends BaseFragment {
    @BindView(R.id.recyview)RecyclerView recyview;
    @BindView(R.id.refreshlayout)SwipeRefreshLayout refreshlayout;

    private InteractionHotsAdapter adapter;
    /**
     * Created up front so the adapter has a non-null object before any response; later it is only
     * filled in, never replaced.
     */
    private HotData.DataBean hotData = new HotData.DataBean();
    private HdModel hdModel;
    private boolean isRefresh;
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_interaction_hots, container, false);
        return view;
    }

    @Override
    public void init() {
        // A fresh model is built on each init call and the listener is attached before the first
        // request.
        hdModel = new HdModel();
        hdModel.setDataResponseListener(new MyBaseModel.OnDataResponseListener() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, String response) {
                try {
                    // The spinner only stops for a refresh, and it stops before parsing, so a bad
                    // response still ends it.
                    if(isRefresh){
                        isRefresh=false;
                        refreshlayout.setRefreshing(false);
                    }
                    HotData hotDataResponse = JSON.parseObject(response,HotData.class);

                    // If the response has no data, getData() returns null and the NPE is caught
                    // below, leaving the old content on screen.
                    hotData.setBanner(hotDataResponse.getData().getBanner());
                    hotData.setNewslist(hotDataResponse.getData().getNewslist());
                    hotData.setActlist(hotDataResponse.getData().getActlist());

                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int what, String response) {
                // Failure only clears the refresh state; the displayed data is kept.
                if(isRefresh){
                    isRefresh=false;
                    refreshlayout.setRefreshing(false);
                }
            }

            @Override
            public void onFinish(int what) {

            }
        });
        hdModel.getHdIndex();
    }

    @Override
    public void initView() {
        refreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh=true;
                hdModel.getHdIndex();
            }
        });

        // An adapter kept from an earlier view still points to hotData, so it only needs a notify.
        if(adapter==null){
            adapter = new InteractionHotsAdapter(getActivity(), hotData);
        }else{
            adapter.notifyDataSetChanged();
        }
        recyview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyview.setAdapter(adapter);
    }
}

/*
 * Shows the user's movie tickets as a list, loads them through MaoyanModel, and opens
 * TicketDetailActivity when a row is tapped. init registers one response listener and sends the
 * first request. initView builds the adapter, row spacing and pull-to-refresh, which sends the
 * same request again; the request is also sent each time the fragment is shown again after being
 * hidden. Every reply, good or bad, first clears ticketList and refills it only from a parsed
 * success, then sets the empty-state text. The listener callbacks use mAdapter, which only
 * initView creates.
 */
package com.evladex.ruixiang.homePage.fragment.maoyan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.statusbarutil.ListUtil;
import com.evladex.ruixiang.base.BaseFragment;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.homePage.activity.maoyan.TicketDetailActivity;
import com.evladex.ruixiang.homePage.adapter.TicketAdapter;
import com.evladex.ruixiang.homePage.adapter.decoration.SpaceItemDecoration;
import com.evladex.ruixiang.homePage.bean.TicketListRsp;
import com.evladex.ruixiang.homePage.model.MaoyanModel;
import com.evladex.ruixiang.homePage.view.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * <电影电子票列表 Fragment/>
 *
 */
public class MovieTicketsFragment extends BaseFragment {
    /**
     * Filled in by MovieTicketsFragment_ViewBinding from R.id.rv_ticket and set back to null by
     * its unbind.
     */
    @BindView(R.id.rv_ticket)
    RecyclerView mTicketRv;
    private TicketAdapter mAdapter;
    @BindView(R.id.refreshlayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.tv_no_data)
    TextView noDataTv;
    /**
     * Rows behind the list. This list is only cleared and refilled, never reassigned, so the
     * reference handed to TicketAdapter in initView stays the one being changed.
     */
    private List<TicketListRsp.DataBean> ticketList = new ArrayList<>();
    private MaoyanModel maoyanModel;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_movie_tickets, container, false);

        return view;
    }

    @Override
    public void init() {
        maoyanModel = new MaoyanModel();
        // Every request made through this model reports to this one listener, and the what code is
        // never checked, so every success is parsed as a ticket list.
        maoyanModel.setDataResponseListener(new MyBaseModel.OnDataResponseListener() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, String response) {
                // The spinner is stopped before parsing, so it ends even when parsing below
                // throws.
                refreshLayout.setRefreshing(false);
                try {
                    // Clearing before parsing means a reply with no data, or one that cannot be
                    // parsed, leaves an empty list rather than the previous tickets.
                    ticketList.clear();
                    TicketListRsp ticketListRsp = JSON.parseObject(response, TicketListRsp.class);
                    if (ticketListRsp != null) {
                        // A null or empty data array adds nothing. For example, a reply whose data
                        // is [] ends with zero rows, and the no-data text is shown below.
                        if (!ListUtil.isCollectionEmpty(ticketListRsp.getData())) {
                            ticketList.addAll(ticketListRsp.getData());
                        }
                    }

                    mAdapter.notifyDataSetChanged();
                    if (ListUtil.isCollectionEmpty(ticketList)){
                        noDataTv.setVisibility(View.VISIBLE);
                    }else {
                        noDataTv.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mAdapter.notifyDataSetChanged();
                    noDataTv.setVisibility(ListUtil.isCollectionEmpty(ticketList) ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onFailed(int what, String response) {
                refreshLayout.setRefreshing(false);
                // A failed request also empties the list, so the empty branch below is the one
                // that runs and the no-data text is shown.
                ticketList.clear();
                mAdapter.notifyDataSetChanged();
                if (ListUtil.isCollectionEmpty(ticketList)){
                    noDataTv.setVisibility(View.VISIBLE);
                }else {
                    noDataTv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFinish(int what) {
            }
        });
        maoyanModel.getTickets();

    }

    @Override
    public void initView() {

        mAdapter = new TicketAdapter(getActivity(), ticketList);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClick(int i) {
                // Ignores a click index past the end of the current list, for example when a reply
                // has cleared the list after the row was drawn.
                if (ticketList != null && ticketList.size() > i) {
                    TicketListRsp.DataBean sele = ticketList.get(i);
                    Intent intent = new Intent(getContext(), TicketDetailActivity.class);
                    intent.putExtra("ruixiang.ticketId", sele.getId());
                    intent.putExtra("ruixiang.cinemaId", sele.getCinemaId());
                    toActivity(intent);
                }
            }
        });
        mTicketRv.setAdapter(mAdapter);
        // The row gap is the dp_10 dimension, converted to pixels for this device's density.
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.dp_10);
        mTicketRv.addItemDecoration(new SpaceItemDecoration(spacingInPixels));
        mTicketRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh sends the same request again, and the listener set in init
                // handles the reply.
                maoyanModel.getTickets();
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads each time the fragment becomes visible again. The null check covers a show event
        // that comes before init has created the model.
        if (!hidden) {
            if (maoyanModel != null) {
                maoyanModel.getTickets();
            }
        }
    }
}

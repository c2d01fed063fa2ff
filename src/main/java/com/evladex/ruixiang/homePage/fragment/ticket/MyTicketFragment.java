/*
 * Shows the user's tickets in a vertical list inside a SwipeRefreshLayout and opens the
 * cancelled-order detail screen when any item is tapped. initView adds five empty MyTicketRsp
 * items to dataList and passes them to MyTicketAdapter. No refresh listener is set on
 * refreshlayout in this class.
 */
package com.evladex.ruixiang.homePage.fragment.ticket;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.evladex.ruixiang.R;
import com.evladex.ruixiang.base.BaseFragment;
import com.evladex.ruixiang.homePage.activity.ticket.TicketCancelOrderDetailActivity;
import com.evladex.ruixiang.homePage.adapter.ticket.MyTicketAdapter;
import com.evladex.ruixiang.homePage.bean.ticket.MyTicketRsp;
import com.evladex.ruixiang.homePage.view.OnItemClickListener;
import com.evladex.ruixiang.homePage.view.window.DeletePromptWindow;

import java.util.ArrayList;
import java.util.List;

public class MyTicketFragment extends BaseFragment {
    @BindView(R.id.rv_ticket) RecyclerView ticketRv;
    @BindView(R.id.refreshlayout) SwipeRefreshLayout refreshlayout;

    /**
     * Backing list for the adapter.
     */
    private List<MyTicketRsp> dataList = new ArrayList<>();

    private MyTicketAdapter mAdapter;
    private DeletePromptWindow deletePromptWindow;


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_ticket, container, false);
        return view;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {
        // dataList is not cleared first, so each further initView call adds five more rows.
        dataList.add(new MyTicketRsp());
        dataList.add(new MyTicketRsp());
        dataList.add(new MyTicketRsp());
        dataList.add(new MyTicketRsp());
        dataList.add(new MyTicketRsp());
        mAdapter = new MyTicketAdapter(getActivity(), dataList);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                // Every item leads to TicketCancelOrderDetailActivity; position is not read.
                toActivity(TicketCancelOrderDetailActivity.class);
            }
        });
        ticketRv.setAdapter(mAdapter);
        ticketRv.setLayoutManager(new LinearLayoutManager(getActivity()));
    }
}

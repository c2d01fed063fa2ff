/*
 * Lists tickets for sale in a vertical RecyclerView and opens a follow-up screen when an item
 * reports a click. initView fills ticketList with four empty BuyTicketRsp items, hands the list to
 * TicketBuyAdapter, and routes the adapter's clicks by their type code.
 */
package com.evladex.ruixiang.homePage.fragment.ticket;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.evladex.ruixiang.R;
import com.evladex.ruixiang.base.BaseFragment;
import com.evladex.ruixiang.homePage.activity.ticket.TicketExplainActivity;
import com.evladex.ruixiang.homePage.activity.ticket.TicketOrderActivity;
import com.evladex.ruixiang.homePage.adapter.ticket.TicketBuyAdapter;
import com.evladex.ruixiang.homePage.bean.ticket.BuyTicketRsp;

import java.util.ArrayList;
import java.util.List;

public class BuyTicketFragment extends BaseFragment {

    @BindView(R.id.rv_ticket) RecyclerView mRecyclerView;

    private TicketBuyAdapter mAdapter;

    /**
     * Rows shown by the adapter; every initView rebuilds it with placeholder items.
     */
    private List<BuyTicketRsp> ticketList = new ArrayList<>();

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_buy_ticket, container, false);
        return view;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {
        // Cleared first so that rebuilding the view shows four rows, not eight.
        ticketList.clear();
        ticketList.add(new BuyTicketRsp());
        ticketList.add(new BuyTicketRsp());
        ticketList.add(new BuyTicketRsp());
        ticketList.add(new BuyTicketRsp());
        mAdapter = new TicketBuyAdapter(getActivity(), ticketList);

        mAdapter.setOnItemClickListener(new TicketBuyAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int type, int position) {
                // Type 1 opens TicketOrderActivity and type 2 opens TicketExplainActivity; any
                // other type does nothing, and position is not read.
                if (type == 1) {
                    toActivity(TicketOrderActivity.class);
                } else if (type == 2) {
                    toActivity(TicketExplainActivity.class);
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }
}

/*
 * Shows a list of tickets with a city picker and a search entry. initView fills ticketList with
 * four empty TicketListRsp items and attaches TicketAdapter, whose item click opens
 * TicketDetailActivity; it also sets up pull-to-refresh for the same list. onViewClicked, bound by
 * ButterKnife to tv_city and tv_search, either opens the CitySelect picker, whose chosen city name
 * is written into cityTv, or opens TicketSearchActivity.
 */
package com.evladex.ruixiang.homePage.fragment.ticket;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evladex.ruixiang.R;
import com.evladex.ruixiang.base.BaseFragment;
import com.evladex.ruixiang.homePage.activity.ticket.TicketDetailActivity;
import com.evladex.ruixiang.homePage.activity.ticket.TicketSearchActivity;
import com.evladex.ruixiang.homePage.adapter.ticket.TicketAdapter;
import com.evladex.ruixiang.homePage.bean.ticket.TicketListRsp;
import com.evladex.ruixiang.homePage.view.OnItemClickListener;
import com.zaaach.cityselect.CitySelect;
import com.zaaach.cityselect.adapter.OnPickListener;
import com.zaaach.cityselect.model.City;
import com.zaaach.cityselect.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

public class TicketListFragment extends BaseFragment {
    @BindView(R.id.refreshlayout) SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rv_ticket) RecyclerView mRecyclerView;
    @BindView(R.id.tv_city) TextView cityTv;

    private TicketAdapter mAdapter;
    private List<TicketListRsp> ticketList = new ArrayList<>();

    /**
     * Becomes true on the first swipe-to-refresh and stays true, because nothing in this class
     * sets it back.
     */
    private boolean isRefresh;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ticket_list, container, false);
        return view;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {

        // No clear happens before this, so each initView call adds four more items.
        ticketList.add(new TicketListRsp());
        ticketList.add(new TicketListRsp());
        ticketList.add(new TicketListRsp());
        ticketList.add(new TicketListRsp());
        mAdapter = new TicketAdapter(getActivity(), ticketList);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                toActivity(TicketDetailActivity.class);
            }
        });

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Swipe-to-refresh sets this flag, redraws the list and ends the spinner.
                isRefresh = true;
                mAdapter.notifyDataSetChanged();
                refreshLayout.setRefreshing(false);
            }
        });

    }

    @OnClick({R.id.tv_city, R.id.tv_search})
    public void onViewClicked(View view) {
        // Any other clicked id falls through the switch without action.
        switch (view.getId()) {
            case R.id.tv_city:
                // The shared picker instance is configured on each click with the activity's
                // fragment manager, no known located city and a listener, and is then shown.
                CitySelect.getInstance()
                        .setFragmentManager(getActivity().getSupportFragmentManager())
                        .setLocatedCity(null)
                        .setOnPickListener(new OnPickListener() {
                            @Override
                            public void onPick(int position, City data) {
                                // A null City from the picker leaves cityTv unchanged.
                                if (data != null) {
                                    cityTv.setText(data.getName());
                                }
                            }

                            @Override
                            public void onLocate() {
                                // The no-argument Handler binds to the calling thread's looper,
                                // here the UI thread, so run executes there after 3000 ms.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Always reports the same fixed located city to the
                                        // picker, whatever the device location; the arguments are
                                        // passed as they stand.
                                        CitySelect.getInstance().locateComplete(new LocatedCity("苏州", "江苏", "101280601", "0"), 132);
                                    }
                                }, 3000);
                            }
                        }).show();
                break;
            case R.id.tv_search:
                // Search has its own screen; this fragment passes it no city or query.
                toActivity(TicketSearchActivity.class);
                break;
        }
    }
}

/*
 * Shows ticket comments in a vertical list, with text views for a count and a percentage bound
 * beside it. initView fills commentList with four empty TicketCommentRsp items and attaches them
 * through TicketCommentAdapter.
 */
package com.evladex.ruixiang.homePage.fragment.ticket;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.evladex.ruixiang.R;
import com.evladex.ruixiang.base.BaseFragment;
import com.evladex.ruixiang.homePage.adapter.ticket.TicketCommentAdapter;
import com.evladex.ruixiang.homePage.bean.ticket.TicketCommentRsp;
import com.evladex.ruixiang.homePage.view.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class CommentFragment extends BaseFragment {

    @BindView(R.id.rv_comment) RecyclerView mRecyclerView;
    @BindView(R.id.tv_count) TextView countTv;
    @BindView(R.id.tv_percent) TextView percentTv;


    private TicketCommentAdapter mAdapter;
    private List<TicketCommentRsp> commentList = new ArrayList<>();

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ticket_comment, container, false);
        return view;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {

        // Cleared first so that a repeated initView still shows four rows rather than adding four
        // more.
        commentList.clear();
        commentList.add(new TicketCommentRsp());
        commentList.add(new TicketCommentRsp());
        commentList.add(new TicketCommentRsp());
        commentList.add(new TicketCommentRsp());
        mAdapter = new TicketCommentAdapter(getActivity(), commentList);
        // The listener body is empty, so tapping a comment has no effect here.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClick(int position) {

            }
        });

        mRecyclerView.setAdapter(mAdapter);
        // A LinearLayoutManager built from only a context lays the rows out vertically.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

}

/*
 * Lists travel-protection options in a vertical RecyclerView backed by TicketBaozhangAdapter.
 * initView seeds four empty Common placeholders and attaches the adapter. No click listener is
 * set, so the rows here only display.
 */
package com.evladex.ruixiang.homePage.activity.train;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evladex.ruixiang.R;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.homePage.adapter.train.TicketBaozhangAdapter;
import com.evladex.ruixiang.homePage.bean.train.Common;

import java.util.ArrayList;
import java.util.List;

public class TicketBaozhangActivity extends BaseActivity {

    /**
     * Set by TicketBaozhangActivity_ViewBinding. It must be bound before initView runs, or
     * setLayoutManager throws a NullPointerException.
     */
    @BindView(R.id.rv_baozhang)
    RecyclerView recyclerView;
    private TicketBaozhangAdapter mAdapter;
    private List<Common> dataList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ticket_baozhang;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText("出行保障");
    }

    @Override
    protected void initView() {
        dataList.add(new Common());
        dataList.add(new Common());
        dataList.add(new Common());
        dataList.add(new Common());
        mAdapter = new TicketBaozhangAdapter(dataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {

    }
}

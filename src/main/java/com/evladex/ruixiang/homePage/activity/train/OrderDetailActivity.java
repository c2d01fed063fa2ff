/*
 * Shows one order's details, with its passengers listed in a RecyclerView through
 * TrainOrderPassengerAdapter. Unlike the other list screens here, the list is built in initData
 * instead of initView, and it holds a single empty Common, so exactly one passenger row appears.
 */
package com.evladex.ruixiang.homePage.activity.train;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evladex.ruixiang.R;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.homePage.adapter.train.TrainOrderPassengerAdapter;
import com.evladex.ruixiang.homePage.bean.train.Common;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailActivity extends BaseActivity {

    @BindView(R.id.rv_ticket)
    RecyclerView ticketRv;
    private TrainOrderPassengerAdapter mAdapter;
    private List<Common> dataList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_train_order_detail;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText("订单详情");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // ticketRv must already be bound when initData runs, or setLayoutManager below throws a
        // NullPointerException.
        dataList.add(new Common());
        mAdapter = new TrainOrderPassengerAdapter(this, dataList);
        ticketRv.setLayoutManager(new LinearLayoutManager(this));
        ticketRv.setAdapter(mAdapter);
    }
}

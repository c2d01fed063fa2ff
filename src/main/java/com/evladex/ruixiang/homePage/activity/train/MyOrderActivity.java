/*
 * Lists the user's train orders in a vertical RecyclerView and opens the order detail screen when
 * a row is tapped. initView fills dataList with placeholder Common entries, hands it to
 * MyOrderAdapter and attaches a click listener before giving the adapter to the RecyclerView;
 * initData does nothing.
 */
package com.evladex.ruixiang.homePage.activity.train;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evladex.ruixiang.R;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.homePage.adapter.train.MyOrderAdapter;
import com.evladex.ruixiang.homePage.bean.train.Common;
import com.evladex.ruixiang.homePage.view.OnItemClickListener;
import com.evladex.ruixiang.homePage.view.window.TrainPromptWindow;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseActivity {

    @BindView(R.id.rv_ticket)
    RecyclerView ticketRv;
    private MyOrderAdapter mAdapter;
    private List<Common> dataList = new ArrayList<>();
    private TrainPromptWindow promptWindow;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_train_order;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText("我的订单");
    }

    @Override
    protected void initView() {
        // Four blank Common objects give the adapter four rows; no real order data is loaded.
        dataList.add(new Common());
        dataList.add(new Common());
        dataList.add(new Common());
        dataList.add(new Common());
        mAdapter = new MyOrderAdapter(this, dataList);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                // The position is not used, so every row opens the same detail screen.
                toActivity(OrderDetailActivity.class);
            }
        });
        ticketRv.setLayoutManager(new LinearLayoutManager(this));
        ticketRv.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {

    }
}

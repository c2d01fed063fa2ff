/*
 * Shows the trains found for a route and opens the order-filling screen when a train is tapped.
 * initView builds placeholder Common entries, wraps them in TrainTicketAdapter, and lays the rows
 * out vertically with a spacing decoration between them. The route shown in the title is a fixed
 * string and does not come from the search screen.
 */
package com.evladex.ruixiang.homePage.activity.train;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.DeviceUtil;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.homePage.adapter.decoration.SpaceItemDecoration;
import com.evladex.ruixiang.homePage.adapter.train.TrainTicketAdapter;
import com.evladex.ruixiang.homePage.bean.train.Common;
import com.evladex.ruixiang.homePage.view.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class TicketSelectActivity extends BaseActivity {

    @BindView(R.id.rv_ticket)
    RecyclerView ticketRv;
    private TrainTicketAdapter mAdapter;
    private List<Common> dataList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ticket_select;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText("上海-北京");
    }

    @Override
    protected void initView() {
        // Only the first entry is built with true and the other four with false; the adapter
        // decides what that flag changes.
        dataList.add(new Common(true));
        dataList.add(new Common(false));
        dataList.add(new Common(false));
        dataList.add(new Common(false));
        dataList.add(new Common(false));
        mAdapter = new TrainTicketAdapter(this, dataList);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                // The position is ignored, so every row leads to the same order screen.
                toActivity(TrainTicketOrderActivity.class);
            }
        });
        ticketRv.setLayoutManager(new LinearLayoutManager(this));
        // The gap between rows is the value DeviceUtil.px_dpToppx returns for 10.0F on this
        // context.
        ticketRv.addItemDecoration(new SpaceItemDecoration(DeviceUtil.px_dpToppx(this, 10.0F)));
        ticketRv.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {

    }
}

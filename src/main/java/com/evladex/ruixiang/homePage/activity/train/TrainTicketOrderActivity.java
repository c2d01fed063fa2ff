/*
 * Order-filling screen: a passenger list framed by a header and a footer, plus a bottom bar whose
 * arrow toggles a price-breakdown popup. initView builds the adapter with one placeholder
 * passenger and wires the footer links to the travel-protection and passenger-selection screens.
 * It also wires the header's time text to a train-detail popup. showPopup tracks whether the price
 * popup is open: the arrow click sets it and shows the up icon, and the popup's dismiss listener
 * clears it and shows the down icon, so the flag and icon stay in step however the popup closes.
 */
package com.evladex.ruixiang.homePage.activity.train;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.homePage.adapter.train.TicketPassengerAdapter;
import com.evladex.ruixiang.homePage.bean.train.Common;
import com.evladex.ruixiang.homePage.view.window.TicketPriceDetailWindow;
import com.evladex.ruixiang.homePage.view.window.TrainDetailWindow;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class TrainTicketOrderActivity extends BaseActivity {

    @BindView(R.id.rv_ticket)
    RecyclerView recyclerView;
    @BindView(R.id.iv_arrow)
    ImageView arrowIv;
    @BindView(R.id.tv_label_price)
    TextView priceTv;
    @BindView(R.id.rl_bottom)
    RelativeLayout bottomRl;
    private TicketPassengerAdapter mAdapter;
    private TicketPriceDetailWindow priceWindow;
    /**
     * True only between priceWindow being shown and its dismiss callback running.
     */
    private boolean showPopup = false;
    private List<Common> dataList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_train_ticket_order;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText("订单填写");
    }

    @Override
    protected void initView() {
        dataList.add(new Common());
        mAdapter = new TicketPassengerAdapter(dataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The footer is inflated outside the activity's layout, so ButterKnife cannot bind its
        // views; they are found on footView directly.
        View footView = View.inflate(this, R.layout.bottom_train_order, null);
        ImageView arrowRight = footView.findViewById(R.id.iv_right);
        TextView addTv = footView.findViewById(R.id.iv_add);
        arrowRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(TicketBaozhangActivity.class);
            }
        });
        addTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toActivity(SelectPassengerActivity.class);
            }
        });
        // The header is inflated separately and its time text is looked up on it later in this
        // method.
        View headView = View.inflate(this, R.layout.top_train_order, null);
        mAdapter.addFooterView(footView);
        mAdapter.addHeaderView(headView);
        recyclerView.setAdapter(mAdapter);
        // Created once and reused for every toggle; the listener below is the only place showPopup
        // returns to false.
        priceWindow = new TicketPriceDetailWindow(this);
        priceWindow.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                showPopup = false;
                Glide.with(TrainTicketOrderActivity.this)
                        .load(R.drawable.ddtx_turndown)
                        .into(arrowIv);
            }
        });
        // Found on headView, because the header is not part of the layout that ButterKnife bound.
        TextView timeTv = headView.findViewById(R.id.tv_time_plan);
        timeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a new popup on every tap, replacing the previous reference in timeWindow.
                timeWindow = new TrainDetailWindow(TrainTicketOrderActivity.this);
                timeWindow.showPopupWindow();
            }
        });
    }

    /**
     * Holds the most recently created train-detail popup; it is assigned only by the header click.
     */
    private TrainDetailWindow timeWindow;

    @Override
    protected void initData() {

    }

    @OnClick(R.id.iv_arrow)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_arrow:
                // Example: the first tap sets showPopup, shows the popup above priceTv and loads
                // the up arrow. A second tap dismisses it, and onDismiss clears the flag and loads
                // the down arrow.
                if (!showPopup) {
                    showPopup = true;
                    priceWindow.showUp(priceTv);
                    Glide.with(this)
                            .load(R.drawable.ddtx_turnup)
                            .into(arrowIv);
                } else {
                    if (priceWindow != null) priceWindow.dismiss();
                }
                break;
        }
    }
}

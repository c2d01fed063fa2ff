/*
 * Lists canteen-card transactions grouped by month for the card id passed in the intent, with
 * optional date and text filters. Every request goes through one CanteenModel. Its listener, set
 * in initData, rebuilds recordList, toggles the empty view and refreshes the adapter.
 * Pull-to-refresh, the search button and picking a date all issue the same getCanteenRecord call
 * with the current voucherId, searchDate and searchStr, so a filter, once set, stays in force for
 * later requests. Tapping a non-header row opens CanteenRecordDetailActivity with that entry's id.
 */
package com.evladex.ruixiang.homePage.activity.eatServer;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.TimePickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.DateUtil;
import com.evladex.ruixiang.Utils.statusbarutil.ListUtil;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.homePage.adapter.VoucherRecordAdapter;
import com.evladex.ruixiang.homePage.bean.VoucherCardRecord;
import com.evladex.ruixiang.homePage.model.CanteenModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 就餐卡交易流水
 */

public class CanteenTradingRecordActivity extends BaseActivity {
    @BindView(R.id.rv_bizcard_record)
    RecyclerView rvBizcardRecord;
    @BindView(R.id.iv_timefilter)
    ImageView ivTimefilter;
    @BindView(R.id.tv_timefilter)
    TextView tvTimefilter;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.et_searchmsg)
    EditText etSearchmsg;
    @BindView(R.id.tv_search_action)
    TextView tvSearchAction;
    @BindView(R.id.ll_search_frame)
    LinearLayout llSearchFrame;
    @BindView(R.id.refreshlayout)
    SwipeRefreshLayout refreshlayout;
    @BindView(R.id.ll_empty)
    LinearLayout emptyLl;

    private TimePickerView timePickerView;
    private VoucherRecordAdapter voucherRecordAdapter;
    /**
     * True only while a pull-to-refresh request is pending, so only such requests stop the refresh
     * spinner; filter and search requests leave it alone.
     */
    private boolean isRefresh;
    private int voucherId;
    /**
     * Null until a date is picked; after that every request carries it, and no path here clears
     * it.
     */
    private String searchDate;
    /**
     * Null until the first search; searching with an empty box sets it to an empty string, not
     * back to null.
     */
    private String searchStr;
    /**
     * Shared with the adapter by reference, so it is cleared and refilled in place rather than
     * replaced; a new list object would not be seen by the adapter.
     */
    private List<VoucherCardRecord.DataBean> recordList = new ArrayList<>();
    private CanteenModel canteenModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_voucher_trading_record;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        iv_left.setImageResource(R.drawable.btn_back_hei);
        tv_title.setText(R.string.transaction_record);
    }

    @Override
    protected void initData() {
        // Defaults to 0 when the intent carries no voucher_id.
        voucherId = getIntent().getIntExtra("voucher_id", 0);

        canteenModel = new CanteenModel();
        canteenModel.setDataResponseListener(new MyBaseModel.OnDataResponseListener() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, String response) {
                if (isRefresh) {
                    isRefresh = false;
                    refreshlayout.setRefreshing(false);
                }

                try {
                    VoucherCardRecord voucherCardRecord = JSON.parseObject(response, VoucherCardRecord.class);
                    // Clearing before the null and empty checks means a response with no data
                    // empties the list and shows the empty view.
                    recordList.clear();
                    if (voucherCardRecord != null && !ListUtil.isCollectionEmpty(voucherCardRecord.getData())) {
                        // handlerData flattens the month groups into header and entry rows.
                        List<VoucherCardRecord.DataBean> dataList = handlerData(voucherCardRecord.getData());
                        recordList.addAll(dataList);
                    }

                    if (ListUtil.isCollectionEmpty(recordList)) {
                        emptyLl.setVisibility(View.VISIBLE);
                    } else {
                        emptyLl.setVisibility(View.GONE);
                    }
                    voucherRecordAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                    recordList.clear();
                    emptyLl.setVisibility(View.VISIBLE);
                    voucherRecordAdapter.notifyDataSetChanged();
                    ToastUtils.showShort("数据加载失败");
                }
            }

            @Override
            public void onFailed(int what, String response) {
                // Failures must end the spinner too, or it would keep spinning after a failed
                // pull.
                if (isRefresh) {
                    isRefresh = false;
                    refreshlayout.setRefreshing(false);
                }
                // Only a non-empty failure message is shown, and the current list is kept.
                if (!TextUtils.isEmpty(response)) {
                    ToastUtils.showShort(response);
                }
            }

            @Override
            public void onFinish(int what) {

            }
        });

        // The first load sends both filters as null.
        canteenModel.getCanteenRecord(voucherId, searchDate, searchStr);
    }

    @Override
    protected void initView() {
        // Built on recordList itself, so later changes to that list appear after
        // notifyDataSetChanged.
        voucherRecordAdapter = new VoucherRecordAdapter(recordList);
        rvBizcardRecord.setLayoutManager(new LinearLayoutManager(this));
        rvBizcardRecord.setAdapter(voucherRecordAdapter);

        voucherRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Header rows carry only a month and no entry, so tapping them does nothing; entry
                // rows hold their record in t.
                if (!recordList.get(position).isHeader) {
                    Intent intent = new Intent(CanteenTradingRecordActivity.this, CanteenRecordDetailActivity.class);
                    intent.putExtra("record_id", recordList.get(position).t.getId());
                    toActivity(intent);
                }
            }
        });

        //下拉刷新
        refreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Set before the request so the response handler knows to stop the spinner.
                isRefresh = true;
                canteenModel.getCanteenRecord(voucherId, searchDate, searchStr);
            }
        });
    }

    @OnClick({R.id.tv_timefilter, R.id.iv_search, R.id.tv_search_action})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_timefilter:
                //时间选择
                showFilterWindow();
                break;
            case R.id.iv_search:
                llSearchFrame.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_search_action:
                // The typed text replaces the previous search and is sent together with the
                // current date filter.
                searchStr = etSearchmsg.getText().toString();
                llSearchFrame.setVisibility(View.GONE);
                canteenModel.getCanteenRecord(voucherId, searchDate, searchStr);
                break;
        }
    }

    /**
     * 显示时间控件
     * **/
    private void showFilterWindow() {
        // The picker is built once on first use and reused afterwards; it is set to the current
        // date only when created.
        if (timePickerView == null) {
            timePickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    long milliseconds = date.getTime();
                    // Reloads at once with the chosen day and the current search text.
                    searchDate = DateUtil.timeToDate(milliseconds);
                    canteenModel.getCanteenRecord(voucherId, searchDate, searchStr);
                }
            })
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setCancelText("取消")
                    .setCancelColor(getResources().getColor(R.color.color_a3a2a2))
                    .setTitleBgColor(Color.WHITE)
                    .setBgColor(0xffefefef)
                    .setSubmitText("确认")
                    .setSubmitColor(getResources().getColor(R.color.color_508cfd))
                    .setLabel("", "", "", ":", "", "")
                    .build();
            timePickerView.setDate(Calendar.getInstance());
        }

        timePickerView.show();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open search bar, and only otherwise leaves the screen.
        if (llSearchFrame.getVisibility() == View.VISIBLE) {
            llSearchFrame.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 处理数据
     * @param oldList
     */
    private List<VoucherCardRecord.DataBean> handlerData(List<VoucherCardRecord.DataBean> oldList) {
        // Example: two months, the first with 3 entries and the second with none, give five rows:
        // a header, 3 entries, then a header. Every month emits a header even when it has no
        // entries.
        List<VoucherCardRecord.DataBean> newList = new ArrayList<>();
        for (VoucherCardRecord.DataBean dataBean : oldList) {
            // This constructor flags the row as a header and keeps only the month label.
            newList.add(new VoucherCardRecord.DataBean(true, dataBean.getMonth()));
            if (!ListUtil.isCollectionEmpty(dataBean.getList())) {
                for (VoucherCardRecord.DataBean.ListBean listBean : dataBean.getList()) {
                    newList.add(new VoucherCardRecord.DataBean(listBean));
                }
            }
        }
        return newList;
    }
}

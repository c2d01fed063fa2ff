/*
 * Lists the usage records of one voucher card, grouped under month headers, with pull-to-refresh,
 * a free-text search and a date filter. The card id comes from the voucher_id extra. Every request
 * sends that id together with the current searchDate and searchStr, so the search and the filter
 * combine, and each one stays in effect until it is replaced. handlerData flattens each response
 * into header rows and record rows in recordList, which the adapter shares, and an empty result
 * shows the empty view. Tapping a record row opens its detail, while header rows ignore taps.
 */
package com.evladex.ruixiang.homePage.activity.voucher;

import android.content.Intent;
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
import com.evladex.ruixiang.homePage.model.VoucherModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 提货凭证使用记录
 */

public class VoucherTradingRecordActivity extends BaseActivity {

    @BindView(R.id.tv_timefilter)
    TextView tvTimefilter;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_timefilter)
    ImageView ivTimefilter;
    @BindView(R.id.rv_bizcard_record)
    RecyclerView rvBizcardRecord;
    @BindView(R.id.refreshlayout)
    SwipeRefreshLayout refreshlayout;
    @BindView(R.id.et_searchmsg)
    EditText etSearchmsg;
    @BindView(R.id.tv_search_action)
    TextView tvSearchAction;
    @BindView(R.id.ll_search_frame)
    LinearLayout llSearchFrame;
    @BindView(R.id.ll_empty)
    LinearLayout emptyLl;

    /**
     * Both filters start empty, so the first load is unfiltered.
     */
    private String searchStr = "";
    private String searchDate = "";// 筛选时间
    private boolean isRefresh;
    private List<VoucherCardRecord.DataBean> recordList = new ArrayList<>();
    private TimePickerView timePickerView;
    private VoucherRecordAdapter voucherRecordAdapter;

    /**
     * Falls back to 0 when the launching intent has no voucher_id extra.
     */
    private int voucherId;
    private VoucherModel voucherModel;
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
        voucherId = getIntent().getIntExtra("voucher_id",0);

        voucherModel = new VoucherModel();
        voucherModel.setDataResponseListener(new MyBaseModel.OnDataResponseListener() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, String response) {
                // Any response stops the spinner if it was started by a swipe, because this
                // listener serves only the record request.
                if (isRefresh){
                    isRefresh = false;
                    refreshlayout.setRefreshing(false);
                }
                try {
                    VoucherCardRecord voucherCardRecord = JSON.parseObject(response,VoucherCardRecord.class);
                    // Cleared before refilling, so a response with no data leaves the list empty
                    // and shows the empty view.
                    recordList.clear();
                    if (voucherCardRecord != null && !ListUtil.isCollectionEmpty(voucherCardRecord.getData())){
                        List<VoucherCardRecord.DataBean> dataList = handlerData(voucherCardRecord.getData());
                        recordList.addAll(dataList);
                    }
                    if (ListUtil.isCollectionEmpty(recordList)){
                        emptyLl.setVisibility(View.VISIBLE);
                    }else {
                        emptyLl.setVisibility(View.GONE);
                    }
                    voucherRecordAdapter.notifyDataSetChanged();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int what, String response) {
                if (isRefresh){
                    isRefresh = false;
                    refreshlayout.setRefreshing(false);
                }
                // The failure carries the server's message as plain text; a toast appears only when
                // it is non-empty.
                if (!TextUtils.isEmpty(response)) {
                    ToastUtils.showShort(response);
                }
            }

            @Override
            public void onFinish(int what) {

            }
        });
        // Initial load, sent with the card id and the empty search and date values.
        voucherModel.getVoucherRecord(voucherId,searchDate,searchStr);

    }

    @Override
    protected void initView() {
        ivSearch.setVisibility(View.GONE);

        voucherRecordAdapter = new VoucherRecordAdapter(recordList);
        rvBizcardRecord.setLayoutManager(new LinearLayoutManager(this));
        rvBizcardRecord.setAdapter(voucherRecordAdapter);
        voucherRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Header rows carry only a month label, so only record rows open a detail, using
                // the id of the wrapped record t.
                if (!recordList.get(position).isHeader){
                    Intent intent = new Intent(VoucherTradingRecordActivity.this,RecordDetailActivity.class);
                    intent.putExtra("record_id",recordList.get(position).t.getId());
                    toActivity(intent);
                }
            }
        });

        refreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                voucherModel.getVoucherRecord(voucherId,searchDate,searchStr);
            }
        });
    }

    @OnClick({R.id.iv_search, R.id.tv_search_action,R.id.tv_timefilter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:// 全字段搜索
                llSearchFrame.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_search_action:// 搜索
                // The text is stored even when empty, so an empty search removes an earlier text
                // filter while keeping the date filter.
                searchStr = etSearchmsg.getText().toString();
                llSearchFrame.setVisibility(View.GONE);
                voucherModel.getVoucherRecord(voucherId,searchDate,searchStr);
                break;
            case R.id.tv_timefilter:
                showFilterWindow();
                break;
        }
    }

    /**
     * 筛选窗口
     */
    private void showFilterWindow() {
        if (timePickerView == null) {
            // The picker is built once and then reused, so it reopens on the last chosen date;
            // setType turns on only the year, month and day wheels.
            timePickerView = new TimePickerView.Builder(this,
                    new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {// 选中事件回调
                            long milliseconds = date.getTime();
                            // The picked time is turned into a date string by DateUtil, which
                            // replaces searchDate, and the records are reloaded with the current
                            // search text.
                            searchDate = DateUtil.timeToDate(milliseconds);
                            voucherModel.getVoucherRecord(voucherId,searchDate,searchStr);
                        }
                    }).setType(new boolean[]{true, true, true, false, false, false}).
                    setCancelText("取消")// "取消"按钮文字
                    .setCancelColor(getResources().getColor(R.color.color_a3a2a2))// 取消"按钮文字颜色
                    .setTitleBgColor(0xFFFFFFFF).setBgColor(0xFFEFEFEF).setSubmitText("确认")// 确认"按钮文字
                    .setSubmitColor(getResources().getColor(R.color.color_508cfd))// 确定按钮文字颜色
                    .setLabel("", "", "", ":", "", "").build();
            // The picker starts on the current date, but only when it is first created.
            timePickerView.setDate(Calendar.getInstance());
        }
        timePickerView.show();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open search frame, and leaves the screen only when the frame is
        // hidden.
        if (llSearchFrame.getVisibility() == View.VISIBLE) {
            llSearchFrame.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 处理数据，在头部添加时间部分
     */
    private List<VoucherCardRecord.DataBean> handlerData(List<VoucherCardRecord.DataBean> oldList) {
        // Each month adds a header followed by its records; for example, months A with two records
        // and B with none give four rows: header A, record, record, header B.
        List<VoucherCardRecord.DataBean> newList = new ArrayList<>();
        for (VoucherCardRecord.DataBean dataBean : oldList) {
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

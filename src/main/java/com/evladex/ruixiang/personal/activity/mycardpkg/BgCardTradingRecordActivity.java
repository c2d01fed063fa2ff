/*
 * Shows the transaction history of one card, grouped by month, with a swipe-to-refresh list, a
 * year-month filter and a text search. Each fetch goes through getRecordList. It sends the card id
 * with the current searchDate and searchStr, handlerData flattens the monthly response into header
 * and entry rows, and the full result is kept in dataSouces. Only part of that list lives in
 * recordList, the list the adapter shows, and the load-more listener copies further 25-row slices
 * into it as the user scrolls. The date filter, text search and pull-to-refresh each reset the
 * other criteria before fetching, so at most one filter is active at a time.
 */
package com.evladex.ruixiang.personal.activity.mycardpkg;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.evladex.ruixiang.homePage.adapter.BgCardAdapter;
import com.evladex.ruixiang.homePage.bean.VoucherCardRecord;
import com.evladex.ruixiang.personal.activity.mycardpkg.model.BgCardPkgModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BgCardTradingRecordActivity extends BaseActivity {
    @BindView(R.id.tv_timefilter)
    TextView tvTimefilter;
    @BindView(R.id.iv_search)
    ImageView ivSearch;

    @BindView(R.id.iv_timefilter)
    ImageView ivTimefilter;
    @BindView(R.id.et_searchmsg)
    EditText etSearchmsg;
    @BindView(R.id.tv_search_action)
    TextView tvSearchAction;
    @BindView(R.id.rv_bizcard_record)
    RecyclerView rvBizcardRecord;
    @BindView(R.id.refreshlayout)
    SwipeRefreshLayout refreshlayout;

    private View searchView;

    private BgCardPkgModel bgCardPkgModel;


    /**
     * Rows currently shown. The adapter is built over this list and later given it again through
     * setNewData, and load-more appends to it before notifying the adapter.
     */
    private List<VoucherCardRecord.DataBean> recordList=new ArrayList<>();
    private BgCardAdapter recordAdapter;
    private boolean isRefresh;

    private String searchDate;
    private String searchStr;
    private int loadNum;//加载次数
    /**
     * Page size for the first page and for each later slice; header rows count toward it.
     */
    private int limit=25;
    private int cardId;
    /**
     * Flattened lists longer than this are paged in slices of limit rows; lists of 60 rows or
     * fewer are shown whole at once.
     */
    private int maxSouceLength=60;
    /**
     * Full flattened result of the last successful non-empty fetch, and null until one arrives.
     */
    private List<VoucherCardRecord.DataBean> dataSouces;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bizcard_transactionrecord;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText("交易记录");
    }

    @Override
    protected void initView() {
        ivSearch.setVisibility(View.GONE);
        searchView = findViewById(R.id.ll_search_frame);
        bgCardPkgModel=new BgCardPkgModel();
        // A missing extra gives -1, and getRecordList then sends no request.
        cardId = getIntent().getIntExtra("cardid", -1);
        recordAdapter = new BgCardAdapter(recordList);
        // Inflated without a parent; the adapter shows it whenever it has no rows.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_layout_biztrans_record, null, false);
        recordAdapter.setEmptyView(emptyView);
        recordAdapter.openLoadAnimation();
        recordAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // With loadNum at n, the next slice is rows 25n up to, but not including, 25(n+1).
                loadNum++;
                int size = dataSouces.size();
                // Lists of 60 rows or fewer were shown whole on success, so there is nothing more
                // to add.
                if (size<=maxSouceLength) {
                    recordAdapter.loadMoreEnd();
                }else{
                    // With 70 rows, the first page showed 0–24. Call 1 (start 25, end 50) adds
                    // rows 25–49 and completes. Call 2 (start 50, end 75) finds 70 inside that
                    // window, adds rows 50–69 and ends loading.
                    int startNumPerLoad = (limit * loadNum);
                    int endNumPerLoad =( limit * (loadNum+1));
                    // Every row past the ones already shown has been added.
                    if (size <= startNumPerLoad){
                        recordAdapter.loadMoreEnd();
                    }else if(size>startNumPerLoad&&size<endNumPerLoad){
                        recordList.addAll(dataSouces.subList(startNumPerLoad,size));
                        recordAdapter.notifyDataSetChanged();
                        recordAdapter.loadMoreEnd();
                    }else{
                        recordList.addAll(dataSouces.subList(startNumPerLoad,endNumPerLoad));
                        recordAdapter.notifyDataSetChanged();
                        recordAdapter.loadMoreComplete();
                    }
                }
            }
        },rvBizcardRecord);
        // Asks for the next slice when 15 rows remain below the visible ones.
        recordAdapter.setPreLoadNumber(15);
        recordAdapter.disableLoadMoreIfNotFullPage();
        rvBizcardRecord.setAdapter(recordAdapter);
        rvBizcardRecord.setLayoutManager(new LinearLayoutManager(this));
        recordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes recordList directly. Header rows only label a month, so
                // only entry rows open the detail screen, passing their id as "logId".
                VoucherCardRecord.DataBean dataBean = recordList.get(position);
                if (!dataBean.isHeader) {
                    int id = dataBean.t.getId();
                    Intent intent = new Intent(BgCardTradingRecordActivity.this, BgCardDealDetailActivity.class);
                    intent.putExtra("logId",id);
                    toActivity(intent);
                }
            }
        });
        // Builds the picker after the list's first layout pass; showFilterWindow still builds it
        // on demand if a tap comes first.
        rvBizcardRecord.post(new Runnable() {
            @Override
            public void run() {
                createFilterWindow();
            }
        });
        refreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh drops both the date filter and the text filter.
                searchDate = "";
                searchStr = "";
                getRecordList();
            }
        });
    }

    @Override
    protected void initData() {
        // Shows the spinner for the first load; the success and failure callbacks turn it off.
        refreshlayout.setRefreshing(true);
        searchDate = "";
        searchStr = "";
        getRecordList();
    }

    private void getRecordList() {
        if (cardId != -1) {
            bgCardPkgModel.getBgCardLogs(cancelsign, cardId, searchDate, searchStr, new MyBaseModel.OnDataResponseListener() {
                @Override
                public void onStart(int what) {
                    showLoading();
                }
                @Override
                public void onSucceed(int what, String response) {
                    // The response is parsed with fastjson, and a code of 0 marks success.
                    VoucherCardRecord info = JSON.parseObject(response, VoucherCardRecord.class);
                    // Stops the spinner before the code is checked, so it stops on any reply.
                    refreshlayout.setRefreshing(false);
                    if (info.getCode() == 0) {
                        List<VoucherCardRecord.DataBean> data = info.getData();
                        if (!ListUtil.isCollectionEmpty(data)) {
                            // A new result replaces everything: the rows are cleared and the page
                            // index is reset, so load-more starts again from the second slice.
                            recordList.clear();
                            loadNum = 0;
                            dataSouces = handlerData(data);
                            // A long list shows only its first 25 rows (0–24) at first.
                            if (dataSouces.size() > maxSouceLength) {
                                recordList.addAll(dataSouces.subList(0, limit));
                            }else{
                                recordList.addAll(dataSouces);
                            }
                            recordAdapter.setNewData(recordList);
                        } else {
                            // Empty data or a non-zero code shows the empty view through a fresh
                            // list.
                            recordAdapter.setNewData(new ArrayList<VoucherCardRecord.DataBean>());
                        }
                    } else {
                        recordAdapter.setNewData(new ArrayList<VoucherCardRecord.DataBean>());
                    }
                }
                @Override
                public void onFailed(int what, String response) {
                    // On failure the spinner stops and the rows already shown stay.
                    refreshlayout.setRefreshing(false);
                }
                @Override
                public void onFinish(int what) {
                    // Pairs with showLoading in onStart.
                    dismisLoading();
                }
            });
        }
    }

    /**
     * Built after the first layout or on the first tap on the time filter.
     */
    private TimePickerView timePickerView;
    private void showFilterWindow() {
        if (timePickerView == null) {
            createFilterWindow();
        }
        timePickerView.show();
    }

    /**
     * Builds a new picker on every call and replaces any earlier one.
     */
    private synchronized void createFilterWindow() {
        //时间选择器
        timePickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                long milliseconds = date.getTime();
                // The picker offers only year and month (see setType). The chosen date becomes
                // searchDate, and any text search is cleared.
                searchDate = DateUtil.timeToDateNoDay(milliseconds);
                isRefresh = true;
                searchStr = "";
                refreshlayout.setRefreshing(true);
                getRecordList();
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setCancelText("取消")
                .setCancelColor(getResources().getColor(R.color.color_a3a2a2))
                .setTitleBgColor(Color.WHITE)
                .setBgColor(0xFFEFEFEF)
                .setSubmitText("确认")
                .setSubmitColor(Color.BLUE)
                .setLabel("", "", "", ":", "", "")
                .build();

        // The picker opens on the current date.
        timePickerView.setDate(Calendar.getInstance());
    }

    @OnClick({R.id.tv_timefilter, R.id.iv_search, R.id.tv_search_action})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_timefilter:
                showFilterWindow();
                break;
            case R.id.iv_search:
                searchView.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_search_action:
                // Empty input only shows a toast. Otherwise the search frame is hidden and any
                // date filter is dropped before fetching.
                String s = etSearchmsg.getText().toString();
                if (!TextUtils.isEmpty(s)) {
                    searchStr = s;
                    searchView.setVisibility(View.GONE);
                    searchDate = "";
                    getRecordList();
                } else {
                    ToastUtils.showShort("请输入搜索内容!");
                }
                break;
        }
    }


    /**
     * Each month becomes a header row followed by one row per entry. For example, month A with 3
     * entries and month B with none give 5 rows: header A, its 3 entries, then header B.
     */
    private List<VoucherCardRecord.DataBean> handlerData(List<VoucherCardRecord.DataBean> oldList) {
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

    @Override
    public void onBackPressed() {
        // Back first closes an open search frame and leaves the screen only on the next press.
        if (searchView.getVisibility()==View.VISIBLE){
            searchView.setVisibility(View.GONE);
        }else{
            super.onBackPressed();
        }
    }

}

/*
 * Shows a card's transaction records as a month-grouped list, with keyword search, a date filter,
 * pull-to-refresh and paging done on the client. initData installs the response listener and makes
 * the first request. Every later request (swipe refresh, keyword search, date pick) first resets
 * loadNum and sets isRefresh, then calls getCardRecordList, whose response reaches onSucceed.
 * onSucceed flattens the server's month groups into dataSouces and copies either all of it or its
 * first page into recordList, the list the adapter draws. The load-more listener then copies
 * further slices of dataSouces into recordList without making another request.
 */
package com.evladex.ruixiang.personal.activity.bizcardpkg;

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
import com.evladex.ruixiang.personal.adapter.bizcard.BizCardRecordAdapter;
import com.evladex.ruixiang.personal.model.BizCardPkgModel;
import com.evladex.ruixiang.personal.model.po.BizCardPkgRecordPO;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BizCardTradingRecordActivity extends BaseActivity {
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
    private TimePickerView timePickerView;
    /**
     * Read from the "cardId" intent extra (0 when absent) and sent with every list request.
     */
    private int cardId;
    private BizCardPkgModel bizCardPkgModel;
    /**
     * Set before each request after the first so that onSucceed stops the refresh spinner and
     * onFailed empties the list; onSucceed sets it back to false.
     */
    private boolean isRefresh;
    private BizCardRecordAdapter bizCardRecordAdapter;
    /**
     * The adapter is built on this exact instance, so it is only changed in place with clear and
     * addAll; assigning a new list would leave the adapter drawing the old one.
     */
    private List<BizCardPkgRecordPO.DataBean> recordList = new ArrayList<>();
    /**
     * searchDate and searchStr start null for the first request; after that, each filter blanks
     * the other before requesting, so only one is ever non-empty.
     */
    private String searchDate;
    private String searchStr;
    /**
     * Counts the pages appended since the last filter or refresh; page n covers dataSouces indices
     * limit*n up to limit*(n+1).
     */
    private int loadNum; //加载次数
    private int limit = 30;//默认的加载数量
    private int maxSouceLength = 80; //超过此数据量时分页显示
    /**
     * The whole flattened result of the latest response, header entries included; load-more slices
     * it, and recordList never holds more than it.
     */
    private List<BizCardPkgRecordPO.DataBean> dataSouces = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bizcard_transactionrecord;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        iv_left.setImageResource(R.drawable.btn_back_hei);
        tv_title.setText(R.string.transaction_record);
    }

    @Override
    protected void initData() {
        cardId = getIntent().getIntExtra("cardId", 0);
        bizCardPkgModel = new BizCardPkgModel();
        bizCardPkgModel.setDataResponseListener(new MyBaseModel.OnDataResponseListener() {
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
                    BizCardPkgRecordPO cardRecord = JSON.parseObject(response, BizCardPkgRecordPO.class);
                    // Cleared before anything is parsed, so a response with no data leaves an
                    // empty list and the adapter's empty view shows.
                    recordList.clear();
                    if (cardRecord != null && !ListUtil.isCollectionEmpty(cardRecord.getData())) {
                        dataSouces = handlerData(cardRecord.getData());
                        // With 100 flattened entries only indices 0 to 29 are shown and the rest
                        // wait for load-more; with exactly 80 all are shown at once.
                        if (dataSouces.size() > maxSouceLength) {
                            recordList.addAll(dataSouces.subList(0, limit));
                        } else {
                            recordList.addAll(dataSouces);
                        }
                    }
                    bizCardRecordAdapter.notifyDataSetChanged();
                    // Turns load-more off when the shown items don't fill the screen, so a short
                    // list doesn't ask for more at once.
                    bizCardRecordAdapter.disableLoadMoreIfNotFullPage();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int what, String response) {
                // Only a refresh, search or date request clears the list on failure; a failed
                // first request leaves it as it was.
                if (isRefresh) {
                    recordList.clear();
                    bizCardRecordAdapter.notifyDataSetChanged();
                    refreshlayout.setRefreshing(false);
                }
            }

            @Override
            public void onFinish(int what) {

            }
        });
        bizCardPkgModel.getCardRecordList(cardId, searchDate, searchStr);
    }

    @Override
    protected void initView() {
        bizCardRecordAdapter = new BizCardRecordAdapter(recordList);
        // Shown by the adapter whenever recordList is empty.
        View empty = LayoutInflater.from(this).inflate(R.layout.empty_layout_biztrans_record, null, false);
        bizCardRecordAdapter.setEmptyView(empty);
        bizCardRecordAdapter.openLoadAnimation();
        bizCardRecordAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Worked example with 100 entries: after the first 30, calls give loadNum 1 (30 to
                // 59, complete), 2 (60 to 89, complete), then 3, where start 90 and end 120
                // bracket 100, so 90 to 99 are added and loading ends.
                loadNum++;
                int start;
                int end;
                int size;
                size = dataSouces.size();
                // Lists up to the threshold were shown whole in onSucceed, so there is nothing
                // more to load.
                if (size <= maxSouceLength) {
                    bizCardRecordAdapter.loadMoreEnd();
                } else {
                    // start is where this page begins in dataSouces; end is one past its last
                    // index if the page is full.
                    start = limit * loadNum;
                    end = limit * (loadNum + 1);
                    // start past the end of the data means every entry is already shown.
                    if (size < start) {
                        bizCardRecordAdapter.loadMoreEnd();
                    } else if (size > start && size <= end) {
                        recordList.addAll(dataSouces.subList(start, size));
                        bizCardRecordAdapter.notifyDataSetChanged();
                        bizCardRecordAdapter.loadMoreEnd();
                    } else {
                        // A full page with more data after it; loadMoreComplete lets the next
                        // request come.
                        recordList.addAll(dataSouces.subList(start, end));
                        bizCardRecordAdapter.notifyDataSetChanged();
                        bizCardRecordAdapter.loadMoreComplete();
                    }
                }
            }
        }, rvBizcardRecord);
        // Sets how many items before the list's end the next page is asked for.
        bizCardRecordAdapter.setPreLoadNumber(18);
        rvBizcardRecord.setLayoutManager(new LinearLayoutManager(this));
        rvBizcardRecord.setAdapter(bizCardRecordAdapter);
        bizCardRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Month header rows have no record to open; only record rows start the detail
                // screen.
                if (!recordList.get(position).isHeader) {
                    Intent intent = new Intent(BizCardTradingRecordActivity.this, BizCardTradingRecordDetailActivity.class);
                    // The record's id goes under "detailId", the key
                    // BizCardTradingRecordDetailActivity reads.
                    intent.putExtra("detailId", recordList.get(position).t.getId());
                    toActivity(intent);
                }
            }
        });
        refreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                // Paging restarts from the first page, matching the list onSucceed will rebuild.
                loadNum = 0;
                bizCardPkgModel.getCardRecordList(cardId, searchDate, searchStr);
            }
        });
        // Builds the date picker after the list has been posted to the view's queue;
        // showFilterWindow builds it itself if a tap comes first.
        rvBizcardRecord.post(new Runnable() {
            @Override
            public void run() {
                createFilterWindow();
            }
        });
    }


    @OnClick({R.id.iv_search, R.id.tv_search_action, R.id.tv_timefilter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                //搜索
                llSearchFrame.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_search_action:
                //开始搜索
                searchStr = etSearchmsg.getText().toString();
                if (TextUtils.isEmpty(searchStr)) {
                    ToastUtils.showShort("请输入关键字!");
                } else {
                    isRefresh = true;
                    loadNum = 0;
                    llSearchFrame.setVisibility(View.GONE);
                    // Blanks the date filter so the keyword is the only filter applied.
                    searchDate = "";
                    bizCardPkgModel.getCardRecordList(cardId, searchDate, searchStr);
                }
                break;
            case R.id.tv_timefilter:
                showFilterWindow();
                break;
            default:
                break;
        }
    }

    private void showFilterWindow() {
        // Covers a tap on the date filter before the posted build in initView has run.
        if (timePickerView == null) {
            createFilterWindow();
        }
        timePickerView.show();
    }

    private synchronized void createFilterWindow() {
        // The picker shows year, month and day only; on confirm the date becomes searchDate and
        // the keyword is blanked, so the date is then the only filter.
        timePickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                long milliseconds = date.getTime();
                searchDate = DateUtil.timeToDate(milliseconds);
                isRefresh = true;
                loadNum = 0;
                searchStr = "";
                // This request isn't started by a swipe, so the spinner is turned on here;
                // onSucceed turns it off because isRefresh is set.
                refreshlayout.setRefreshing(true);
                bizCardPkgModel.getCardRecordList(cardId, searchDate, searchStr);
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).setCancelText("取消")
                .setCancelColor(getResources().getColor(R.color.color_a3a2a2)).setTitleBgColor(Color.WHITE)
                .setBgColor(0xFFEFEFEF).setSubmitText("确认").setSubmitColor(Color.BLUE)
                .setLabel("", "", "", ":", "", "").build();
        // Opens the picker on the current date.
        timePickerView.setDate(Calendar.getInstance());
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open search bar and only leaves the screen when the bar is hidden.
        if (llSearchFrame.getVisibility() == View.VISIBLE) {
            llSearchFrame.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Flattens month groups into one list: each group adds a header entry for its month, then one
     * entry per record, so months holding 3 and 2 records give 7 entries; a month with no records
     * still adds its header.
     */
    private List<BizCardPkgRecordPO.DataBean> handlerData(List<BizCardPkgRecordPO.DataBean> oldList) {
        List<BizCardPkgRecordPO.DataBean> newList = new ArrayList<>();
        for (BizCardPkgRecordPO.DataBean dataBean : oldList) {
            newList.add(new BizCardPkgRecordPO.DataBean(true, dataBean.getMonth()));
            if (!ListUtil.isCollectionEmpty(dataBean.getList())) {
                for (BizCardPkgRecordPO.DataBean.ListBean listBean : dataBean.getList()) {
                    newList.add(new BizCardPkgRecordPO.DataBean(listBean));
                }
            }
        }
        return newList;
    }
}

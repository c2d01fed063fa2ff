/*
 * Shows a paged list of fund transactions between a start date and an end date, and opens a detail
 * screen when a row is tapped. initView creates the query model and the RecyclerView adapter.
 * initData then sets the range from the first day of the current month to today and loads page 1.
 * The query button reads both dates back from their text views and reloads from page 1, while
 * scrolling to the end appends the next page. startTime, endTime, page and the data list are
 * shared by these paths, and data must keep the same rows in the same order as the adapter because
 * taps look rows up by position.
 */
package com.evladex.ruixiang.personal.activity.blackgoldcard;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lai.library.ButtonStyle;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.personal.activity.blackgoldcard.bean.TransactionListInfo;
import com.evladex.ruixiang.personal.activity.blackgoldcard.model.TransactionQueryModel;
import com.evladex.ruixiang.personal.adapter.blackgoldcard.TransactionQueryAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 资金查询
 */
public class TransactionQueryActivity extends BaseActivity {

    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.btn_query)
    ButtonStyle btnQuery;
    @BindView(R.id.rv_transaction)
    RecyclerView rvTransaction;

    //时间选择器
    private TimePickerView startPickerView;
    private TimePickerView endPickerView;
    //交易记录adapter
    private TransactionQueryAdapter adapter;

    /**
     * The yyyy-MM-dd pattern matches the start string that initData builds by hand, so both date
     * labels have the same shape.
     */
    final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Both dates are passed as strings to getLog on every request; they are set in initData, in
     * the picker callbacks and from the text views when the query button is pressed.
     */
    private String startTime; // 开始时间
    private String endTime; // 结束时间

    private TransactionQueryModel queryModel; // 资金查询数据交互

    /**
     * The page counter starts at 1. initView and the query button reset it to 1, and each
     * load-more request increments it before calling query.
     */
    private int page = 1; // 页码
    /**
     * Holds the rows in adapter order; onItemClick reads the id at the tapped position from this
     * list, not from the adapter.
     */
    private List<TransactionListInfo.DataBean> data = new ArrayList<>(); // 交易记录数据列表

    /**
     * 设置布局
     *
     * @return
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_transactionquery;
    }

    /**
     * 设置标题
     * 子类重写
     *
     * @param iv_left
     * @param tv_title
     */
    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText(R.string.bgcard_query);
    }

    /**
     * 初始化ui控件
     */
    @Override
    protected void initView() {
        // Resets paging before the adapter is built, so the first load and any later load-more
        // start from page 1.
        page =1;
        // initData calls getLog on queryModel and setNewData on adapter, so it depends on this
        // method having run first.
        queryModel = new TransactionQueryModel();
        initRecy();
    }

    /**
     * 初始化数据源
     */
    @Override
    protected void initData() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so 1 is added; for example, the fourth month gives 3 + 1 =
        // 4.
        int month = calendar.get(Calendar.MONTH) + 1;
        int year = calendar.get(Calendar.YEAR);
        String monthStr = String.valueOf(month);
        // Pads a one-digit month to two digits (4 becomes "04") so the start string matches the
        // yyyy-MM-dd form of the end date.
        if (monthStr.length() == 1) {
            monthStr = "0" + monthStr;
        }
        startTime = year + "-" + monthStr + "-" + "01";

        tvStartDate.setText(startTime);

        // The end date defaults to today, formatted with the same pattern as the start date.
        endTime = sdf.format(new Date(System.currentTimeMillis()));
        tvEndDate.setText(endTime);
        // The first load uses page, which initView has just set to 1.
        queryModel.getLog(cancelsign, startTime, endTime, page, new MyBaseModel.OnDataResponseListener() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, String response) {
                TransactionListInfo listInfo = JSON.parseObject(response, TransactionListInfo.class);
                // A copy of the rows just shown, so a later page appended to both data and the
                // adapter is not added twice to one shared list.
                data = new ArrayList<>(listInfo.getData());
                // setNewData replaces the adapter's rows, so the first page is shown in place of
                // any earlier content.
                adapter.setNewData(listInfo.getData());
            }

            @Override
            public void onFailed(int what, String response) {
            }

            @Override
            public void onFinish(int what) {

            }
        });
    }

    private void initRecy() {

        // Until setNewData is first called, the adapter works on this same data list.
        adapter = new TransactionQueryAdapter(data);
        // The listener is bound to rvTransaction. It increments page before calling query, so
        // query always receives the number of the page being fetched.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                query(page);
            }
        }, rvTransaction);
        // The inflated layout is shown by the adapter whenever it has no rows.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_layout_biztrans_record, null, false);
        adapter.setEmptyView(emptyView);
        rvTransaction.setAdapter(adapter);
        // Called after setAdapter so the adapter can turn load-more off when the current rows do
        // not fill the list.
        adapter.disableLoadMoreIfNotFullPage();
        rvTransaction.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes data, which works only while data holds the same rows as the
                // adapter. The row's id goes to TransactionDetailActivity as the int extra "id".
                if (data != null) {
                    int id = data.get(position).getId();
                    Intent intent = new Intent(TransactionQueryActivity.this, TransactionDetailActivity.class);
                    intent.putExtra("id", id);
                    toActivity(intent);
                }
            }
        });
    }

    /**
     * 控件点击事件
     **/
    @OnClick({R.id.tv_start_date, R.id.tv_end_date, R.id.btn_query})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start_date:
                // 1 selects the start-date picker and 2 the end-date picker; showDataPicker treats
                // any value other than 1 as the end date.
                showDataPicker(1);
                break;
            case R.id.tv_end_date:
                showDataPicker(2);
                break;
            case R.id.btn_query:
                // Reading both dates from the text views makes the query use exactly what is
                // shown, which is also where the picker callbacks write.
                startTime = tvStartDate.getText().toString();
                endTime = tvEndDate.getText().toString();
                // Resetting to 1 makes onSucceed replace the list instead of appending to it.
                page = 1;
                query(page);
                break;
        }
    }

    /**
     * The parameter hides the field. The callback captures the value passed in, so the page == 1
     * test reflects the page that was requested even if the field changes before the response
     * arrives.
     */
    private void query(int page) {
        queryModel.getLog(cancelsign, startTime, endTime, page, new MyBaseModel.OnDataResponseListener() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, String response) {
                TransactionListInfo transactionListInfo = JSON.parseObject(response, TransactionListInfo.class);
                // Page 1 clears data and refills it, then replaces the adapter rows. Later pages
                // are appended to both, so that data stays aligned with the adapter positions used
                // for taps.
                if (page == 1) {
                    data.clear();
                    data.addAll(transactionListInfo.getData());
                    adapter.setNewData(transactionListInfo.getData());

                } else {
                    data.addAll(transactionListInfo.getData());
                    adapter.addData(transactionListInfo.getData());
                }
                // An empty page ends load-more, and true hides the end footer. Otherwise the
                // next page may still be requested.
                if (transactionListInfo.getData().isEmpty()) {
                    adapter.loadMoreEnd(true);
                } else {
                    adapter.loadMoreComplete();
                }
            }

            @Override
            public void onFailed(int what, String response) {
                // Puts the adapter's load-more footer into its failed state; page keeps the value
                // it had when the request was sent.
                adapter.loadMoreFail();
            }

            @Override
            public void onFinish(int what) {
            }
        });
    }

    /**
     * 显示日期选择器
     */
    private void showDataPicker(int type) {
        // Each picker is built once on first use and kept in its field, so later taps reuse it.
        // setDate runs only when the picker is built, and opens it on the current day.
        if (type == 1) {
            if (startPickerView == null) {
                startPickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // The chosen date is formatted with sdf and copied to the label, where the
                        // query button reads it.
                        startTime = sdf.format(date);
                        tvStartDate.setText(startTime);
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                        .setCancelColor(Color.BLACK)//取消按钮文字颜色
                        .setCancelText("取消")
                        .setTitleBgColor(Color.WHITE)
                        .setBgColor(0xFFEFEFEF)
                        .setSubmitColor(Color.BLUE)
                        .setSubmitText("确认")
                        .setLabel("", "", "", ":", "", "")
                        .build();
                startPickerView.setDate(Calendar.getInstance());
            }
            // The isShowing check stops a second tap from showing a picker that is already on
            // screen.
            if (!startPickerView.isShowing()) {
                startPickerView.show();
            }
        } else {
            if (endPickerView == null) {
                endPickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // Mirrors the start-date callback: the formatted date is stored as endTime
                        // and shown on the end label.
                        endTime = sdf.format(date);
                        tvEndDate.setText(endTime);
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                        .setCancelColor(Color.BLACK)//取消按钮文字颜色
                        .setCancelText("取消")
                        .setTitleBgColor(Color.WHITE)
                        .setBgColor(0xFFEFEFEF)
                        .setSubmitColor(Color.BLUE)
                        .setSubmitText("确认")
                        .setLabel("", "", "", ":", "", "")
                        .build();
                endPickerView.setDate(Calendar.getInstance());
            }
            // Same guard as the start picker, applied to the end picker.
            if (!endPickerView.isShowing()) {
                endPickerView.show();
            }
        }
    }
}

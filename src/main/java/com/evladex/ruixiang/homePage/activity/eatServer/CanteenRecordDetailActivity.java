/*
 * Loads one canteen-card transaction by the id from the launching intent and fills a detail screen
 * from it. initData registers a response listener on a CanteenModel and then requests the record.
 * On success the parsed record is kept in recordBean, and initView copies its fields into the
 * bound views. Failures only show a toast.
 */
package com.evladex.ruixiang.homePage.activity.eatServer;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.homePage.bean.RecordBean;
import com.evladex.ruixiang.homePage.model.CanteenModel;

/**
 * 就餐卡交易流水详情
 */

public class CanteenRecordDetailActivity extends BaseActivity {
    @BindView(R.id.tv_prices)
    TextView tvPrices;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.tv_companyname)
    TextView tvCompanyname;
    @BindView(R.id.tv_paytype)
    TextView tvPaytype;
    @BindView(R.id.tv_paycardnum)
    TextView tvPaycardnum;
    @BindView(R.id.tv_dealtype)
    TextView tvDealtype;
    @BindView(R.id.tv_paytime)
    TextView tvPaytime;
    @BindView(R.id.tv_ordernumber)
    TextView tvOrdernumber;

    /**
     * Read with a default of 0 when the intent has no record_id, and that 0 is sent with the
     * request as is.
     */
    private int logId;
    private CanteenModel canteenModel;
    /**
     * Stays null until a successful response holds a data object; initView relies on this to skip
     * filling.
     */
    private RecordBean.DataBean recordBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dealdetail;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        iv_left.setImageResource(R.drawable.btn_back_hei);
        tv_title.setText(R.string.deal_detail);
    }

    @Override
    protected void initData() {
        logId = getIntent().getIntExtra("record_id", 0);
        canteenModel = new CanteenModel();
        // The listener must be in place before getRecordDetail is called, or the response would
        // have no handler.
        canteenModel.setDataResponseListener(new MyBaseModel.OnDataResponseListener() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, String response) {
                try {
                    // Parse errors and a missing record are caught and shown to the user as a
                    // toast, so the screen keeps whatever it showed before.
                    RecordBean recordBean = JSON.parseObject(response, RecordBean.class);
                    if (recordBean != null && recordBean.getData() != null) {
                        // Qualified with the outer class because the local variable of the same
                        // name shadows the field.
                        CanteenRecordDetailActivity.this.recordBean = recordBean.getData();
                        // initView runs again here to paint the record once it has arrived.
                        initView();
                    } else {
                        ToastUtils.showShort("数据加载失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShort("数据加载失败");
                }
            }

            @Override
            public void onFailed(int what, String response) {
                // A toast appears only when the failure carries a non-empty message.
                if (!TextUtils.isEmpty(response)) {
                    ToastUtils.showShort(response);
                }
            }

            @Override
            public void onFinish(int what) {

            }
        });
        canteenModel.getRecordDetail(logId);
    }

    @Override
    protected void initView() {
        // Any call made before the data has loaded does nothing.
        if (recordBean != null) {
            // An istk of 0 picks the purchase labels; any other value, not only 1, picks the
            // refund labels.
            if (recordBean.getIstk() == 0) {
                tvCompanyname.setText("消费");
                tvStatus.setText("交易成功");
            } else {
                tvCompanyname.setText("退款");
                tvStatus.setText("退款成功");
            }
            // Concatenating with an empty string hands setText text; a bare int passed to setText
            // would instead be read as a resource id.
            tvPrices.setText("" + recordBean.getPrice());
            // The payment type is fixed text, not taken from the record.
            tvPaytype.setText("就餐卡");
            tvPaycardnum.setText(recordBean.getCard_no());
            tvDealtype.setText(recordBean.getMessage());
            tvPaytime.setText(recordBean.getCreate_time());
            tvOrdernumber.setText(recordBean.getOid());
        }
    }
}

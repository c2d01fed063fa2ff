/*
 * Shows the detail of one trade record. `initData` reads the record id from the intent and
 * registers a listener on a `VoucherModel`. It then asks that model for the record. On success the
 * JSON reply is parsed with fastjson, its data is stored in `recordBean`, and `initView` is run
 * again to fill the text views. Until that happens, `initView` only hides the user account row. On
 * failure the server's message, if any, is shown as a toast.
 */
package com.evladex.ruixiang.homePage.activity.voucher;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.homePage.bean.RecordBean;
import com.evladex.ruixiang.homePage.model.VoucherModel;

/**
 * 交易记录详情
 */
public class RecordDetailActivity extends BaseActivity {
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.tv_companyname)
    TextView tvCompanyname;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_prices)
    TextView tvPrices;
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
    @BindView(R.id.rl_useraccount)
    RelativeLayout userAccountR;

    /**
     * Record id from the "record_id" extra, or 0 when the caller left it out; 0 is still sent to
     * `getRecordDetail`.
     */
    private int logId;
    /**
     * Null until a parsed reply arrives; `initView` fills the fields only once this is set.
     */
    private RecordBean.DataBean recordBean;
    private VoucherModel voucherModel;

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
        voucherModel = new VoucherModel();
        // The listener is set before `getRecordDetail` is called, so a reply always finds a
        // handler.
        voucherModel.setDataResponseListener(new MyBaseModel.OnDataResponseListener() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, String response) {
                try {
                    // This local shadows the field, which is why the next assignment names
                    // `RecordDetailActivity.this` explicitly.
                    RecordBean recordBean = JSON.parseObject(response, RecordBean.class);
                    if (recordBean != null) {
                        RecordDetailActivity.this.recordBean = recordBean.getData();
                        initView();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int what, String response) {
                if (!TextUtils.isEmpty(response)) {
                    ToastUtils.showShort(response);
                }
            }

            @Override
            public void onFinish(int what) {

            }
        });
        voucherModel.getRecordDetail(logId);
    }

    @Override
    protected void initView() {
        // Runs on every call, before the null check, so the account row stays hidden even while no
        // data has arrived.
        userAccountR.setVisibility(View.GONE);
        if (recordBean != null) {
            // An istk of 0 shows the payee and "trade succeeded"; any other value, e.g. 1, shows
            // "refund" and "refund succeeded".
            if (recordBean.getIstk() == 0) {
                tvCompanyname.setText(recordBean.getPayee());
                tvStatus.setText("交易成功");
            } else {
                tvCompanyname.setText("退款");
                tvStatus.setText("退款成功");
            }
            tvPrices.setText("" + recordBean.getPrice());
            // The payment type label is fixed and does not depend on the record.
            tvPaytype.setText("提货凭证支付");
            tvPaycardnum.setText(recordBean.getCard_no());
            tvDealtype.setText(recordBean.getMessage());
            tvPaytime.setText(recordBean.getCreate_time());
            tvOrdernumber.setText(recordBean.getOid());
        }
    }
}

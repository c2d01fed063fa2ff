/*
 * Shows one points-shop exchange order: it reads the order id from the launching intent, asks
 * ExchangeRecordModel for the detail, and on a successful reply parses the JSON with fastjson and
 * fills the bound views. The "TYPE" extra picks the layout: for in-store pickup the ViewStub is
 * inflated to reach the pickup time and phone views, and for other types the stub and the express
 * line are hidden. The type chosen in initView is read again when the reply arrives, so the plain
 * store name and the pickup time are shown only for pickup orders.
 */
package com.evladex.ruixiang.personal.activity.scoreshop;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.personal.bean.ExchangeRecordDetailInfo;
import com.evladex.ruixiang.personal.model.ExchangeRecordModel;
import com.evladex.ruixiang.personal.model.po.ExchangeRecordDetailPO;

public class ExchangeDetailActivity extends BaseActivity {

    /**
     * Order id from the "itemid" extra; it is -1 when the extra is absent, and that value is still
     * sent to getExchangeDetail.
     */
    private int id;
    /**
     * Created once; the null check in initData keeps a repeated call from building a second model
     * or sending a second request.
     */
    private ExchangeRecordModel exchangeRecordModel;
    /**
     * Set only when the pickup stub inflates; for any other type it stays null.
     */
    private TextView time;
    private TextView tel;
    /**
     * Delivery type from the "TYPE" extra, defaulting to PICKUP_INSTORE; freashInfo branches on it
     * as well as initView.
     */
    private int type;

    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_store_or_name)
    TextView tvStoreOrName;
    @BindView(R.id.tv_detail_address)
    TextView tvDetailAddress;
    @BindView(R.id.viewstub)
    ViewStub viewstub;
    @BindView(R.id.tv_express)
    TextView tvExpress;
    @BindView(R.id.iv_pro_pic)
    ImageView ivProPic;
    @BindView(R.id.tv_pro_name)
    TextView tvProName;
    @BindView(R.id.tv_pro_score)
    TextView tvProScore;
    @BindView(R.id.tv_pro_num)
    TextView tvProNum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_detail;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText(R.string.order_detail);
    }

    @Override
    protected void initData() {
        id = getIntent().getIntExtra("itemid", -1);
        if (exchangeRecordModel == null) {
            exchangeRecordModel = new ExchangeRecordModel();
            exchangeRecordModel.setDataResponseListener(new MyBaseModel.OnDataResponseListener() {
                @Override
                public void onStart(int what) {

                }

                @Override
                public void onSucceed(int what, String response) {
                    if (response != null) {
                        // Only a reply that parses to a PO with code 0 reaches the views; any
                        // other code leaves the screen unchanged and shows nothing to the user.
                        ExchangeRecordDetailPO resulte = JSONObject.parseObject(response, ExchangeRecordDetailPO.class);
                        if (resulte != null && resulte.getCode() == 0) {
                            freashInfo(resulte.getData());
                        }

                    }
                }

                @Override
                public void onFailed(int what, String response) {

                }

                @Override
                public void onFinish(int what) {

                }
            });
            // The request is sent only on the first pass, right after the listener is attached, so
            // the reply always finds a listener.
            exchangeRecordModel.getExchangeDetail(id);
        }
    }

    @Override
    protected void initView() {
        type = getIntent().getIntExtra("TYPE", BaseActivity.PICKUP_INSTORE);
        if (type == BaseActivity.PICKUP_INSTORE) {
            // A ViewStub can be inflated only once; if inflate throws, the catch just makes the
            // stub visible, and time and tel keep the values they had.
            try {
                View view = viewstub.inflate();
                time = view.findViewById(R.id.tv_pickup_time);
                tel = view.findViewById(R.id.tv_pickup_tel);
            } catch (Exception e) {
                viewstub.setVisibility(View.VISIBLE);
            }
            tvExpress.setVisibility(View.GONE);
            viewstub.setVisibility(View.VISIBLE);
        } else {
            // Non-pickup orders show neither the pickup block nor the express line.
            viewstub.setVisibility(View.GONE);
            tvExpress.setVisibility(View.GONE);
        }
    }

    private void freashInfo(ExchangeRecordDetailInfo infor) {
        // Every field comes from getScoreOrder(); nothing is updated when the info or its order is
        // null.
        if (infor != null && infor.getScoreOrder() != null) {
            tvState.setText(infor.getScoreOrder().getStatusName());
            tvOrder.setText("订单编号:" + infor.getScoreOrder().getOrder_no());
            tvOrderTime.setText("下单时间:" + infor.getScoreOrder().getCreate_time());
            tvDetailAddress.setText(infor.getScoreOrder().getAddress());
            // Pickup orders show the name alone and put the delivery time into the stub's view;
            // other orders join name and mobile with one space, e.g. a name and a number become
            // "name number".
            if (type == BaseActivity.PICKUP_INSTORE) {
                tvStoreOrName.setText(infor.getScoreOrder().getName());
                time.setText("提货时间  " + infor.getScoreOrder().getDelivery_time());
            } else {
                tvStoreOrName.setText(infor.getScoreOrder().getName() + " " + infor.getScoreOrder().getMobile());
            }
            Glide.with(this).load(infor.getScoreOrder().getGoodspic()).into(ivProPic);
            tvProName.setText(infor.getScoreOrder().getGoodsname());
            // For example, a total_score of 200 shows as "200积分" and a num of 3 as "x3".
            tvProScore.setText(infor.getScoreOrder().getTotal_score() + "积分");
            tvProNum.setText("x" + infor.getScoreOrder().getNum());
        }
    }
}

/*
 * Fetches one order's detail by the "order_id" extra that setmTitle reads, then shows its payment
 * type, card number, time, order number, total and status. initView shows the home button and
 * hides the account and detail rows on every call, and fills the texts only once dataBean is set.
 * The home button posts MSG_BACK_TO_HOME, which CheOrderListActivity handles by finishing, and
 * then closes this page.
 */
package com.evladex.ruixiang.homePage.activity.chediandian;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lai.library.ButtonStyle;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MessageEvent;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.homePage.bean.che.OrderDetailRsp;
import com.evladex.ruixiang.homePage.model.CheModel;

import org.greenrobot.eventbus.EventBus;

public class DealDetailActivity extends BaseActivity {

    /**
     * model
     */
    private CheModel cheModel;
    /**
     * Stays null until a response parses with non-null data.
     */
    private OrderDetailRsp.DataBean dataBean;

    @BindView(R.id.tv_companyname)
    TextView tvCompanyname;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.tv_dealtype)
    TextView tvDealtype;
    @BindView(R.id.tv_paytype)
    TextView tvPaytype;
    @BindView(R.id.tv_paycardnum)
    TextView tvPaycardnum;
    @BindView(R.id.tv_paytime)
    TextView tvPaytime;
    @BindView(R.id.tv_ordernumber)
    TextView tvOrdernumber;
    @BindView(R.id.tv_useraccount)
    TextView tvUseraccount;
    @BindView(R.id.tv_prices)
    TextView tvPrices;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.rl_detail)
    RelativeLayout detailRl;
    @BindView(R.id.rl_useraccount)
    RelativeLayout userRl;
    @BindView(R.id.btn_to_home)
    ButtonStyle toHomeBtn;


    // 订单ID
    private int orderId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dealdetail;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        iv_left.setImageResource(R.drawable.btn_back_hei);
        tv_title.setText(R.string.deal_detail);
        // A missing extra gives 0, and the request in initData is still sent with that value.
        orderId = getIntent().getIntExtra("order_id", 0);
    }

    @Override
    protected void initData() {
        cheModel = new CheModel();
        cheModel.setDataResponseListener(new MyBaseModel.OnDataResponseListener() {

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, String response) {
                // A parse failure is only printed, so only the placeholder texts from the layout
                // remain.
                try {
                    OrderDetailRsp orderDetailRsp = JSON.parseObject(response, OrderDetailRsp.class);
                    if (orderDetailRsp != null && orderDetailRsp.getData() != null) {
                        dataBean = orderDetailRsp.getData();
                        // Runs initView again, this time with data, to fill the texts.
                        initView();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int what, String response) {

            }

            @Override
            public void onFinish(int what) {

            }
        });
        cheModel.getOrderDetail(orderId);
    }

    @Override
    protected void initView() {
        toHomeBtn.setVisibility(View.VISIBLE);
        userRl.setVisibility(View.GONE);
        detailRl.setVisibility(View.GONE);
        if (dataBean != null) {
            // The pay type name gets the "支付" suffix appended.
            tvPaytype.setText(dataBean.getPaytypename() + "支付");
            tvPaycardnum.setText(dataBean.getPay_card_no());
            tvPaytime.setText(dataBean.getCreate_time());
            tvOrdernumber.setText(dataBean.getOid());
            tvPrices.setText(dataBean.getTotalprice());
            tvCompanyname.setText("交易详情");
            ivType.setVisibility(View.GONE);

            // Status 2 shows a success text and -1 shows a refund text. Any other status keeps the
            // text from the layout.
            if (dataBean.getStatus() == 2) {
                tvStatus.setText("交易成功");
            } else if (dataBean.getStatus() == -1) {
                tvStatus.setText("退款成功");
            }
        }
    }

    @OnClick({R.id.btn_to_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_to_home:
                // tell the order list to close as well
                EventBus.getDefault().post(new MessageEvent(Constance.MSG_BACK_TO_HOME));
                finish();
                break;
        }

    }


}

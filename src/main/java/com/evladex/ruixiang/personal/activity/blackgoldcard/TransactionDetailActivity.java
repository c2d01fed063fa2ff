/*
 * Shows the detail of one transaction. initView reads the "id" extra with a default of -1, and
 * initData fetches the detail only when a real id was passed. When the response's noOrder flag is
 * 0, setViewData maps the pay order's status and type to labels and fills the text views. Type 1
 * orders show shop and agent details plus a barcode of the order number; other types hide the
 * account and store rows and show fixed online-recharge labels.
 */
package com.evladex.ruixiang.personal.activity.blackgoldcard;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.DeviceUtil;
import com.evladex.ruixiang.Utils.QrcodeUtil;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.personal.activity.blackgoldcard.bean.TransactionDetailInfo;
import com.evladex.ruixiang.personal.activity.blackgoldcard.model.TransactionQueryModel;
import com.evladex.ruixiang.personal.bean.ShopAgentInfo;

/**
 * 交易详情
 */
public class TransactionDetailActivity extends BaseActivity {


    @BindView(R.id.iv_barcode) //条形码
    ImageView ivBarcode;
    @BindView(R.id.tv_companyname)
    TextView tvCompanyname;
    @BindView(R.id.tv_contacts)
            TextView tvContacts;
    @BindView(R.id.tv_product) //商品
            TextView tvProduct;
    @BindView(R.id.tv_prices)//商品价格
            TextView tvPrices;
    @BindView(R.id.tv_status)// 订单状态
            TextView tvStatus;
    @BindView(R.id.tv_paytype) //支付方式
            TextView tvPaytype;
    @BindView(R.id.tv_dealtype) //交易类型
            TextView tvDealtype;
    @BindView(R.id.tv_paytime)//支付时间
            TextView tvPaytime;
    @BindView(R.id.tv_ordernumber) //订单编号
            TextView tvOrdernumber;
    @BindView(R.id.tv_order_no)
    TextView tv_order_no;
    @BindView(R.id.tv_oppositeaccount) //对方账号
            TextView tvOppositeaccount;
    @BindView(R.id.tv_storenumber) //门店编号
            TextView tvStorenumber;

    private TransactionQueryModel queryModel;
    /**
     * Stays -1 when the launching intent carries no "id" extra; initData then makes no request.
     */
    private int id; //交易单

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transaction_detail;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText(R.string.bgcard_query);
    }

    @Override
    protected void initView() {
        queryModel = new TransactionQueryModel();
        id = getIntent().getIntExtra("id", -1);
    }

    @Override
    protected void initData() {
        if (id != -1){
            queryModel.getDetail(cancelsign, id, new MyBaseModel.OnDataResponseListener() {
                @Override
                public void onStart(int what) {

                }

                @Override
                public void onSucceed(int what, String response) {
                    TransactionDetailInfo detailInfo = JSON.parseObject(response, TransactionDetailInfo.class);
                    TransactionDetailInfo.DataBean data = detailInfo.getData();
                    // Any nonzero noOrder leaves every field at its layout default.
                    if (data.getNoOrder() == 0){
                        setViewData(data);
                    }
                }

                @Override
                public void onFailed(int what, String response) {

                }

                @Override
                public void onFinish(int what) {

                }
            });
        }
    }

    /**
     * 设置数据
     * @param data
     */
    private void setViewData(TransactionDetailInfo.DataBean data) {
        TransactionDetailInfo.DataBean.PayOrderBean payOrder = data.getPayOrder();
        ShopAgentInfo shopAgent = data.getShopAgent();
        //类型
        int type = payOrder.getType();
        //状态
        int statusNum = payOrder.getStatus();
        //订单编号
        final String order_no = payOrder.getOrder_no();
        String statu = "";
        // Status 0, 1 and -1 become 未支付, 已支付 and 已退款; any other value leaves the status text
        // empty.
        if (statusNum == 0){
            statu = "未支付";
        }else if(statusNum == 1){
            statu = "已支付";
        }else if(statusNum == -1){
            statu = "已退款";
        }
        String title = "";
        String paytype = "";
        if (type == 1){
            // Shop name and agent name are joined with no separator, and this title fills both the
            // company and product rows.
            title = data.getShop().getName()+shopAgent.getName();
            tvOppositeaccount.setText(shopAgent.getName());
             paytype="黑金卡支付";
            tvStorenumber.setText(shopAgent.getAgent_no());
            tv_order_no.setText(order_no);
            // The barcode is built inside a post so it runs after the view is attached. 335 by 90
            // dp are converted to pixels through DeviceUtil, and the bitmap encodes order_no,
            // which the final local makes readable inside the Runnable.
            tvPaytype.post(new Runnable() {
                @Override
                public void run() {
                    int with = DeviceUtil.px_dpToppx(TransactionDetailActivity.this, 335F);
                    int height = DeviceUtil.px_dpToppx(TransactionDetailActivity.this, 90F);
                    Bitmap barcode = QrcodeUtil.createBarcode(order_no, with, height, false);
                    ivBarcode.setImageBitmap(barcode);
                }
            });
        }else {
            tvOppositeaccount.setVisibility(View.GONE);
            title = "主卡在线充值";
            paytype = "聚合支付";
            tvStorenumber.setVisibility(View.GONE);
        }

        tvCompanyname.setText(title);
        tvProduct.setText(title);
        // Appending "" turns the price into text for setText.
        tvPrices.setText(payOrder.getTotal_price()+"");
        tvStatus.setText(statu);
        tvPaytype.setText(paytype);
        // A score of 20 is shown as +20积分.
        tvDealtype.setText("+"+payOrder.getScore()+"积分");
        tvPaytime.setText(payOrder.getUpdate_time());
        tvOrdernumber.setText(order_no);



    }

    @OnClick(R.id.btn_canel)
    public void onViewClicked() {
    }
}

/*
 * Shows the details of one black-gold card transaction. initView reads the "logId" intent extra,
 * creates the model and hides the user-account row. initData then asks BgCardPkgModel for that log
 * entry, but only when an id was passed, and parses the JSON reply with fastjson. When the result
 * code is zero, the data bean goes to setViewData, which fills the text views. initData depends on
 * logId and bgCardPkgModel, which initView sets up.
 */
package com.evladex.ruixiang.personal.activity.mycardpkg;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.personal.activity.mycardpkg.bean.BgCardLogDetail;
import com.evladex.ruixiang.personal.activity.mycardpkg.model.BgCardPkgModel;

import de.hdodenhof.circleimageview.CircleImageView;

public class BgCardDealDetailActivity extends BaseActivity {
    @BindView(R.id.iv_type)
    CircleImageView ivType;
    @BindView(R.id.tv_companyname)
    TextView tvCompanyname;
    @BindView(R.id.tv_prices)
    TextView tvPrices;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_paytype)
    TextView tvPaytype;
    @BindView(R.id.tv_paycardnum)
    TextView tvPaycardnum;
    @BindView(R.id.tv_useraccount)
    TextView tvUseraccount;
    @BindView(R.id.tv_dealtype)
    TextView tvDealtype;
    @BindView(R.id.tv_paytime)
    TextView tvPaytime;
    @BindView(R.id.tv_ordernumber)
    TextView tvOrdernumber;
    @BindView(R.id.rl_useraccount)
    RelativeLayout userAccountRl;
    private BgCardPkgModel bgCardPkgModel;
    /**
     * Holds -1 when the intent carried no "logId" extra, and in that case initData sends no
     * request.
     */
    private int logId;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_dealdetail;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText("交易详情");
    }

    @Override
    protected void initView() {
        logId = getIntent().getIntExtra("logId",-1);
        bgCardPkgModel = new BgCardPkgModel();
        // Nothing in this class shows this row again, so the user-account line stays hidden for
        // the life of the screen.
        userAccountRl.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        if(logId!=-1){
            bgCardPkgModel.getBgCardLogDetail(cancelsign, logId, new MyBaseModel.OnDataResponseListener() {
                @Override
                public void onStart(int what) {

                }

                @Override
                public void onSucceed(int what, String response) {
                    BgCardLogDetail bgCardLogDetail =
                            JSON.parseObject(response, BgCardLogDetail.class);
                    // Only code 0 fills the views; any other code, and any failed request, leaves
                    // them empty with no message.
                    if(bgCardLogDetail.getCode()==0){
                        BgCardLogDetail.DataBean data = bgCardLogDetail.getData();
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

    private void setViewData(BgCardLogDetail.DataBean data) {
        // Appending an empty string turns the price into text before setText is called, so a price
        // of 12.5 is shown as "12.5".
        tvPrices.setText(data.getPrice()+"");
        tvCompanyname.setText(data.getPayee());
        // Payment type and status are fixed texts, not values read from the response.
        tvPaytype.setText("黑金卡支付");
        tvStatus.setText("交易成功");
        tvPaycardnum.setText(data.getCard_no());
        // The deal-type line shows the same payee value as the company-name line.
        tvDealtype.setText(data.getPayee());
        tvPaytime.setText(data.getCreate_time());
        tvOrdernumber.setText(data.getOid());

    }
}

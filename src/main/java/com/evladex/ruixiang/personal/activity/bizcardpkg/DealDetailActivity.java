/*
 * Shows the detail of one payment transaction. initView reads the "type" and "oid" extras, and
 * initData uses them to ask LivingPaymentModel for the record. A successful reply is parsed as
 * JSON into LivingPaymentDetailPO, and when its code is 0 the info is written into the views on
 * the UI thread. initData depends on the oid set in initView, so nothing loads unless initView
 * runs first. The home button posts a back-to-home MessageEvent on EventBus and closes the screen.
 */
package com.evladex.ruixiang.personal.activity.bizcardpkg;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lai.library.ButtonStyle;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MessageEvent;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.personal.model.LivingPaymentModel;
import com.evladex.ruixiang.personal.model.po.LivingPaymentDetailPO;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class DealDetailActivity extends BaseActivity {
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.btn_to_home)
    ButtonStyle toHomeBtn;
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

    /**
     * The category code from the "type" extra. It is -1 when absent, it picks the icon in
     * setTypeIcon and it is sent with the detail request.
     */
    private int type;
    /**
     * The order id from the "oid" extra; when null or empty, no request is made.
     */
    private String oid;
    private LivingPaymentModel livingPaymentModel;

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
        // The model is created only once, so a repeated initData reuses it and replaces its
        // listener.
        if (livingPaymentModel == null)
            livingPaymentModel = new LivingPaymentModel();
        if (oid == null || "".equals(oid)) {
            return;
        }
        livingPaymentModel.setDataResponseListener(new MyBaseModel.OnDataResponseListener() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, String response) {
                if (response != null) {
                    // Only a non-null parse with code 0 updates the screen; other codes, onFailed
                    // and a null response leave the views as laid out.
                    LivingPaymentDetailPO resulte = JSONObject.parseObject(response, LivingPaymentDetailPO.class);
                    if (resulte != null) {
                        if (resulte.getCode() == 0) {
                            freashInfo(resulte.getData());
                        }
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
        // The reply arrives later through the listener set above, not as a return value.
        livingPaymentModel.getDataDetail(type, oid);
    }

    @Override
    protected void initView() {
        toHomeBtn.setVisibility(View.VISIBLE);
        // The default of -1 matches no case in setTypeIcon, so the icon id stays 0.
        type = getIntent().getIntExtra("type", -1);
        oid = getIntent().getStringExtra("oid");
    }

    private void freashInfo(final LivingPaymentDetailPO.LivingPaymentDetailInfo info) {
        if (info == null)
            return;
        // The view updates are posted to the UI thread, so they work on whichever thread the
        // listener is called.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setTypeIcon();
                ArrayList<String> cards = info.getCardArr();
                tvCompanyname.setText(info.getPayee());
                // The price becomes text by concatenating it with an empty string.
                tvPrices.setText(info.getPrice() + "");
                String mStatus = "";
                int status = info.getStatus();
                // Codes 1 and 2 both give the success label, 0 gives the recharging label and -1
                // the failure label; any other code leaves the status empty.
                switch (status){
                    case 0:
                        mStatus = "充值中";
                        break;
                    case 1:
                        mStatus = "交易成功";
                        break;
                    case 2:
                        mStatus = "交易成功";
                        break;
                    case -1:
                        mStatus = "交易失败";
                        break;
                }
                tvStatus.setText(mStatus);
                tvPaytype.setText(getPayType(info.getPaytype()));
                // Only the first card number is shown; a null or empty list leaves that field
                // unchanged.
                if (cards != null && cards.size() > 0)
                    tvPaycardnum.setText(cards.get(0));
                tvUseraccount.setText(info.getAccount());
                tvPaytime.setText(info.getCreate_time());
                tvOrdernumber.setText(info.getOid());
                // This runs after setTypeIcon, so the message replaces the label that type 99
                // writes into this field.
                tvDealtype.setText(info.getMessage());
            }
        });
    }

    /**
     * Maps the category code to an icon, for example 6 to the electricity icon. Type 99 writes a
     * label instead, and it and any unmatched code keep id 0, so no icon drawable is chosen.
     */
    private void setTypeIcon() {
        int id = 0;
        ivType.setVisibility(View.VISIBLE);
        switch (type) {
            case 3://中石油
                id = R.drawable.icon_zhongguoshiyou;
                break;
            case 4://优惠加油
                id = R.drawable.icon_shiyoudaizhong;
                break;
            case 5://水表
                id = R.drawable.icon_shuifei;
                break;
            case 6://电费
                id = R.drawable.icon_dianfei;
                break;
            case 7://燃气费
                id = R.drawable.icon_ranqifei;
                break;
            case 1://手机话费
                id = R.drawable.icon_huafei;
                break;
            case 2://liuliang
                id = R.drawable.icon_liuliang;
                break;
            case 11://优酷
                id = R.drawable.xfjl_youku;
                break;
            case 12://爱奇艺
                id = R.drawable.xfjl_aiqiyi;
                break;
            case 15://新能源
                id = R.drawable.xfjl_evcard;
                break;
            case 99:
                tvDealtype.setText("车点点");
                break;
        }
        ivType.setImageResource(id);
    }

    /**
     * Maps the server's pay-type code to a display label, with "business;wx" as the combined card
     * plus WeChat case; a null or unknown code gives an empty string.
     */
    private String getPayType(String typeStr) {
        String pt = "";
        if (typeStr == null)
            return pt;
        switch (typeStr) {
            case "black":
                pt = "黑金卡支付";
                break;
            case "business":
                pt = "商联卡支付";
                break;
            case "wx":
                pt = "微信支付";
                break;
            case "business;wx":
                pt = "商联卡+微信支付";
        }
        return pt;
    }

    @OnClick(R.id.btn_to_home)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_to_home:
                // The event is posted before finish, so subscribers get it while this screen is
                // closing.
                EventBus.getDefault().post(new MessageEvent(Constance.MSG_BACK_TO_HOME));
                finish();
                break;
        }
    }
}

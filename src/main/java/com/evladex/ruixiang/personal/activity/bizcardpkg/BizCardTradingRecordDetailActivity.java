/*
 * Shows the details of one card transaction whose id comes in the "detailId" intent extra.
 * initData installs the response listener and requests the detail. A parsed response with code 0
 * hands its data to freashInfo, which fills the views on the UI thread; a failed request only
 * shows a toast. The status and payment-type lines are fixed text rather than response fields, and
 * the icon is chosen by setTypeIcon from the response's type value.
 */
package com.evladex.ruixiang.personal.activity.bizcardpkg;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.personal.model.BizCardPkgModel;
import com.evladex.ruixiang.personal.model.po.LivingPaymentDetailPO;

public class BizCardTradingRecordDetailActivity extends BaseActivity {
    @BindView(R.id.iv_type)
    ImageView ivType;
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
    RelativeLayout rlUseraccount;
    private int detailId;
    private BizCardPkgModel bizCardPkgModel;
    private String oid;
    /**
     * Type of the last shown transaction, read by setTypeIcon.
     */
    private int type;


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
        // -1 when the extra is absent; the request is still sent with that id.
        detailId = getIntent().getIntExtra("detailId", -1);
        if (bizCardPkgModel == null) {
            bizCardPkgModel = new BizCardPkgModel();
        }
        bizCardPkgModel.setDataResponseListener(new MyBaseModel.OnDataResponseListener() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, String response) {
                // A null response, a null parse result or a non-zero code leaves the views as the
                // layout set them.
                if (response != null) {
                    LivingPaymentDetailPO resulte = JSONObject.parseObject(response, LivingPaymentDetailPO.class);
                    if (resulte != null && resulte.getCode() == 0) {
                        freashInfo(resulte.getData());
                    }
                }
            }

            @Override
            public void onFailed(int what, String response) {
                ToastUtils.showShort("请求失败");
            }

            @Override
            public void onFinish(int what) {

            }
        });
        bizCardPkgModel.getCardRecordDetail(detailId);
    }

    @Override
    protected void initView() {
        // The account row is shown here; its text is filled from info.getAccount in freashInfo.
        rlUseraccount.setVisibility(View.VISIBLE);
    }

    private void freashInfo(final LivingPaymentDetailPO.LivingPaymentDetailInfo info) {
        // A null info leaves every view unchanged.
        if (info != null) {
            // runOnUiThread runs at once when already on the UI thread and posts the work
            // otherwise.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Must be stored before setTypeIcon runs, since that method reads the field
                    // rather than taking a parameter.
                    type = info.getType();
                    setTypeIcon();
                    tvCompanyname.setText(info.getPayee());
                    // Appending an empty string turns the price into text before it is set.
                    tvPrices.setText(info.getPrice() + "");
                    // Fixed text: neither line depends on the response.
                    tvStatus.setText("交易成功");
                    tvPaytype.setText("商联卡支付");
                    tvPaycardnum.setText(info.getCard_no());
                    tvUseraccount.setText(info.getAccount());
                    tvDealtype.setText(info.getMessage());
                    tvPaytime.setText(info.getCreate_time());
                    tvOrdernumber.setText(info.getOid());
                }
            });
        }
    }

    private void setTypeIcon() {
        int id = 0;
        // Types 1 to 7 each pick an icon; any other value leaves id at 0, and setImageResource(0)
        // shows no image.
        switch (type) {
            case 1:
                id = R.drawable.icon_huafei;
                break;
            case 2:
                id = R.drawable.icon_liuliang;
                break;
            case 3:
                id = R.drawable.icon_zhongguoshiyou;
                break;
            case 4:
                id = R.drawable.icon_shiyoudaizhong;
                break;
            case 5:
                id = R.drawable.icon_shuifei;
                break;
            case 6:
                id = R.drawable.icon_dianfei;
                break;
            case 7:
                id = R.drawable.icon_ranqifei;
                break;
            default:
                break;
        }
        ivType.setImageResource(id);
    }

    private String getPayType(String typeStr) {
        String pt = "";
        switch (typeStr) {
            case "black":
                pt = "黑金卡";
                break;
            case "business":
                pt = "business";
                break;
            default:
                break;
        }
        return pt;
    }
}

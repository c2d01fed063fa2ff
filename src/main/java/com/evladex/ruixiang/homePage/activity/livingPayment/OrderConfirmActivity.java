/*
 * Shows a confirmation screen for a living-payment bill and forwards its details to
 * RechargePayActivity. initData copies the chosen institution, balance entry, account and amount
 * from the launching Intent into fields and fills the unit, account and amount views. initView
 * hides four rows, shows today's date and picks the type label and icon from the payment type. The
 * confirm button packs those fields into a new Intent. The activity registers with EventBus in
 * initData, unregisters in onDestroy, and closes itself when a recharge-success message arrives.
 */
package com.evladex.ruixiang.homePage.activity.livingPayment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.Utils.DateUtil;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MessageEvent;
import com.evladex.ruixiang.homePage.activity.recharge.RechargePayActivity;
import com.evladex.ruixiang.homePage.bean.LivingPaymentMechanismBean;
import com.evladex.ruixiang.homePage.bean.OrderConfirmInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderConfirmActivity extends BaseActivity {

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.rl_account_str)
    TextView tvAccout;
    @BindView(R.id.tv_amount)
    TextView tvPrice;
    @BindView(R.id.iv_icon)
    ImageView mIconIv;
    @BindView(R.id.rl_address)
    RelativeLayout addrssRL;
    @BindView(R.id.rl_account_name)
    RelativeLayout accountName;
    @BindView(R.id.rl_balance)
    RelativeLayout rlBalance;
    @BindView(R.id.rl_owe_amount)
    RelativeLayout oweAmount;

    @BindView(R.id.rl_unit_name)
    TextView tvUnite;

    /**
     * Payment type from the "payment_type" extra, -1 when absent; 5, 6 and 7 select the water,
     * electric and gas display, and the value also decides which extras the confirm button sends.
     */
    private int mType;

    private String cityName;
    private String provName;

    private String nowprovid;
    private String nowcityid;
    private String projectid;
    private LivingPaymentMechanismBean.LivingPaymentMechanismData selectItem;
    private String unitId;
    private String unitName;

    private String payModeId2;
    private String cardId;

    private String account;
    private float price;

    private String payMentDay;
    private String contractNo;
    private String param1;

    private OrderConfirmInfo.BalanceArrBean selectBalanceArr;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_confirm;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText(getResources().getString(R.string.living_payment_account));
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        // Both objects are read back as Serializable extras and either may be null; the fields
        // they would fill then stay null and are forwarded as null extras on confirm.
        selectItem = (LivingPaymentMechanismBean.LivingPaymentMechanismData) getIntent().getSerializableExtra("selectItem");
        selectBalanceArr = (OrderConfirmInfo.BalanceArrBean) getIntent().getSerializableExtra("selectBalanceArrItem");
        if(selectItem!=null){
            nowprovid = selectItem.getProvinceId();
            nowcityid = selectItem.getCityId();
            projectid = selectItem.getPayProjectId();
            unitId = selectItem.getPayUnitId();
            unitName = selectItem.getPayUnitName();
        }
        if(selectBalanceArr!=null){
            payMentDay = selectBalanceArr.getPayMentDay();
            contractNo = selectBalanceArr.getContractNo();
            param1 = selectBalanceArr.getParam1();
        }
        payModeId2 = getIntent().getStringExtra("payModeId2");
        provName = getIntent().getStringExtra("provName");
        cityName = getIntent().getStringExtra("cityName");
        account = getIntent().getStringExtra("account");
        // A missing price defaults to 0.0f, so the amount view shows "0.0"; a price of 12.5f shows
        // "12.5", and that displayed text is what the confirm button later sends.
        price = getIntent().getFloatExtra("price",0.0f);
        tvUnite.setText(unitName);
        tvAccout.setText(account);
        tvPrice.setText(price+"");
    }

    @Override
    protected void initView() {
        // These four rows are hidden for every payment type.
        addrssRL.setVisibility(View.GONE);
        accountName.setVisibility(View.GONE);
        rlBalance.setVisibility(View.GONE);
        oweAmount.setVisibility(View.GONE);
        tvDate.setText(DateUtil.getCurrentDate("yyyy年MM月dd日"));
        // Any type other than 5, 6 or 7, including the -1 default, leaves the type text and icon
        // as the layout defines them.
        mType = getIntent().getIntExtra("payment_type", -1);
        if (mType == 5) {
            tvType.setText(getResources().getString(R.string.menu_water));
            Glide.with(this).load(R.drawable.jiaofeizhanghua_icon_shuifei).into(mIconIv);
        } else if (mType == 6) {
            tvType.setText(getResources().getString(R.string.menu_electric));
            Glide.with(this).load(R.drawable.jiaofeizhanghu_icon_dianfei).into(mIconIv);
        } else if (mType == 7) {
            tvType.setText(getResources().getString(R.string.menu_gas));
            Glide.with(this).load(R.drawable.jiaofeizhanghu_icon_ranqifei).into(mIconIv);
        }
    }

    @OnClick({R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                Intent intent = new Intent(OrderConfirmActivity.this, RechargePayActivity.class);
                // The amount is sent as the displayed string, not the float field, so the receiver
                // gets text such as "12.5".
                intent.putExtra("order_price", tvPrice.getText().toString());
                intent.putExtra("payment_type", mType);
                // Types 5 and above carry the institution and bill details; 3 and 4 send an empty
                // gas name and card id; any other value sends only price and type.
                if (mType >= 5) {
                    intent.putExtra("selectItem",selectItem);
                    intent.putExtra("accountNo",account);
                    intent.putExtra("unitName",unitName);
                    intent.putExtra("pay_mode_id",payModeId2);
                    intent.putExtra("pay_card_id",cardId);
                    intent.putExtra("ruijin.payMentDay",payMentDay);
                    intent.putExtra("ruijin.contractNo",contractNo);
                    intent.putExtra("ruijin.param1",param1);
                } else if (mType == 3 || mType == 4) {
                    intent.putExtra("gasname", "");
                    intent.putExtra("gasCardId", "");
                }
                toActivity(intent);
                break;
        }
    }

    /**
     * With sticky = true, registering in initData also delivers the last sticky MessageEvent, so a
     * recharge success posted before this screen opened closes it at once; other message codes are
     * ignored.
     */
    @Subscribe(sticky = true)
    public void getMsgEvent(MessageEvent messageEvent) {
        if (messageEvent != null) {
            if (messageEvent.getWhat() == Constance.MSG_RECHARGE_SUCCESS) {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the register call in initData, so the finished activity
        // stops receiving events.
        EventBus.getDefault().unregister(this);
    }
}

/*
 * Confirmation screen for an oil-card recharge. It shows the chosen card type, the amount, the
 * account and, for one type, the station name, then forwards the same order data to the payment
 * screen. The order fields are read from the launching Intent in setmTitle and used by initView
 * and the confirm click, so setmTitle has to run before initView. A sticky recharge-success event
 * closes this screen.
 */
package com.evladex.ruixiang.homePage.activity.oil;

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
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MessageEvent;
import com.evladex.ruixiang.homePage.activity.recharge.RechargePayActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OilOrderConfirmActivity extends BaseActivity {
    /**
     * Card type taken from the payment_type extra; it is -1 when the extra is absent.
     */
    private int mType;
    private String price;
    private String account;
    private String unitName;
    private String gasname;
    @BindView(R.id.tv_type)
    TextView typeTv;
    @BindView(R.id.tv_amount)
    TextView amountTv;
    @BindView(R.id.tv_account)
    TextView accountTv;
    @BindView(R.id.tv_name)
    TextView nameTv;
    @BindView(R.id.iv_icon)
    ImageView iconIv;
    @BindView(R.id.rl_name)
    RelativeLayout nameRl;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_oil_order_confirm;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText(getResources().getString(R.string.btn_recharge_confirm));
        // initView displays these values, so they must be set before it runs.
        mType=getIntent().getIntExtra("payment_type",-1);
        price = getIntent().getStringExtra("order_price");
        account = getIntent().getStringExtra("accountNo");
        unitName = getIntent().getStringExtra("unitName");
        gasname = getIntent().getStringExtra("gasname");
    }

    @Override
    protected void initData() {

        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        // Type 4 shows the first carrier label and icon with the name row hidden. Any other value,
        // including the -1 default, shows the second label, its icon and the station name.
        if(mType==4){
            typeTv.setText("中国石化");
            Glide.with(this).load(R.drawable.icon_shiyoudaizhong).into(iconIv);
            amountTv.setText(price);
            accountTv.setText(account);
            nameRl.setVisibility(View.GONE);
        }else {
            typeTv.setText("中国石油");
            Glide.with(this).load(R.drawable.icon_zhongguoshiyou).into(iconIv);
            amountTv.setText(price);
            accountTv.setText(account);
            nameRl.setVisibility(View.VISIBLE);
            nameTv.setText(gasname);
        }
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.btn_confirm:

                // Forwards the order to payment under the same extra keys it arrived with.
                Intent intent = new Intent(this, RechargePayActivity.class);
                intent.putExtra("payment_type", mType);
                intent.putExtra("order_price", price);
                intent.putExtra("accountNo", account);
                intent.putExtra("unitName", unitName);
                intent.putExtra("gasname", gasname);
                intent.putExtra("gasCardId", price);
                toActivity(intent);
                break;
            default:
        }
    }
    @Subscribe(sticky = true)
    public void getMsgEvent(MessageEvent event) {
        if (event != null) {
            // Closes the confirmation once the recharge succeeds, so back navigation from the
            // payment flow skips it.
            if (event.getWhat() == Constance.MSG_RECHARGE_SUCCESS) {
                finish();
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData, so the bus releases this activity.
        EventBus.getDefault().unregister(this);

    }
}

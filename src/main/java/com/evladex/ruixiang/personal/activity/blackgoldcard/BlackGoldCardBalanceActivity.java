/*
 * Shows the card balance and a list of balance records, and reloads them after a recharge.
 * initView registers with EventBus, attaches the response listener and requests the list. A
 * non-empty success with code 0 writes the balance and installs a new adapter through setViewData.
 * A sticky recharge-success MessageEvent sets isRecharge, and the next onResume clears the flag
 * and requests the list again after a delay. The card number arrives as the cardNum extra and is
 * only forwarded to the recharge screen.
 */
package com.evladex.ruixiang.personal.activity.blackgoldcard;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.jaeger.library.StatusBarUtil;
import com.lai.library.ButtonStyle;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MessageEvent;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.homePage.activity.payment.PaymentCodeActivity;
import com.evladex.ruixiang.personal.activity.blackgoldcard.bean.BalanceListInfo;
import com.evladex.ruixiang.personal.activity.blackgoldcard.model.BalanceMode;
import com.evladex.ruixiang.personal.adapter.blackgoldcard.BlackGoldCardBalanceAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BlackGoldCardBalanceActivity extends BaseActivity {

    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.btn_quick_pay)
    ButtonStyle btnQuickPay;
    @BindView(R.id.btn_online_recharge)
    ButtonStyle btnOnlineRecharge;
    @BindView(R.id.rv_balance)
    RecyclerView rvBalance;

    private BalanceMode balanceMode = new BalanceMode();
    /**
     * Set by the event handler and cleared in onResume, so one recharge event causes at most one
     * delayed reload.
     */
    private boolean isRecharge; //是否已觉充值过
    private String cardNum;//卡号


    @Override
    protected int getLayoutId() {
        return R.layout.activity_bg_card_balance;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        StatusBarUtil.setColor(this, 0xff508CFD, 0);//设置状态栏颜色
        iv_left.setImageResource(R.drawable.btn_back_bai);
        tv_title.setText(R.string.mine_balance);
        tv_title.setTextColor(getResources().getColor(R.color.white));//改变文字颜色
        tv_title.setBackgroundResource(R.color.color_508cfd);//改变文字背景色
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Null when the caller sends no cardNum extra, and in that case it is forwarded as null.
        cardNum = intent.getStringExtra("cardNum");
    }


    @Override
    protected void initView() {
        /*注册eventBus*/
        EventBus.getDefault().register(this);
        // The listener is attached before getBalanceListData is called, so the first response
        // reaches setViewData.
        balanceMode.setDataResponseListener(new MyBaseModel.OnDataResponseListener() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, String response) {
                // Null or empty responses are skipped, and so are parsed responses with a non-zero
                // code. In both cases the previous balance and list stay on screen.
                if (response != null && !"".equals(response)) {
                    BalanceListInfo balanceListInfo = JSON.parseObject(response, BalanceListInfo.class);
                    if (balanceListInfo.getCode() == 0) {
                        BalanceListInfo.DataBean data = balanceListInfo.getData();
                        setViewData(data);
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
        balanceMode.getBalanceListData();

    }


    @OnClick({R.id.btn_quick_pay, R.id.btn_online_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_quick_pay:
                Intent intent = new Intent(this, PaymentCodeActivity.class);
                intent.putExtra("fromUI","balance");
                toActivity(intent);
                break;
            case R.id.btn_online_recharge:
                Intent intentTo = new Intent(this, OnlineRechargeActivity.class);
                intentTo.putExtra("card_num", cardNum);
                toActivity(intentTo);
                break;
        }
    }

    public void setViewData(BalanceListInfo.DataBean data) {
        tvBalance.setText(data.getBalance() + "");
        // A new adapter is built on every call, so a reload replaces the whole list instead of
        // adding to it.
        BlackGoldCardBalanceAdapter blackGoldCardBalanceAdapter = new BlackGoldCardBalanceAdapter(data.getLogarr());
        // Inflated with a null parent and attachToRoot false, so the view is handed to the adapter
        // unattached to serve as its empty view.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_layout_biztrans_record, null, false);
        TextView tv = emptyView.findViewById(R.id.tv_empty_tip);
        tv.setText("暂无金额记录");
        tv.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.drawable.icon_zanwujingqianjilu), null, null);
        blackGoldCardBalanceAdapter.setEmptyView(emptyView);
        rvBalance.setAdapter(blackGoldCardBalanceAdapter);
        rvBalance.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * 充值成功后重新获取余额列表数据
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before posting, so a later resume without a new event does not
        // reload again.
        if (isRecharge && balanceMode != null) {
            isRecharge = false;//充值状态重置
            Handler handler = new Handler();
            // The Handler is created on the thread running onResume, which is the UI thread, so
            // the reload request starts there 2000 ms later.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    balanceMode.getBalanceListData();//重新获取余额列表数据

                }
            }, 2000);
        }

    }

    /**
     * 付款成功后回调,更新系列数据
     */
    @Subscribe(sticky = true)
    public void getRefreshEvent(MessageEvent messageEvent) {
        // Because the subscription is sticky, an event posted before this activity registered is
        // still delivered during register. Only the recharge-success code sets the flag, and every
        // other code is ignored.
        if (messageEvent != null) {
            /**调用充值页面发过来的频道label码,来区分是不是充值*/
            if (messageEvent.getWhat() == Constance.MSG_RECHARGE_SUCCESS) {
                isRecharge = true;
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so that later events no longer reach this destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}

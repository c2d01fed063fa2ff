/*
 * Lets the user pick one of their bound mobile numbers and a top-up amount, then opens
 * RechargePayActivity with the chosen option. initData asks RechargeModel for the bound-number
 * list, and tapping the number field shows it in PhoneListWindow. Picking a number fills the field
 * and requests that number's price options, which replace the placeholder amounts in a
 * three-column grid. Tapping an amount stores its position and calls getToBindPhone. One listener
 * handles every reply, chosen by its what code; the bind reply builds the payment intent from
 * valueList at currentPos. A sticky success event closes the screen.
 */
package com.evladex.ruixiang.homePage.activity.recharge;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.Utils.statusbarutil.ListUtil;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MessageEvent;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.homePage.adapter.decoration.GridSpaceItemDecoration;
import com.evladex.ruixiang.homePage.adapter.holder.RechargeInfoAdapter;
import com.evladex.ruixiang.homePage.bean.MobileBindListRsp;
import com.evladex.ruixiang.homePage.bean.PhoneCostRsp;
import com.evladex.ruixiang.homePage.model.RechargeModel;
import com.evladex.ruixiang.homePage.view.window.PhoneListWindow;
import com.evladex.ruixiang.personal.activity.scoreshop.model.po.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * describe:话费充值
 */

public class RechargeCostsActivity extends BaseActivity {

    @BindView(R.id.rv_amount)
    RecyclerView mRecyclerView;
    /**
     * Holds either the hint text or a chosen number; the tap handlers compare it with
     * R.string.hint_phone_num to tell the two apart.
     */
    @BindView(R.id.tv_phone_num)
    TextView phoneTv;
    /**
     * Shows the operator string from the price reply.
     */
    @BindView(R.id.tv_city)
    TextView cityTv;

    private RechargeInfoAdapter mAdapter;

    private PhoneCostRsp.DataBean dataBean;
    /**
     * The adapter holds this same list, so replies clear and refill it in place and then call
     * notifyDataSetChanged, rather than assigning a new list.
     */
    private List<PhoneCostRsp.DataBean.PriceArrBean> valueList = new ArrayList<>();
    /**
     * The bind-list reply replaces this reference, so showPopupWindow passes it to the window
     * again on each call.
     */
    private List<MobileBindListRsp.DataBean.ListBean> mobileList = new ArrayList<>();

    /**
     * Index of the last tapped amount, starting at 0; the GET_TO_BIND_PHONE reply reads it to pick
     * the price.
     */
    private int currentPos;
    private PhoneListWindow phoneListWindow;
    /**
     * A single model serves all three requests, and every reply goes to responseListener with a
     * what code that tells them apart.
     */
    private RechargeModel rechargeModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_costs;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText(getResources().getString(R.string.title_recharge_costs));
    }

    @Override
    protected void initData() {
        // Because getMsgEvent is a sticky subscriber, registering also delivers a success
        // MessageEvent that was posted earlier, which finishes this screen at once.
        EventBus.getDefault().register(this);
        rechargeModel = new RechargeModel();
        rechargeModel.setDataResponseListener(responseListener);
        rechargeModel.getBindList();
    }

    @Override
    protected void initView() {
        // Six placeholder amounts, each built from two equal strings, shown until a price reply
        // replaces them.
        valueList.add(new PhoneCostRsp.DataBean.PriceArrBean("10", "10"));
        valueList.add(new PhoneCostRsp.DataBean.PriceArrBean("20", "20"));
        valueList.add(new PhoneCostRsp.DataBean.PriceArrBean("30", "30"));
        valueList.add(new PhoneCostRsp.DataBean.PriceArrBean("50", "50"));
        valueList.add(new PhoneCostRsp.DataBean.PriceArrBean("100", "100"));
        valueList.add(new PhoneCostRsp.DataBean.PriceArrBean("200", "200"));

        mAdapter = new RechargeInfoAdapter(this, valueList);
        mAdapter.setOnItemClickListener(new RechargeInfoAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {

                String phoneNum = phoneTv.getText().toString();
                // An empty field, or one still showing the hint text, stops the tap with a toast
                // asking for a phone number.
                if(TextUtils.isEmpty(phoneNum) || phoneNum.equals(getString(R.string.hint_phone_num))){
                    ToastUtils.showShort("请输入手机号码");
                    return;
                }

                // The bind request sends the number as typed, and currentPos records which amount
                // the reply should use.
                rechargeModel.getToBindPhone(phoneTv.getText().toString());
                currentPos = position;
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // dp_10 converted to pixels sets the gap between cells in the three-column grid.
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.dp_10);
        mRecyclerView.addItemDecoration(new GridSpaceItemDecoration(spacingInPixels));
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        phoneTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopupWindow();
            }
        });
    }

    /**
     * 顯示popupWindow
     */
    private void showPopupWindow(){
        // The window is built only once, so its callback is also set only once and the window is
        // reused after that.
        if(phoneListWindow == null){
            phoneListWindow = new PhoneListWindow(this);
            phoneListWindow.setDataCallback(new PhoneListWindow.DataCallback() {
                @Override
                public void itemClick(MobileBindListRsp.DataBean.ListBean data) {
                    hidePopupWindow();
                    phoneTv.setText(data.getMobile());
                    // The normal text color replaces the hint styling, and the price request
                    // fetches the options for this number.
                    phoneTv.setTextColor(getResources().getColor(R.color.color_353535));

                    rechargeModel.getRechargePrice(data.getMobile());
                }
            });
        }

        // Takes the latest list, because a bind-list reply may have replaced mobileList after the
        // window was built.
        phoneListWindow.setData(mobileList);
        phoneListWindow.showPopupWindow(findViewById(R.id.v_line));
    }

    /**
     * 隐藏popupWindow
     */
    private void hidePopupWindow(){
        if(phoneListWindow != null){
            phoneListWindow.dismiss();
        }
    }

    private MyBaseModel.OnDataResponseListener responseListener = new MyBaseModel.OnDataResponseListener() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, String response) {
            try {
                // Price reply: valueList is cleared first, so an empty priceArr leaves the grid
                // empty. cityTv changes only when the operator is non-null.
                if (what == Constance.GET_RECHARGE_PRICE) {
                    PhoneCostRsp costRsp = JSON.parseObject(response, PhoneCostRsp.class);
                    if (costRsp != null && costRsp.getData() != null) {
                        dataBean = costRsp.getData();
                        valueList.clear();
                        if(dataBean.getOperator() != null){
                            cityTv.setText(dataBean.getOperator());
                        }
                        if(!ListUtil.isCollectionEmpty(dataBean.getPriceArr())){
                            valueList.addAll(dataBean.getPriceArr());
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                } else if (what == Constance.GET_TO_BIND_PHONE) {
                    // Catches a stale position. For example, tapping the sixth placeholder sets
                    // currentPos to 5; if a later reply left three options, then 5 >= 3 and the
                    // user is asked to pick again.
                    if (currentPos < 0 || currentPos >= valueList.size()) {
                        ToastUtils.showShort("请重新选择充值金额");
                        return;
                    }
                    Intent intent = new Intent(RechargeCostsActivity.this, RechargePayActivity.class);
                    // The price comes from getPrice, unitName from getPayee and gasCardId from
                    // getValue. payment_type is 1 and range is 0 for this screen.
                    intent.putExtra("order_price",valueList.get(currentPos).getPrice());
                    intent.putExtra("payment_type",1);
                    intent.putExtra("accountNo",phoneTv.getText().toString());
                    intent.putExtra("unitName",valueList.get(currentPos).getPayee());
                    intent.putExtra("gasCardId",valueList.get(currentPos).getValue());
                    intent.putExtra("range",0);
                    toActivity(intent);

                } else if (what == Constance.GET_BIND_MOBILE_LIST) {
                    // An empty or missing list keeps the previous mobileList. A window that is
                    // already open is refreshed with the new one.
                    MobileBindListRsp mobileBindListRsp = JSON.parseObject(response,MobileBindListRsp.class);
                    if(mobileBindListRsp != null && mobileBindListRsp.getData() != null){
                        if(!ListUtil.isCollectionEmpty(mobileBindListRsp.getData().getList())){
                            mobileList = mobileBindListRsp.getData().getList();
                            if(phoneListWindow != null && phoneListWindow.isShowing()){
                                phoneListWindow.setData(mobileList);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Any parse or view error is printed and the reply is dropped, so the screen stays
                // as it was.
                e.printStackTrace();
            }

        }

        @Override
        public void onFailed(int what, String response) {
            try {
                // Shows the server's msg as a toast only when the body parses and msg is
                // non-empty; otherwise the failure is silent.
                BaseResponse baseResponse = JSON.parseObject(response, BaseResponse.class);
                if (baseResponse != null) {
                    if (!TextUtils.isEmpty(baseResponse.getMsg())) {
                        ToastUtils.showShort(baseResponse.getMsg());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onFinish(int what) {

        }
    };

    /**
     * EventBus订阅方法
     */
    @Subscribe(sticky = true)
    public void getMsgEvent(MessageEvent event) {
        // Finishes only on MSG_RECHARGE_SUCCESS; other event codes are ignored.
        if(event != null && event.getWhat() == Constance.MSG_RECHARGE_SUCCESS){
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration done in initData.
        EventBus.getDefault().unregister(this);
    }
}

/*
 * Lets the user pick a bound mobile number and a data package from one of two three-column grids,
 * then opens RechargePayActivity. Both grids start with placeholder packages. Picking a number
 * from PhoneListWindow requests that number's packages, which are sorted into inList or outList by
 * group name. Tapping a package in either grid stores its position plus range 1 or 2 and calls
 * getToBindPhone. When the bind reply arrives, range selects the list and currentPos the entry for
 * the payment intent. A shared listener dispatches replies by what code, and a sticky success
 * event finishes the screen.
 */
package com.evladex.ruixiang.homePage.activity.recharge;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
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
import com.evladex.ruixiang.homePage.adapter.RechargeDateAdapter;
import com.evladex.ruixiang.homePage.adapter.decoration.GridSpaceItemDecoration;
import com.evladex.ruixiang.homePage.adapter.layoutManager.CustomGridManagerManager;
import com.evladex.ruixiang.homePage.bean.MobileBindListRsp;
import com.evladex.ruixiang.homePage.bean.PhoneDataRsp;
import com.evladex.ruixiang.homePage.model.RechargeModel;
import com.evladex.ruixiang.homePage.view.window.PhoneListWindow;
import com.evladex.ruixiang.personal.activity.scoreshop.model.po.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * describe:流量充值
 */

public class RechargeDataActivity extends BaseActivity {

    /**
     * Grid backed by inList; taps here set range to 1.
     */
    @BindView(R.id.rv_amount_in)
    RecyclerView mRecyclerIn;
    /**
     * Grid backed by outList; taps here set range to 2.
     */
    @BindView(R.id.rv_amount_out)
    RecyclerView mRecyclerOut;
    @BindView(R.id.tv_phone_num)
    TextView phoneTv;
    @BindView(R.id.tv_city)
    TextView cityTv;
    @BindView(R.id.sv_view)
    ScrollView scrollView;

    private RechargeDateAdapter mAdapterIn;
    private RechargeDateAdapter mAdapterOut;

    /**
     * Both lists are shared with their adapters and are refilled in place, never reassigned.
     */
    private List<PhoneDataRsp.DataBean.PriceArrBean.FlewBean> inList = new ArrayList<>();
    private List<PhoneDataRsp.DataBean.PriceArrBean.FlewBean> outList = new ArrayList<>();
    /**
     * The bind-list reply replaces this reference, so showPopupWindow passes it to the window
     * again on each call.
     */
    private List<MobileBindListRsp.DataBean.ListBean> mobileList = new ArrayList<>();

    private PhoneListWindow phoneListWindow;
    /**
     * Records which grid was tapped last: 1 for in, 2 for out, starting at 0. The bind reply uses
     * it to choose the list and also sends it as the range extra.
     */
    private int range;
    /**
     * Index into whichever list range selects, starting at 0.
     */
    private int currentPos;
    /**
     * A single model serves the bind-list, data-package and bind requests, and every reply goes to
     * responseListener with a what code.
     */
    private RechargeModel rechargeModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_data;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText(getResources().getString(R.string.title_recharge_data));
    }

    @Override
    protected void initData() {
        // Registering a sticky subscriber also delivers a success MessageEvent posted earlier,
        // which finishes the screen straight away.
        EventBus.getDefault().register(this);
        rechargeModel = new RechargeModel();
        rechargeModel.setDataResponseListener(responseListener);
        rechargeModel.getBindList();
    }

    @Override
    protected void initView() {
        // Placeholders are added before the adapters are built, so the first layout shows them
        // without a notify call.
        insertData();

        mAdapterIn = new RechargeDateAdapter(this, inList);
        mAdapterIn.setOnItemClickListener(new RechargeDateAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {

                String phoneNum = phoneTv.getText().toString();
                // An empty field, or one still showing the hint text, stops the tap with a toast
                // asking for a phone number.
                if(TextUtils.isEmpty(phoneNum) || phoneNum.equals(getString(R.string.hint_phone_num))){
                    ToastUtils.showShort("请输入手机号码");
                    return;
                }

                // The bind request goes out, then the tapped position and grid are recorded for
                // the reply.
                rechargeModel.getToBindPhone(phoneTv.getText().toString());
                currentPos = position;
                range = 1;
            }
        });
        mRecyclerIn.setAdapter(mAdapterIn);
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.dp_10);
        mRecyclerIn.addItemDecoration(new GridSpaceItemDecoration(spacingInPixels));
        // Three columns; the in grid also sets reverse layout off explicitly.
        CustomGridManagerManager gridManagerManager = new CustomGridManagerManager(this, 3, false);
        gridManagerManager.setReverseLayout(false);
        mRecyclerIn.setLayoutManager(gridManagerManager);

        mAdapterOut = new RechargeDateAdapter(this, outList);
        mAdapterOut.setOnItemClickListener(new RechargeDateAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {

                String phoneNum = phoneTv.getText().toString();
                if(TextUtils.isEmpty(phoneNum) || phoneNum.equals(getString(R.string.hint_phone_num))){
                    ToastUtils.showShort("请输入手机号码");
                    return;
                }

                rechargeModel.getToBindPhone(phoneTv.getText().toString());
                currentPos = position;
                range = 2;
            }
        });
        mRecyclerOut.setAdapter(mAdapterOut);
        // Uses the same dp_10 spacing as the in grid.
        mRecyclerOut.addItemDecoration(new GridSpaceItemDecoration(spacingInPixels));
        mRecyclerOut.setLayoutManager(new CustomGridManagerManager(this, 3, false));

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
        // The window is built once, so its callback is attached only once and the window is
        // reused.
        if(phoneListWindow == null){
            phoneListWindow = new PhoneListWindow(this);
            phoneListWindow.setDataCallback(new PhoneListWindow.DataCallback() {
                @Override
                public void itemClick(MobileBindListRsp.DataBean.ListBean data) {
                    hidePopupWindow();
                    phoneTv.setText(data.getMobile());
                    // The normal text color replaces the hint styling, then the data packages are
                    // requested for the chosen number.
                    phoneTv.setTextColor(getResources().getColor(R.color.color_353535));

                    rechargeModel.getRechargeData(data.getMobile());
                }
            });
        }

        phoneListWindow.setData(mobileList);
        phoneListWindow.showPopupWindow(findViewById(R.id.v_line));
    }

    /**
     * 隐藏popupWindow
     */
    private void hidePopupWindow(){
        // Dismisses only a window that exists and is currently showing.
        if(phoneListWindow != null && phoneListWindow.isShowing()){
            phoneListWindow.dismiss();
        }
    }

    //填充数据
    private void insertData(){

        // Both grids get the same seven placeholder packages, shown until a data reply with a
        // non-empty priceArr arrives.
        inList.add(new PhoneDataRsp.DataBean.PriceArrBean.FlewBean("100M", "售价：10元"));
        inList.add(new PhoneDataRsp.DataBean.PriceArrBean.FlewBean("200M", "售价：20元"));
        inList.add(new PhoneDataRsp.DataBean.PriceArrBean.FlewBean("300M", "售价：20元"));
        inList.add(new PhoneDataRsp.DataBean.PriceArrBean.FlewBean("500M", "售价：30元"));
        inList.add(new PhoneDataRsp.DataBean.PriceArrBean.FlewBean("1G", "售价：50元"));
        inList.add(new PhoneDataRsp.DataBean.PriceArrBean.FlewBean("2G", "售价：70元"));
        inList.add(new PhoneDataRsp.DataBean.PriceArrBean.FlewBean("3G", "售价：100元"));

        outList.add(new PhoneDataRsp.DataBean.PriceArrBean.FlewBean("100M", "售价：10元"));
        outList.add(new PhoneDataRsp.DataBean.PriceArrBean.FlewBean("200M", "售价：20元"));
        outList.add(new PhoneDataRsp.DataBean.PriceArrBean.FlewBean("300M", "售价：20元"));
        outList.add(new PhoneDataRsp.DataBean.PriceArrBean.FlewBean("500M", "售价：30元"));
        outList.add(new PhoneDataRsp.DataBean.PriceArrBean.FlewBean("1G", "售价：50元"));
        outList.add(new PhoneDataRsp.DataBean.PriceArrBean.FlewBean("2G", "售价：70元"));
        outList.add(new PhoneDataRsp.DataBean.PriceArrBean.FlewBean("3G", "售价：100元"));
    }

    private MyBaseModel.OnDataResponseListener responseListener = new MyBaseModel.OnDataResponseListener() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, String response) {
            try {
                if (what == Constance.GET_RECHARGE_DATA) {
                    PhoneDataRsp dataRsp = JSON.parseObject(response, PhoneDataRsp.class);
                    if (dataRsp != null && dataRsp.getData() != null) {
                        // An empty or missing priceArr changes nothing, so the placeholders and
                        // cityTv stay as they were.
                        if (!ListUtil.isCollectionEmpty(dataRsp.getData().getPriceArr())) {
                            cityTv.setText(dataRsp.getData().getOperator());
                            // Both lists are cleared before sorting. A group whose flew list is
                            // empty therefore leaves its grid blank, and groups with other names
                            // are skipped.
                            inList.clear();
                            outList.clear();
                            for (PhoneDataRsp.DataBean.PriceArrBean priceArrBean : dataRsp.getData().getPriceArr()) {
                                // Matches group names exactly: "省内流量" fills inList and "国内流量"
                                // fills outList. If a name repeats, its packages are appended
                                // again.
                                if (priceArrBean.getName().equals("省内流量")) {
                                    if (!ListUtil.isCollectionEmpty(priceArrBean.getFlew())) {
                                        inList.addAll(priceArrBean.getFlew());
                                    }
                                } else if (priceArrBean.getName().equals("国内流量")) {
                                    if (!ListUtil.isCollectionEmpty(priceArrBean.getFlew())) {
                                        outList.addAll(priceArrBean.getFlew());
                                    }
                                }
                            }
                            mAdapterIn.notifyDataSetChanged();
                            mAdapterOut.notifyDataSetChanged();
                        }
                    }
                } else if (what == Constance.GET_TO_BIND_PHONE) {
                    // Bind reply: payment_type is 2, and the number comes from the field as shown.
                    Intent intent = new Intent(RechargeDataActivity.this, RechargePayActivity.class);
                    intent.putExtra("payment_type",2);
                    intent.putExtra("accountNo",phoneTv.getText().toString());
                    intent.putExtra("range",range);
                    // Any range other than 1 falls to the else branch and reads outList.
                    if(range == 1){
                        // "" + getPrice turns the price into a string. unitName is the operator
                        // text from cityTv, and gasCardId is the package name.
                        intent.putExtra("order_price","" + inList.get(currentPos).getPrice());
                        intent.putExtra("unitName",cityTv.getText().toString());
                        intent.putExtra("gasCardId",inList.get(currentPos).getName());
                    } else {
                        intent.putExtra("order_price","" + outList.get(currentPos).getPrice());
                        intent.putExtra("unitName",cityTv.getText().toString());
                        intent.putExtra("gasCardId",outList.get(currentPos).getName());
                    }
                    toActivity(intent);

                } else if (what == Constance.GET_BIND_MOBILE_LIST) {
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
                // Any parse, view or lookup error is printed and that reply is dropped.
                e.printStackTrace();
            }

        }

        @Override
        public void onFailed(int what, String response) {
            try {
                // Shows the server's msg as a toast only when the body parses and msg is
                // non-empty.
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
        // Finishes only on MSG_RECHARGE_SUCCESS; other codes are ignored.
        if(event != null && event.getWhat() == Constance.MSG_RECHARGE_SUCCESS){
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initData.
        EventBus.getDefault().unregister(this);
    }
}

/*
 * Screen where a user enters a utility account number, fetches the amount owed, picks a billing
 * period and goes on to order confirmation. initView reads the payment type from the intent and
 * sets the title and icon, while initData registers on EventBus, installs the model's response
 * listener and requests account info for the unit passed in. An IME action on the account field
 * sends the confirm request, and its reply fills the amount, the period list and the confirm
 * button's visibility. The period popup and the confirm click then share currentSelectItem,
 * currentSelectPrice and mBalanceArr, so a period pick changes what confirm accepts and forwards.
 */
package com.evladex.ruixiang.homePage.activity.livingPayment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MessageEvent;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.homePage.adapter.ZhangQiAdapter;
import com.evladex.ruixiang.homePage.bean.LivingPaymentAccountInfor;
import com.evladex.ruixiang.homePage.bean.LivingPaymentMechanismBean;
import com.evladex.ruixiang.homePage.bean.OrderConfirmInfo;
import com.evladex.ruixiang.homePage.model.HomePageLivingPaymentModel;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PaymentInfoActivity extends BaseActivity {

    @BindView(R.id.tv_label_account)
    TextView mlabelAccount;

    /**
     * One model serves both requests; replies are told apart by the what code in the listener set
     * up in initData.
     */
    private HomePageLivingPaymentModel paymentModel;

    @BindView(R.id.tv_type)
    TextView mTypeTv;
    @BindView(R.id.iv_icon)
    ImageView mIconIv;
    @BindView(R.id.tv_tips)
    TextView mTipsTv;
    @BindView(R.id.tv_kefu_tel)
    TextView mkefuTel;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_recharge_type)
    TextView rechargeTypeTv;
    @BindView(R.id.tv_prompt)
    TextView promptTv;
    @BindView(R.id.et_account)
    EditText accountText;
    @BindView(R.id.et_money)
    EditText priceText;

    /**
     * Payment type from the "payment_type" extra: per the code's own comments 5 is water, 6
     * electricity and 7 gas. Any other value leaves the title, icon and tips unset, but the value
     * is still sent with the confirm request and passed to the next screen.
     */
    int mType;

    private String unitName;
    private String provName;
    private String cityName;

    private LivingPaymentMechanismBean.LivingPaymentMechanismData selectItem;

    /**
     * Filled only by a successful account-info reply and sent as JSON with the confirm request;
     * while it is null the editor action sends nothing.
     */
    private ArrayList<LivingPaymentAccountInfor.LivingPaymentPayModeArr> mPayModeArr;

    /**
     * Label for the account field from account info; when it is empty the empty-account toast
     * falls back to a generic prompt.
     */
    private String mPayModeName = "";

    private String payModeId2;
    /**
     * Parallel to mBalanceArrNew: the popup shows labels from mBalanceArrNew, and the same
     * position in this list gives the bean whose amount and data are used.
     */
    private ArrayList<OrderConfirmInfo.BalanceArrBean> mBalanceArr;
    private ArrayList<String> mBalanceArrNew;
    private PopupWindow popupWindow;
    private RecyclerView windowRv;
    /**
     * Index into both period lists; it is reset to 0 on each confirm reply, changed by popup picks
     * and used to choose the bean sent to the next screen.
     */
    private int currentSelectItem = 0;
    /**
     * Amount the typed price must equal exactly on confirm; it is first the overall balance and is
     * then replaced by the first period's amount when that parses.
     */
    private float currentSelectPrice = 0;

    @BindView(R.id.tv_zhangqi)
    TextView tvZhangqi;
    @BindView(R.id.rl_zhangqi)
    RelativeLayout zhangqiBg;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_info;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText(getResources().getString(R.string.living_payment_account));
    }

    @Override
    protected void initData() {
        // Paired with unregister in onDestroy; because getMsgEvent is sticky, a matching event
        // posted before this call is delivered as soon as it runs.
        EventBus.getDefault().register(this);
        provName = getIntent().getStringExtra("provName");
        cityName = getIntent().getStringExtra("cityName");

        selectItem = (LivingPaymentMechanismBean.LivingPaymentMechanismData) getIntent().getSerializableExtra("selectItem");

        if (selectItem != null){
            unitName = selectItem.getPayUnitName();
            tvUnit.setText(unitName);
        }

        if (paymentModel == null){
            paymentModel = new HomePageLivingPaymentModel();
        }

        // Both requests share this listener, so the loading indicator is shown in onStart and
        // hidden in onFinish for each of them.
        paymentModel.setDataResponseListener(new MyBaseModel.OnDataResponseListener() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, String response) {
                // Account info is used only when the response parses and reports code 0 with data
                // present.
                if(what==Constance.HOMEPAGE_LIVING_PAYMENT_ACCOUNT_INFO && response != null){
                    LivingPaymentAccountInfor resulte = JSONObject.parseObject(response, LivingPaymentAccountInfor.class);
                    if (resulte != null && resulte.getCode() == 0){
                        if (resulte.getData() != null){
                            String telStr = resulte.getData().getKf_tel();
                            tvUnit.setText(unitName);
                            mPayModeName = resulte.getData().getPayModeName();
                            mlabelAccount.setText(mPayModeName);
                            accountText.setHint("请输入" + resulte.getData().getPayModeName());
                            mPayModeArr = resulte.getData().getPayModeList();
                            // Help text follows mType, and the extra prompt line is made visible
                            // only for type 6.
                            if (mType == 5){ //水

                                rechargeTypeTv.setText("如何获取水费户号？");
                                promptTv.setVisibility(View.GONE);
                                mTipsTv.setText("方法一：在纸质缴费/催费通知单上找户号；\n方法二：拨打事业单位客服热线查询(客服热线可以在事业单位网站上查询，也可以拨打114查询电话，然后通过咨询客服获取户号。)\n有其他问题请拨打" + telStr);
                            }else if (mType == 6){//电

                                rechargeTypeTv.setText("如何获取电费户号？");
                                promptTv.setVisibility(View.VISIBLE);
                                promptTv.setText("温馨提示：以上方式均仅供参考使用，具体按照当地电力公司要求方式查询。");
                                mTipsTv.setText("方法一：在电力公司提供的电费发票上查询；\n方法二：在银行等代售电网费提供的发票上查询；\n方法三：在居民用户用电登记表或购电证中查询；\n方法四：拨打95598客服电话查询。\n有其他问题请拨打" + telStr);
                            }else if (mType == 7){//气

                                rechargeTypeTv.setText("如何获取燃气户号？");
                                promptTv.setVisibility(View.GONE);
                                mTipsTv.setText("方法一：通过催缴单、银行缴费回执找到户号；\n方法二：拨打缴费单位服务热线查询(客服热线可以在事业单位网站上查询，也可以拨打114查询电话，然后通过咨询客服获取户号)\n如有其他问题请拨打" + telStr);
                            }
                        }
                    }
                }

                // Unlike the account-info branch, this one does not check a result code, only that
                // the data is present.
                if (what == Constance.HOMEPAGE_LIVING_PAYMENT_CONFIRM && response != null){
                    OrderConfirmInfo result = JSONObject.parseObject(response, OrderConfirmInfo.class);
                    if (result != null){
                        if (result.getData() != null){
                            priceText.setText("" + result.getData().getBalance());
                            payModeId2 = result.getData().getPayModeId2();
                            mBalanceArrNew = result.getData().getBalanceArrNew();
                            mBalanceArr = result.getData().getBalanceArr();

                            // Example: balance 120.5 with a first period amount "80.00" leaves the
                            // box showing 80.00 and currentSelectPrice at 80.0; if that string
                            // does not parse, currentSelectPrice stays at 120.5.
                            currentSelectPrice = result.getData().getBalance();

                            if (mBalanceArrNew != null && mBalanceArrNew.size() > 0){
                                currentSelectItem = 0;
                                tvZhangqi.setText(mBalanceArrNew.get(0));

                                if (mBalanceArr != null && mBalanceArr.size() > 0){
                                    // This replaces the overall balance in the box with the first
                                    // period's amount, and the confirm check compares against
                                    // that same amount.
                                    priceText.setText(mBalanceArr.get(0).getBalance());
                                    try {
                                        currentSelectPrice = Float.parseFloat(mBalanceArr.get(0).getBalance());
                                    } catch (Exception e) {

                                    }
                                }
                            }
                            // The button check uses the overall balance and the whole period
                            // array, not the first period's amount, and any errMsg is shown as a
                            // long toast.
                            checkCanNext(result.getData().getBalance(), result.getData().getBalanceArr(), result.getData().getErrMsg());
                        }
                    }
                }
            }

            // A failure only hides the loading indicator through onFinish; fields keep their
            // earlier values.
            @Override
            public void onFailed(int what, String response) {
            }

            @Override
            public void onFinish(int what) {
                dismisLoading();
            }
        });

        // Without selectItem no account info is requested, so mPayModeArr stays null and the
        // editor action can never send the confirm request.
        if (selectItem != null){
            paymentModel.getAccountInfo(
                    selectItem.getProvinceId(),
                    selectItem.getCityId(),
                    selectItem.getPayProjectId(),
                    selectItem.getPayUnitId()
            );
        }

        accountText.requestFocus();

        accountText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Send, search, done and go all trigger the same lookup, whichever action the
                // keyboard shows.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_GO) {

                    if (selectItem != null){
                        String nowprovid = selectItem.getProvinceId();
                        String nowcityid = selectItem.getCityId();
                        String projectid = selectItem.getPayProjectId();
                        String unitId = selectItem.getPayUnitId();
                        unitName = selectItem.getPayUnitName();
                        String account = accountText.getText().toString();

                        // An empty account, or a missing account-info reply, sends nothing and
                        // shows nothing.
                        if (account != null && !"".equals(account) && mPayModeArr != null){
                            String jsonStr = JSONObject.toJSONString(mPayModeArr);
                            paymentModel.getConfirmInfoNew(
                                    mType,
                                    nowprovid,
                                    nowcityid,
                                    provName,
                                    cityName,
                                    projectid,
                                    unitId,
                                    unitName,
                                    account,
                                    jsonStr);
                        }
                    }

                }
                // Returning false leaves the event unconsumed, so the keyboard's default handling
                // for the action still runs.
                return false;
            }
        });
    }

    @Override
    protected void initView() {

        // getInt returns 0 when the key is absent, and 0 matches none of the branches below.
        mType = getIntent().getExtras().getInt("payment_type");

        if (mType == 5) {
            mTypeTv.setText(getResources().getString(R.string.menu_water));
            Glide.with(this)
                    .load(R.drawable.jiaofeizhanghua_icon_shuifei)
                    .into(mIconIv);
        } else if (mType == 6) {
            mTypeTv.setText(getResources().getString(R.string.menu_electric));
            Glide.with(this)
                    .load(R.drawable.jiaofeizhanghu_icon_dianfei)
                    .into(mIconIv);
        } else if (mType == 7) {
            mTypeTv.setText(getResources().getString(R.string.menu_gas));
            Glide.with(this)
                    .load(R.drawable.jiaofeizhanghu_icon_ranqifei)
                    .into(mIconIv);
        }
    }

    /**
     * One handler for three views; PaymentInfoActivity_ViewBinding attaches it with debounced
     * listeners.
     */
    @OnClick({R.id.rl_unit, R.id.btn_confirm, R.id.rl_zhangqi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The unit row has no action.
            case R.id.rl_unit:
                //缴费单位
                break;

            // The popup opens only when a confirm reply has supplied period labels.
            case R.id.rl_zhangqi:
                //缴费账期
                if (mBalanceArrNew != null && mBalanceArrNew.size() > 0){
                    showWindow();
                }
                break;

            case R.id.btn_confirm:
                try {
                    String account = accountText.getText().toString();
                    if (account != null && !"".equals(account)) {
                        String priceStr = priceText.getText().toString();
                        float price;
                        if (priceStr != null && !"".equals(priceStr)){
                            // The comparison is exact float equality: with currentSelectPrice
                            // 80.0, typing "80" or "80.00" passes and "80.01" shows the
                            // wrong-amount toast. Text that is not a number throws, which lands in
                            // the catch below, so nothing is shown.
                            price = Float.parseFloat(priceStr);
                            if (price != currentSelectPrice){
                                ToastUtils.showShort("错误的缴费金额");
                                return;
                            }
                        } else {
                            ToastUtils.showShort("请输入缴费金额");
                            return;
                        }

                        // Any exception from here on, such as a null or too short mBalanceArr,
                        // ends in the catch below and no screen opens.
                        OrderConfirmInfo.BalanceArrBean selectBalance = mBalanceArr.get(currentSelectItem);

                        Intent intent = new Intent(this, OrderConfirmActivity.class);
                        intent.putExtra("payment_type", mType);
                        intent.putExtra("selectItem", selectItem);
                        intent.putExtra("account",account);
                        // The price goes out as a float extra, the value that just matched
                        // currentSelectPrice.
                        intent.putExtra("price", price);
                        intent.putExtra("provName", provName);
                        intent.putExtra("cityName", cityName);
                        intent.putExtra("selectBalanceArrItem", selectBalance);
                        intent.putExtra("payModeId2", payModeId2);
                        toActivity(intent);
                    } else {
                        // The toast asks for the account using the label from account info when
                        // there is one.
                        if (mPayModeName != null && !"".equals(mPayModeName)){
                            ToastUtils.showShort("请输入" + mPayModeName);
                        } else {
                            ToastUtils.showShort("请输入户号");
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * On a recharge success event this screen closes, so going back after payment does not return
     * here.
     */
    @Subscribe(sticky = true)
    public void getMsgEvent(MessageEvent event) {

        if (event != null) {

            int eventid = event.getWhat();

            if (eventid == Constance.MSG_RECHARGE_SUCCESS) {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering after super keeps the subscription for the rest of teardown; without it
        // EventBus would keep a reference to the finished activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The confirm button is visible only when the balance is above 0, the period array is
     * non-empty and errMsg is null or empty. Example: balance 0 hides it, and a non-empty errMsg
     * is toasted and also hides it.
     */
    private void checkCanNext(float balancef, ArrayList<OrderConfirmInfo.BalanceArrBean> arr, String errMessage) {

        boolean canNext = true;

        if (balancef <= 0){
            canNext = false;
        }

        if (arr == null || arr.size() == 0){
            canNext = false;
        }

        if (errMessage != null && !"".equals(errMessage)){
            canNext = false;
            ToastUtils.showLong(errMessage);
        }

        if (canNext) {
            findViewById(R.id.btn_confirm).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.btn_confirm).setVisibility(View.GONE);
        }
    }

    /**
     * The popup and its adapter are built on the first call only; later calls reuse them and just
     * reload the labels from mBalanceArrNew.
     */
    private void showWindow(){

        if (popupWindow == null){
            View view = LayoutInflater.from(this).inflate(R.layout.window_lifepay_zhangqi, null, false);
            windowRv = view.findViewById(R.id.recycler);

            ZhangQiAdapter zhangQiAdapter = new ZhangQiAdapter(mBalanceArrNew);
            zhangQiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The position indexes both period lists, so they must stay in the same order.
                    String listBean = mBalanceArrNew.get(position);
                    currentSelectItem = position;
                    tvZhangqi.setText(listBean);

                    // If mBalanceArr is shorter, the label changes but the box and
                    // currentSelectPrice keep the previous period's amount.
                    if (mBalanceArr != null && mBalanceArr.size() > position){
                        priceText.setText(mBalanceArr.get(position).getBalance());
                        float price = 0.0f;
                        String balanceText = mBalanceArr.get(position).getBalance();
                        // An unparseable amount leaves price at 0, and checkCanNext then hides the
                        // confirm button.
                        try {
                            price = Float.parseFloat(balanceText);
                        } catch (Exception e) {

                        }
                        currentSelectPrice = price;
                        // An empty error message means no toast, so this call only updates the
                        // button.
                        PaymentInfoActivity.this.checkCanNext(price, mBalanceArr, "");
                    }

                    // The popup closes after every pick, whether or not the amount was updated.
                    dismissPop();
                }
            });
            windowRv.setLayoutManager(new LinearLayoutManager(this));

            windowRv.setAdapter(zhangQiAdapter);

            // Full width and content height; setFocusable(true) lets the popup take key events
            // such as back.
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setContentView(view);
            popupWindow.setOutsideTouchable(false);
            popupWindow.setFocusable(true);
            //点返回键pop消失
            popupWindow.setBackgroundDrawable(new ColorDrawable());
        }

        ((ZhangQiAdapter) windowRv.getAdapter()).setNewData(mBalanceArrNew);

        // The popup drops down under the period row and is not shown a second time while it is
        // already open.
        if (!popupWindow.isShowing()){
            popupWindow.showAsDropDown(zhangqiBg);
        }
    }

    private void dismissPop(){

        // The popup may never have been built, hence the null check.
        if (popupWindow != null && popupWindow.isShowing()){
            popupWindow.dismiss();
        }
    }
}

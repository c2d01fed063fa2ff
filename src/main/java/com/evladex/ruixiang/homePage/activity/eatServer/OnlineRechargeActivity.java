/*
 * Runs a card recharge that is paid through a WebSocket session. A click on the recharge button
 * sends an order request through CanteenModel. Its response leads to a preorder request, whose
 * response supplies payId and vipId and opens the socket. From then on, server codes drive each
 * step: showing how the amount is split, a lock check through PaymentModel, a password popup, the
 * Wx payment launch, or finishPay. The fields payId, vipId, socketPay and passwordWindow are
 * shared across these callbacks, so each step relies on an earlier one having filled them.
 * EventBus delivers the Wx success event and sends out the recharge success event.
 */
package com.evladex.ruixiang.homePage.activity.eatServer;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.lai.library.ButtonStyle;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.RXApplication;
import com.evladex.ruixiang.Utils.CRWebSocketKit;
import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.Utils.SoftInputUtil;
import com.evladex.ruixiang.Utils.WxOpenPlatformMode;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MessageEvent;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.homePage.adapter.OnlineRechargeAdapter;
import com.evladex.ruixiang.homePage.bean.CanteenOrderRsp;
import com.evladex.ruixiang.homePage.bean.Category;
import com.evladex.ruixiang.homePage.bean.OnlineInfoRsp;
import com.evladex.ruixiang.homePage.bean.SocketWxRsp;
import com.evladex.ruixiang.homePage.model.CanteenModel;
import com.evladex.ruixiang.homePage.model.PaymentModel;
import com.evladex.ruixiang.homePage.view.window.PasswordWindow;
import com.evladex.ruixiang.personal.activity.bizcardpkg.BizCardPkgeActivity;
import com.evladex.ruixiang.personal.activity.blackgoldcard.bean.BaseSocketRsp;
import com.evladex.ruixiang.personal.activity.blackgoldcard.bean.NetPayReq;
import com.evladex.ruixiang.personal.activity.blackgoldcard.bean.PayNoPwdReq;
import com.evladex.ruixiang.personal.activity.blackgoldcard.bean.PayPwdReq;
import com.evladex.ruixiang.personal.activity.blackgoldcard.bean.PreOrderRsp;
import com.evladex.ruixiang.personal.activity.blackgoldcard.bean.SocketPayRsp;
import com.evladex.ruixiang.personal.activity.scoreshop.model.po.BaseResponse;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OnlineRechargeActivity extends BaseActivity {
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.rv_paytype)
    RecyclerView rvPaytype;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.btn_confirm_recharge)
    ButtonStyle btnConfirmRecharge;
    @BindView(R.id.rl_pay)
    RelativeLayout payRl;
    @BindView(R.id.tv_wx)
    TextView wxPayTv;
    @BindView(R.id.tv_hjk_price)
    TextView hjkPayTv;
    @BindView(R.id.tv_slk_price)
    TextView slkPayTv;
    @BindView(R.id.tv_th_price)
    TextView thPayTv;
    @BindView(R.id.tv_jc_price)
    TextView jcPayTv;
    @BindView(R.id.tv_total)
    TextView totalPayTv;
    @BindView(R.id.tv_main_price)
    TextView mainPayTv;
    @BindView(R.id.ll_method)
    LinearLayout methodLl;
    /**
     * Both models report to the same responseListener, which tells results apart by their what
     * code.
     */
    private CanteenModel canteenModel;
    private PaymentModel paymentModel;
    /**
     * payType is sent with the recharge order and prePayType with the canteen preorder. Both keep
     * their default of 0 until a pay-method row is tapped, and the confirm handler treats a
     * payType of 0 as nothing chosen.
     */
    private int payType;
    private int prePayType;
    private CRWebSocketKit webSocketKit;
    /**
     * Holds the first entry of a new password so the second entry can be compared with it.
     */
    private String oldPwdStr;
    private int cardId;
    /**
     * vipId and payId come from the preorder response; vipId is overwritten again by the socket's
     * 200 message. Both go into every payment request sent over the socket.
     */
    private int vipId;
    private String payId;
    private PasswordWindow passwordWindow;
    /**
     * Pay details from the socket's 201 message. showData uses them to draw the breakdown, and the
     * lock-check result uses is_code and is_pass to choose the next step.
     */
    private SocketPayRsp.DataBean socketPay;
    /**
     * Lets the unbound-card redirect happen only once per visit. The 444 handler clears it and
     * onResume sets it again.
     */
    private boolean handMsg = true;
    /**
     * 0 recharges a canteen card and needs a pay method; 1 recharges the main card from the amount
     * alone.
     */
    private int rechargeType;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_online_recharge;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText(R.string.online_recharge);
        // Both values come from the launching Intent and default to 0 when the extra is missing,
        // so a missing rechargeType selects the canteen-card path.
        cardId = getIntent().getIntExtra("card_num", 0);
        rechargeType = getIntent().getIntExtra("rechargeType", 0);
    }


    @Override
    protected void initData() {
        // Registers for the sticky Wx success event. onDestroy pairs this with unregister.
        EventBus.getDefault().register(this);
        paymentModel = new PaymentModel();
        paymentModel.setDataResponseListener(responseListener);
        canteenModel = new CanteenModel();
        canteenModel.setDataResponseListener(responseListener);
        // Requests the card label shown at the top. The reply is handled under
        // GET_ONLINE_RECHARGE_INFO.
        canteenModel.getOnlineInfo(cardId);
    }

    private MyBaseModel.OnDataResponseListener responseListener = new MyBaseModel.OnDataResponseListener() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, String response) {
            try {
                // Builds the label as cardno followed by vipname in brackets, for example
                // "8801(A)". It is wrapped in a colored font tag, put into the recharge_to_card
                // string and rendered with Html.fromHtml.
                if (what == Constance.GET_ONLINE_RECHARGE_INFO) {
                    OnlineInfoRsp onlineInfoRsp = JSON.parseObject(response, OnlineInfoRsp.class);
                    if (onlineInfoRsp != null && onlineInfoRsp.getData() != null) {
                        String info = onlineInfoRsp.getData().getCardno() + "(" + onlineInfoRsp.getData().getVipname() + ")";
                        String textStr = String.format(getResources().getString(R.string.recharge_to_card), "<font color=\"#508CFD\">" + info + "</font>");
                        tvCard.setText(Html.fromHtml(textStr));
                    }
                } else if (what == Constance.GET_CANTEEN_CARD_RECHARGE) {
                    CanteenOrderRsp canteenOrderRsp = JSON.parseObject(response, CanteenOrderRsp.class);
                    if (canteenOrderRsp != null && canteenOrderRsp.getData() != null) {
                        // The amount is read from the field again at response time, not taken from
                        // the click, so an edit made in between reaches the preorder.
                        canteenModel.getPreOrder(prePayType, etMoney.getText().toString(), canteenOrderRsp.getData());
                    }
                } else if (what == Constance.GET_MAIN_CARD_RECHARGE) {
                    CanteenOrderRsp canteenOrderRsp = JSON.parseObject(response, CanteenOrderRsp.class);
                    if (canteenOrderRsp != null && canteenOrderRsp.getData() != null) {
                        canteenModel.getMainPreOrder(etMoney.getText().toString(),canteenOrderRsp.getData());
                    }
                } else if (what == 41811) {
                    PreOrderRsp preOrderRsp = JSON.parseObject(response, PreOrderRsp.class);
                    if (preOrderRsp != null && preOrderRsp.getData() != null) {
                        vipId = preOrderRsp.getData().getVip_id();
                        payId = preOrderRsp.getData().getNetpay_id();
                        initSocket();
                        webSocketKit.connectWebSocket();
                    }
                } else if (what == Constance.GET_VIP_CHECK_LOCK) {
                    BaseResponse baseResponse = JSON.parseObject(response, BaseResponse.class);
                    // A non-zero code here means the user is locked. When is_code is 0, the
                    // no-password pay request is sent at once. Otherwise a password window opens
                    // first.
                    if (baseResponse.getCode() == 0) {
                        // socketPay is only set after a 201 message, so this branch expects the
                        // breakdown to have arrived first.
                        if(socketPay.getIs_code() == 0){
                            sendMsgToServer(2);
                        }else{
                            // The popup is built and shown on the UI thread. Both branches differ
                            // only in the window type: type 1 asks for the existing password, and
                            // type 2 starts setting a new one. Both hide the breakdown panel.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    //0无密码,1有密码
                                    if(socketPay.getIs_pass() == 1){
                                        passwordWindow = new PasswordWindow(OnlineRechargeActivity.this);
                                        passwordWindow.setOnPassWordComplete(passWordComplete);
                                        passwordWindow.setType(1);
                                        passwordWindow.showPopupWindow();
                                        payRl.setVisibility(View.GONE);
                                    }else{
                                        passwordWindow = new PasswordWindow(OnlineRechargeActivity.this);
                                        passwordWindow.setOnPassWordComplete(passWordComplete);
                                        passwordWindow.setType(2);
                                        passwordWindow.showPopupWindow();
                                        payRl.setVisibility(View.GONE);
                                    }
                                }
                            });
                        }
                    } else {
                        ToastUtils.showShort("用户被锁定,无法支付");
                        if (webSocketKit != null) {
                            webSocketKit.closeWebSocket();
                        }
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }

        @Override
        public void onFailed(int what, String response) {
            // The failure carries the server's message as plain text.
            ToastUtils.showShort(response);
            // A nonzero lock-check code arrives here, not in onSucceed.
            if (what == Constance.GET_VIP_CHECK_LOCK && webSocketKit != null) {
                webSocketKit.closeWebSocket();
            }
        }

        @Override
        public void onFinish(int what) {

        }
    };

    /**
     * CRWebSocketKit is a shared instance. Each call replaces its callback with one bound to this
     * activity's fields.
     */
    private void initSocket() {
        webSocketKit = CRWebSocketKit.getInstance();
        webSocketKit.setmCallBack(new CRWebSocketKit.OnCallBack() {
            @Override
            public void onSuccess(String success) {
                if (!TextUtils.isEmpty(success)) {
                    // Unescapes nested JSON sent as a string. For example,
                    // {"code":"201","data":"{\"a\":1}"} loses its backslashes, then "{ and }" lose
                    // their quotes, which gives {"code":"201","data":{"a":1}}. Any backslash
                    // inside a value is dropped as well.
                    final String s = success.replace("\\", "").replace("\"{", "{").replace("}\"", "}");
                    final BaseSocketRsp socketRsp = JSON.parseObject(s, BaseSocketRsp.class);
                    if (socketRsp != null) {
                        switch (socketRsp.getCode()) {
                            // The first message: it updates vipId, sends the NetPayReq built with
                            // payId and vipId, and starts the kit's check routine.
                            case "200":
                                vipId = socketRsp.getVip_id();
                                sendMsgToServer(1);
                                webSocketKit.startCheck();
                                break;
                            case "201":
                                // If parsing yields null, socketPay keeps its earlier value and
                                // showData still runs.
                                SocketPayRsp socketPayRsp = JSON.parseObject(s, SocketPayRsp.class);
                                if (socketPayRsp != null) {
                                    socketPay = socketPayRsp.getData();
                                }
                                showData();
                                break;
                            case "202":
                                final SocketWxRsp socketWxRsp = JSON.parseObject(s, SocketWxRsp.class);
                                // Starts the Wx payment with the returned data and closes any open
                                // password popup. Completion is then reported by the
                                // MSG_WX_RECHARGE_SUCCESS event, not by a socket code.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (socketWxRsp != null && socketWxRsp.getData() != null) {
                                            WxOpenPlatformMode.getInstance(RXApplication.getIwxapi(OnlineRechargeActivity.this)).wxPay(socketWxRsp.getData());
                                        }
                                        if (passwordWindow != null) {
                                            passwordWindow.dismiss();
                                        }
                                    }
                                });
                                break;
                            case "203":
                                finishPay();
                                break;
                            case "204":
                                // Shows the server message and closes the session. It then sends a
                                // fresh recharge order, using payType or the main-card call
                                // depending on rechargeType. The reply to that order leads to a
                                // new preorder and a new socket connection.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                      ToastUtils.showShort(socketRsp.getMsg());
                                        if (passwordWindow != null) {
                                            passwordWindow.dismiss();
                                        }
                                        if (webSocketKit != null) {
                                            webSocketKit.closeWebSocket();
                                        }
                                        if(rechargeType == 0) {
                                            canteenModel.getCanteenCardRecharge(cardId, payType, etMoney.getText().toString());
                                        }else if(rechargeType ==1){
                                            canteenModel.getCanteenMainCardRecharge(etMoney.getText().toString());
                                        }
                                    }
                                });
                                break;
                            case "444":
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // For the unbound-card message, the first arrival shows a
                                        // prompt and opens BizCardPkgeActivity. Later arrivals
                                        // return early, which also leaves the popup open, until
                                        // onResume resets handMsg. Any other message is just
                                        // shown.
                                        if (!TextUtils.isEmpty(socketRsp.getMsg()) && socketRsp.getMsg().startsWith("未绑定商联卡")) {
                                            if (!handMsg) {
                                                return;
                                            }
                                            handMsg = false;
                                            ToastUtils.showShort("未绑定商联卡,现在去绑定商联卡");
                                            toActivity(BizCardPkgeActivity.class);
                                        } else {
                                            ToastUtils.showShort(socketRsp.getMsg());
                                        }
                                        if (passwordWindow != null) {
                                            passwordWindow.dismiss();
                                        }

                                    }
                                });
                                break;
                        }
                    }
                }
            }
        });
        // Only creates the client. Connecting is left to the caller, which does it right after
        // this returns.
        webSocketKit.createConClient();

    }


    @Override
    protected void initView() {
        // Any other rechargeType leaves methodLl at its layout default.
        if(rechargeType == 0){
            methodLl.setVisibility(View.VISIBLE);
        }else if(rechargeType==1){
            methodLl.setVisibility(View.GONE);
        }
        // The row order here must match the position switch below, which maps each row to its pair
        // of type codes.
        List<Category.MenuItem> list = new ArrayList<>();
        list.add(new Category.MenuItem(R.drawable.icon_zhifu_vip, "全球购余额支付",false));
        list.add(new Category.MenuItem(R.drawable.icon_heijingka, "黑金卡支付",false));
        list.add(new Category.MenuItem(R.drawable.icon_shanglianka, "商联卡支付",false));
        list.add(new Category.MenuItem(R.drawable.icon_weixing,  "微信支付",false));
        OnlineRechargeAdapter onlineRechargeAdapter= new OnlineRechargeAdapter(list);
        rvPaytype.setAdapter(onlineRechargeAdapter);
        rvPaytype.setLayoutManager(new LinearLayoutManager(this));
        onlineRechargeAdapter.setOnItemClickListener(new OnlineRechargeAdapter.OnItemClickListener() {
            @Override
            public void itemClick(Object item, int position) {
                // For example, tapping row 2 sets payType 2 and prePayType 5. A position outside 0
                // to 3 leaves the previous choice in place.
                switch (position) {
                    case 0:
                        payType = 5;
                        prePayType = 8;
                        break;
                    case 1:
                        payType = 1;
                        prePayType = 4;
                        break;
                    case 2:
                        payType = 2;
                        prePayType = 5;
                        break;
                    case 3:
                        payType = 3;
                        prePayType = 6;
                        break;
                }
            }
        });
    }

    @OnClick({R.id.btn_confirm, R.id.btn_confirm_recharge, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // Checks whether the user is locked. The GET_VIP_CHECK_LOCK reply then sends a
                // no-password request or opens a password popup.
                paymentModel.getVipCheckLock();
                break;
            case R.id.btn_confirm_recharge:
                String price = etMoney.getText().toString();

                // Checks run in order: an empty amount first, then, on the canteen path only,
                // whether a pay method is chosen. No number check is made on the text.
                if (TextUtils.isEmpty(price)){
                    ToastUtils.showShort("请输入充值金额");
                } else{
                    if(rechargeType==0){
                        if (payType == 0){
                            ToastUtils.showShort("请选择支付方式");
                        }else{
                            canteenModel.getCanteenCardRecharge(cardId, payType, price);
                        }
                    }else if (rechargeType ==1){
                        canteenModel.getCanteenMainCardRecharge(price);
                    }
                }
                break;
            case R.id.tv_cancel:
                // Hides the breakdown and closes the socket. A new confirm starts over with a
                // fresh order.
                payRl.setVisibility(View.GONE);
                if (webSocketKit != null) {
                    webSocketKit.closeWebSocket();
                }
                break;
        }
    }

    private PasswordWindow.OnPassWordComplete passWordComplete = new PasswordWindow.OnPassWordComplete() {
        @Override
        public void onComplete(int type, String pw) {
            // Type 1 sends the entered password with mode 1. Type 2 stores the first entry of a
            // new password and opens a type 3 popup. Type 3 sends the password with mode 2 only if
            // both entries match.
            if (type == 1) {
                PayPwdReq.Content content = new PayPwdReq.Content(payId, vipId + "", pw, 1);
                PayPwdReq socketBean = new PayPwdReq(content);
                String data = JSONObject.toJSONString(socketBean);
                if (webSocketKit != null) {
                    webSocketKit.sendMsgToWebSocket(data);
                }
            } else if (type == 2) {
                oldPwdStr = pw;
                passwordWindow = new PasswordWindow(OnlineRechargeActivity.this);
                passwordWindow.setOnPassWordComplete(passWordComplete);
                passwordWindow.setType(3);
                passwordWindow.showPopupWindow();
            } else if (type == 3) {
                // For example, "123456" then "123465" do not match, so the user gets a toast and a
                // fresh type 2 popup, and nothing is sent.
                if (oldPwdStr.equals(pw)) {
                    PayPwdReq.Content content = new PayPwdReq.Content(payId, vipId + "", pw, 2);
                    PayPwdReq socketBean = new PayPwdReq(content);
                    String data = JSONObject.toJSONString(socketBean);
                    if (webSocketKit != null) {
                        webSocketKit.sendMsgToWebSocket(data);
                    }

                } else {
                    ToastUtils.showShort("2次密码输入不一致,请重新设置");
                    passwordWindow = new PasswordWindow(OnlineRechargeActivity.this);
                    passwordWindow.setOnPassWordComplete(passWordComplete);
                    passwordWindow.setType(2);
                    passwordWindow.showPopupWindow();
                }
            }
        }
    };

    /**
     * Reached from socket code 203 and from the Wx success event. It closes the shared socket
     * through getInstance and dismisses the popup on the UI thread. It then posts
     * MSG_RECHARGE_SUCCESS for other subscribers before closing the screen.
     */
    private void finishPay() {
        ToastUtils.showShort("支付成功");
        if (CRWebSocketKit.getInstance() != null) {
            CRWebSocketKit.getInstance().closeWebSocket();
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run(){
                if (passwordWindow != null) {
                    passwordWindow.dismiss();
                }
            }
        });
        EventBus.getDefault().post(new MessageEvent(Constance.MSG_RECHARGE_SUCCESS));
        finish();
    }

    private void sendMsgToServer(int type) {
        // Any type other than 1 or 2 sends this empty string.
        String data = "";
        switch (type) {
            case 1:
                // vipId is sent as decimal text, so 1024 becomes "1024".
                NetPayReq.Content content = new NetPayReq.Content(payId, vipId + "");
                NetPayReq netPayReq = new NetPayReq(content);
                data = JSONObject.toJSONString(netPayReq);
                break;
            case 2:
                PayNoPwdReq.Content content1 = new PayNoPwdReq.Content(payId, vipId + "");
                PayNoPwdReq payNoPwdReq = new PayNoPwdReq(content1);
                data = JSONObject.toJSONString(payNoPwdReq);
                break;
        }
        if (webSocketKit != null) {
            webSocketKit.sendMsgToWebSocket(data);
        }
    }

    private void showData() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                SoftInputUtil.hideSoftInput(OnlineRechargeActivity.this, etMoney);
                payRl.setVisibility(View.VISIBLE);
                // Each total is parsed, then rounded to two places half-up through
                // BigDecimal.valueOf. For example, "12.345" becomes 12.35. Appending a double
                // prints at least one decimal, so "3" shows as 3.0 and "12.5" stays 12.5.
                double wxTotal = Double.parseDouble(socketPay.getWx_total());
                BigDecimal wxB = BigDecimal.valueOf(wxTotal);
                wxTotal = wxB.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                double hjTotal = Double.parseDouble(socketPay.getHj_total());
                BigDecimal hjB = BigDecimal.valueOf(hjTotal);
                hjTotal = hjB.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                double slTotal = Double.parseDouble(socketPay.getSl_total());
                BigDecimal slB = BigDecimal.valueOf(slTotal);
                slTotal = slB.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                double thTotal = Double.parseDouble(socketPay.getTh_total());
                BigDecimal thB = BigDecimal.valueOf(thTotal);
                thTotal = thB.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                double priceTotal = Double.parseDouble(socketPay.getPrice_total());
                BigDecimal priceB = BigDecimal.valueOf(priceTotal);
                priceTotal = priceB.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                double jcTotal = Double.parseDouble(socketPay.getJc_total());
                BigDecimal jcB = BigDecimal.valueOf(jcTotal);
                jcTotal = jcB.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                double mainTotal = Double.parseDouble(socketPay.getMain_total());
                BigDecimal mainB = BigDecimal.valueOf(mainTotal);
                mainTotal = mainB.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                // A total of exactly zero hides its row, so only the parts that carry an amount
                // appear.
                if (wxTotal != 0) {
                    wxPayTv.setVisibility(View.VISIBLE);
                    String pay = String.format(getResources().getString(R.string.tv_wx_price), new StringBuilder().append("<font color=\"#FC533D\">").append(wxTotal).append("</font>").toString());
                    wxPayTv.setText(Html.fromHtml(pay));
                }else{
                    wxPayTv.setVisibility(View.GONE);
                }
                if (hjTotal != 0) {
                    hjkPayTv.setVisibility(View.VISIBLE);
                    String pay = String.format(getResources().getString(R.string.tv_hj_price), new StringBuilder().append("<font color=\"#FC533D\">").append(hjTotal).append("</font>").toString());
                    hjkPayTv.setText(Html.fromHtml(pay));
                }else{
                    hjkPayTv.setVisibility(View.GONE);
                }

                if (slTotal != 0) {
                    slkPayTv.setVisibility(View.VISIBLE);
                    String pay = String.format(getResources().getString(R.string.tv_sl_price), new StringBuilder().append("<font color=\"#FC533D\">").append(slTotal).append("</font>").toString());
                    slkPayTv.setText(Html.fromHtml(pay));
                }else {
                    slkPayTv.setVisibility(View.GONE);
                }

                if (thTotal != 0) {
                    thPayTv.setVisibility(View.VISIBLE);
                    String pay = String.format(getResources().getString(R.string.tv_th_price), new StringBuilder().append("<font color=\"#FC533D\">").append(thTotal).append("</font>").toString());
                    thPayTv.setText(Html.fromHtml(pay));
                }else{
                    thPayTv.setVisibility(View.GONE);
                }
                if (jcTotal != 0) {
                    jcPayTv.setVisibility(View.VISIBLE);
                    String pay = String.format(getResources().getString(R.string.tv_jc_price), new StringBuilder().append("<font color=\"#FC533D\">").append(jcTotal).append("</font>").toString());
                    jcPayTv.setText(Html.fromHtml(pay));
                }else{
                    jcPayTv.setVisibility(View.GONE);
                }
                if (mainTotal != 0) {
                    mainPayTv.setVisibility(View.VISIBLE);
                    String pay = String.format(getResources().getString(R.string.tv_main_price), new StringBuilder().append("<font color=\"#FC533D\">").append(mainTotal).append("</font>").toString());
                    mainPayTv.setText(Html.fromHtml(pay));
                }else{
                    mainPayTv.setVisibility(View.GONE);
                }
                if (priceTotal != 0) {
                    totalPayTv.setVisibility(View.VISIBLE);
                    String pay = String.format(getResources().getString(R.string.tv_total_price), new StringBuilder().append("<font color=\"#FC533D\">").append(priceTotal).append("</font>").toString());
                    totalPayTv.setText(Html.fromHtml(pay));
                }else{
                    totalPayTv.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Being sticky, this also receives the last sticky event of this type that was posted before
     * initData registered, so a success reported earlier still finishes the payment.
     */
    @Subscribe(sticky = true)
    public void getMsgEvent(MessageEvent event) {
        if (event != null && event.getWhat() == Constance.MSG_WX_RECHARGE_SUCCESS) {
            finishPay();
        }
    }

    @Override
    protected void onDestroy() {
        // Closes the shared socket so its callback stops acting on this finished activity, and
        // undoes the EventBus registration.
        super.onDestroy();
        if (webSocketKit != null) {
            webSocketKit.closeWebSocket();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Allows the unbound-card redirect again after returning, for example from
        // BizCardPkgeActivity.
        handMsg = true;
    }
}

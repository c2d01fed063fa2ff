/*
 * Runs an online top-up of a card. The user enters an amount and confirms it in a popup, then two
 * HTTP requests through CardMode produce a pre-order whose vip and net-pay ids open a WebSocket
 * session. Socket messages drive the rest by code: 200 sends the pay request, 201 fills the pay
 * panel, 202 launches WeChat Pay, 203 finishes, and 204 and 444 report errors. Confirming in the
 * panel first checks through PaymentModel that the user is not locked, then pays with no password,
 * with the existing one, or after setting a new one. The fields payId, vipId and socketPay carry
 * state between these asynchronous steps.
 */
package com.evladex.ruixiang.personal.activity.blackgoldcard;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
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
import com.evladex.ruixiang.homePage.bean.SocketWxRsp;
import com.evladex.ruixiang.homePage.model.PaymentModel;
import com.evladex.ruixiang.homePage.view.window.PasswordWindow;
import com.evladex.ruixiang.personal.activity.bizcardpkg.BizCardPkgeActivity;
import com.evladex.ruixiang.personal.activity.blackgoldcard.bean.BaseSocketRsp;
import com.evladex.ruixiang.personal.activity.blackgoldcard.bean.NetPayReq;
import com.evladex.ruixiang.personal.activity.blackgoldcard.bean.PayNoPwdReq;
import com.evladex.ruixiang.personal.activity.blackgoldcard.bean.PayPwdReq;
import com.evladex.ruixiang.personal.activity.blackgoldcard.bean.PreOrderRsp;
import com.evladex.ruixiang.personal.activity.blackgoldcard.bean.SocketPayRsp;
import com.evladex.ruixiang.personal.activity.blackgoldcard.model.CardMode;
import com.evladex.ruixiang.personal.activity.blackgoldcard.model.po.CardPreOrderPo;
import com.evladex.ruixiang.personal.activity.scoreshop.model.po.BaseResponse;
import com.evladex.ruixiang.personal.adapter.blackgoldcard.OnlineRechargeAdapter;
import com.evladex.ruixiang.personal.view.RechargeConfirmWindow;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @Description: 在线充值
 */
public class OnlineRechargeActivity extends BaseActivity {
    @BindView(R.id.btn_confirm_recharge)
    ButtonStyle btnConfirmRecharge;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.rv_paytype)
    RecyclerView rvPaytype;
    /**
     * Pay panel. showData and a 204 message make it visible; cancel and every opened password
     * popup hide it.
     */
    @BindView(R.id.rl_pay)
    RelativeLayout payRl;

    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    /**
     * One line per funding-source total. showData fills each one and hides it when its rounded
     * total is zero.
     */
    @BindView(R.id.tv_wx)
    TextView wxPayTv;
    @BindView(R.id.tv_hjk_price)
    TextView hjkPayTv;
    @BindView(R.id.tv_slk_price)
    TextView slkPayTv;
    @BindView(R.id.tv_th_price)
    TextView thPayTv;
    @BindView(R.id.tv_main_price)
    TextView mainPayTv;
    @BindView(R.id.tv_jc_price)
    TextView jcPayTv;
    @BindView(R.id.tv_total)
    TextView totalPayTv;

    /**
     * The password popup for the current step. A new instance replaces it at each step, and socket
     * results dismiss whichever one is current.
     */
    private PasswordWindow passwordWindow;
    private PaymentModel paymentModel;
    /**
     * cardMode makes the card-recharge and pre-order requests, and paymentModel makes the lock
     * check. initData gives both the same responseListener.
     */
    private CardMode cardMode;
    /**
     * Assigned only in initSocket, so it stays null until a pre-order succeeds; every send and
     * close checks it for null first.
     */
    private CRWebSocketKit webSocketKit;
    /**
     * Totals and payment flags from the last 201 message. showData and the lock-check reply both
     * read them.
     */
    private SocketPayRsp.DataBean socketPay;
    /**
     * payId is the pre-order's net-pay id and is sent in every socket request. cardNum comes from
     * the "card_num" extra. oldPwdStr holds the first entry of a new password until it is
     * confirmed.
     */
    private String oldPwdStr, payId, cardNum;
    /**
     * Set first from the pre-order reply, then overwritten by the vip_id in a 200 socket message.
     */
    private int vipId;
    /**
     * Lets a 444 "not bound" message open the card-binding screen only once; onResume sets it back
     * to true.
     */
    private boolean handMsg = true;
    /**
     * The amount the user confirmed, used for the pre-order request.
     */
    private String rechargePrice;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_online_recharge;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText(R.string.online_recharge);
        // cardNum is read here and later shown in the card label that initView builds.
        cardNum = getIntent().getStringExtra("card_num");
    }

    @Override
    protected void initData() {
        // Unregistered in onDestroy. Because getMsgEvent is a sticky subscriber, it also receives
        // the latest sticky MessageEvent when registration happens.
        EventBus.getDefault().register(this);
        cardMode = new CardMode();
        // Both models report to one listener, and onSucceed tells the replies apart by their what
        // code.
        cardMode.setDataResponseListener(responseListener);
        paymentModel = new PaymentModel();
        paymentModel.setDataResponseListener(responseListener);
    }

    /**
     * Takes the shared CRWebSocketKit, installs the message handler and creates the client. The
     * pre-order branch of onSucceed calls this and then connectWebSocket.
     */
    private void initSocket() {
        webSocketKit = CRWebSocketKit.getInstance();
        webSocketKit.setmCallBack(new CRWebSocketKit.OnCallBack() {
            @Override
            public void onSuccess(String success) {
                if (!TextUtils.isEmpty(success)) {
                    // Unwraps JSON that was sent as an escaped string. For example,
                    // {"data":"{\"a\":1}"} loses its backslashes, and its "{ and }" become { and
                    // }, which gives {"data":{"a":1}}. This lets the nested data parse as an
                    // object.
                    String s = success.replace("\\", "").replace("\"{", "{").replace("}\"", "}");
                    // The code field selects the handler; any code not listed here is ignored.
                    final BaseSocketRsp socketRsp = JSON.parseObject(s, BaseSocketRsp.class);
                    if (socketRsp != null) {
                        switch (socketRsp.getCode()) {
                            case "200":
                                // The socket's vip id replaces the one from the pre-order before
                                // the first request is sent with it.
                                vipId = socketRsp.getVip_id();
                                sendMsgToServer(1);
                                webSocketKit.startCheck();
                                break;
                            case "201":
                                // The same cleaned string is parsed again as the richer
                                // SocketPayRsp. socketPay changes only when that parse returns an
                                // object, but showData runs either way.
                                SocketPayRsp socketPayRsp = JSON.parseObject(s, SocketPayRsp.class);
                                if (socketPayRsp != null) {
                                    socketPay = socketPayRsp.getData();
                                }
                                showData();
                                break;
                            case "444":
                                // UI work goes through runOnUiThread so it runs on the main
                                // thread, whatever thread delivers this callback.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A message starting with the not-bound text sends the
                                        // user to the card package screen; any other 444 message
                                        // is only shown as a toast.
                                        if (!TextUtils.isEmpty(socketRsp.getMsg()) && socketRsp.getMsg().startsWith("未绑定商联卡")) {
                                            // Without this guard, repeated 444 messages would open
                                            // the binding screen several times.
                                            if (!handMsg) {
                                                return;
                                            }
                                            handMsg = false;
                                            ToastUtils.showShort("未绑定商联卡,现在去绑定商联卡");
                                            toActivity(BizCardPkgeActivity.class);
                                        } else {
                                            ToastUtils.showShort(socketRsp.getMsg());
                                        }
                                        // Each error path dismisses any open password popup so it
                                        // does not stay over the screen.
                                        if (passwordWindow != null) {
                                            passwordWindow.dismiss();
                                        }
                                    }
                                });
                                break;
                            case "204":
                                // 204 shows the server message and closes the popup, so the user
                                // can retry from the panel.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.showShort(socketRsp.getMsg());
                                        if (passwordWindow != null) {
                                            passwordWindow.dismiss();
                                        }
                                        // Brings the pay panel back so the user can confirm again.
                                        payRl.setVisibility(View.VISIBLE);
                                    }
                                });
                                break;
                            case "203":
                                //支付成功
                                finishPay();
                                break;
                            case "202":
                                //微信支付
                                final SocketWxRsp socketWxRsp = JSON.parseObject(s, SocketWxRsp.class);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (socketWxRsp != null && socketWxRsp.getData() != null) {
                                            // Hands the order data to the WeChat SDK wrapper.
                                            // Completion is expected later as a sticky event
                                            // handled by getMsgEvent.
                                            WxOpenPlatformMode.getInstance(RXApplication.getIwxapi(OnlineRechargeActivity.this)).wxPay(socketWxRsp.getData());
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
        // Only creates the client; the caller opens the connection afterwards with
        // connectWebSocket.
        webSocketKit.createConClient();
    }

    @Override
    protected void initView() {
        SPUtils instance = SPUtils.getInstance();
        // The card number and the stored username make up the label, e.g. card "A1" and username
        // "u1" give "A1(u1)".
        String info = cardNum + "(" + instance.getString("USERNAME") + ")";
        // The label is wrapped in a font tag, put into the recharge_to_card template, and rendered
        // by Html.fromHtml so it shows in color.
        String textStr = String.format(getResources().getString(R.string.recharge_to_card), "<font color=\"#508CFD\">" + info + "</font>");
        tvCard.setText(Html.fromHtml(textStr));

        // Fixed payment-type labels. Their clicks only toast the label followed by its index, such
        // as "银联支付1".
        List<Object> list = new ArrayList<>();
        list.add("微信支付");
        list.add("银联支付");
        list.add("商联卡支付");
        OnlineRechargeAdapter onlineRechargeAdapter = new OnlineRechargeAdapter(list);
        rvPaytype.setAdapter(onlineRechargeAdapter);
        rvPaytype.setLayoutManager(new LinearLayoutManager(this));
        onlineRechargeAdapter.setOnItemClickListener(new OnlineRechargeAdapter.OnItemClickListener() {
            @Override
            public void itemClick(Object item, int position) {
                ToastUtils.showShort(item.toString() + position);
            }
        });
    }

    /**
     * One handler covers the recharge button and the pay panel's confirm and cancel buttons.
     */
    @OnClick({R.id.btn_confirm, R.id.btn_confirm_recharge,R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm_recharge:
                //发起充值
                SoftInputUtil.hideSoftInput(this, etMoney);
                // Only emptiness is checked here; the text goes on to the server exactly as typed.
                final String price = etMoney.getText().toString();
                if(TextUtils.isEmpty(price)){
                    ToastUtils.showShort("请输入充值金额");
                    return;
                }
                RechargeConfirmWindow rechargeConfirmWindow = new RechargeConfirmWindow(this);
                rechargeConfirmWindow.setDataCallback(new RechargeConfirmWindow.DataCallback() {
                    @Override
                    public void itemClick() {
                        // The amount is stored only when the user confirms, so the pre-order step
                        // uses the confirmed value.
                        rechargePrice = price;
                        cardMode.getCardRecharge(price);
                    }
                });
                rechargeConfirmWindow.showPopupWindow();
                break;
            case R.id.btn_confirm:
                //确认支付 先检查用户是否被锁定
                paymentModel.getVipCheckLock();
                break;
            case R.id.tv_cancel:
                //取消支付
                payRl.setVisibility(View.GONE);
                if(webSocketKit != null){
                    webSocketKit.closeWebSocket();
                }
                break;
        }
    }

    /**
     * Shared callback that drives the password popups as a small state machine keyed by the popup
     * type: 1 enters an existing password, 2 enters a new one, and 3 confirms it.
     */
    private PasswordWindow.OnPassWordComplete passWordComplete = new PasswordWindow.OnPassWordComplete() {
        @Override
        public void onComplete(int type, String pw) {
            if (type == 1) {
                //如果商联卡有密码
                PayPwdReq.Content content = new PayPwdReq.Content(payId, vipId + "", pw, 1);
                PayPwdReq socketBean = new PayPwdReq(content);
                String data = JSONObject.toJSONString(socketBean);
                if (webSocketKit != null) {
                    webSocketKit.sendMsgToWebSocket(data);
                }
            } else if (type == 2) {
                //商联卡没有密码 进行设置密码
                oldPwdStr = pw;
                passwordWindow = new PasswordWindow(OnlineRechargeActivity.this);
                passwordWindow.setOnPassWordComplete(passWordComplete);
                passwordWindow.setType(3);
                passwordWindow.showPopupWindow();
            } else if (type == 3) {
                //确认设置的密码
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
     * Reached from a 203 socket message and from the WeChat success event. It closes the socket,
     * dismisses the popup, notifies other screens and closes this one.
     */
    private void finishPay() {
        ToastUtils.showShort("支付成功");
        // Closes through getInstance rather than the field, which can still be null when this is
        // reached through the event path.
        if (CRWebSocketKit.getInstance() != null) {
            CRWebSocketKit.getInstance().closeWebSocket();
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (passwordWindow != null) {
                    passwordWindow.dismiss();
                }
            }
        });

        // Posted before finish so subscribers such as the card screens learn of the recharge.
        EventBus.getDefault().post(new MessageEvent(Constance.MSG_RECHARGE_SUCCESS));
        finish();
    }

    /**
     * Builds the socket request for the given type. Type 1 is the initial pay request sent on a
     * 200 message, and type 2 is the no-password payment sent after a successful lock check.
     */
    private void sendMsgToServer(int type) {
        String data = "";
        switch (type) {
            case 1:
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

    /**
     * @描述 接口数据回调
     */
    private MyBaseModel.OnDataResponseListener responseListener = new MyBaseModel.OnDataResponseListener() {
        @Override
        public void onStart(int what) {

        }


        @Override
        public void onSucceed(int what, String response) {
            try {
                // Step one of a recharge: the card-recharge reply gives the data that the
                // pre-order request needs.
                if (what == Constance.GET_CARD_RECHARGE) {
                    CardPreOrderPo cardPreOrderPo = JSON.parseObject(response, CardPreOrderPo.class);
                    if (cardPreOrderPo != null) {
                        // The confirmed price is used here, so an edit made while the request was
                        // pending does not change the pre-order amount.
                        cardMode.getRechargePreOrder(rechargePrice, cardPreOrderPo.getData());
                    }
                } else if (what == Constance.GET_RECHARGE_PRE_ORDER) {
                    PreOrderRsp preOrderRsp = JSON.parseObject(response, PreOrderRsp.class);
                    if (preOrderRsp != null && preOrderRsp.getData() != null) {
                        // The pre-order reply provides the vip id and net-pay id that every socket
                        // request carries.
                        vipId = preOrderRsp.getData().getVip_id();
                        payId = preOrderRsp.getData().getNetpay_id();
                        // initSocket has to run first so that webSocketKit is set and the handler
                        // is installed before the connection opens.
                        initSocket();
                        webSocketKit.connectWebSocket();
                    }
                } else if (what == Constance.GET_VIP_CHECK_LOCK) {
                    BaseResponse baseResponse = JSON.parseObject(response, BaseResponse.class);
                    // Code 0 means the user is not locked, and the branch then follows the flags
                    // from the last 201 message.
                    if (baseResponse.getCode() == 0) {
                        // is_code 0 pays at once with no password prompt.
                        if (socketPay.getIs_code() == 0) {
                            //免密支付
                            sendMsgToServer(2);
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // is_pass 1 means the card already has a password and a type 1
                                    // popup asks for it. Otherwise the type 2 popup starts setting
                                    // a new password.
                                    if (socketPay.getIs_pass() == 1) {
                                        //有密码
                                        passwordWindow = new PasswordWindow(OnlineRechargeActivity.this);
                                        passwordWindow.setOnPassWordComplete(passWordComplete);
                                        passwordWindow.setType(1);
                                        passwordWindow.showPopupWindow();
                                        payRl.setVisibility(View.GONE);
                                    } else {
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
                        if(webSocketKit != null){
                            webSocketKit.closeWebSocket();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(int what, String response) {
            // Failures are shown using the server's msg field. A plain-text body was already
            // shown by HttpManager.
            try {
                // The error body is parsed for its msg field. If parsing fails, the exception is
                // only printed.
                BaseResponse baseResponse = JSON.parseObject(response, BaseResponse.class);
                ToastUtils.showShort(baseResponse.getMsg());
            } catch (Exception e) {
                e.printStackTrace();
            }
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
     * Called after a 201 message. It shows the pay panel and fills each total line from socketPay.
     */
    private void showData() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SoftInputUtil.hideSoftInput(OnlineRechargeActivity.this,etMoney);
                payRl.setVisibility(View.VISIBLE);
                // Each total is parsed and rounded half-up to two places. For example, "12.345"
                // becomes 12.35, and "0.004" becomes 0.0, which hides that line below.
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
                double mainTotal = Double.parseDouble(socketPay.getMain_total());
                BigDecimal mainB = BigDecimal.valueOf(mainTotal);
                mainTotal = mainB.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                double jcTotal = Double.parseDouble(socketPay.getJc_total());
                BigDecimal jcB = BigDecimal.valueOf(jcTotal);
                jcTotal = jcB.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                double priceTotal = Double.parseDouble(socketPay.getPrice_total());
                BigDecimal priceB = BigDecimal.valueOf(priceTotal);
                priceTotal = priceB.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                if (wxTotal != 0) {
                    wxPayTv.setVisibility(View.VISIBLE);
                    // The value is shown through Double's string form, so 12.5 appears as "12.5"
                    // rather than "12.50".
                    String pay = String.format(getResources().getString(R.string.tv_wx_price), "<font color=\"#FC533D\">" + wxTotal + "</font>");
                    wxPayTv.setText(Html.fromHtml(pay));
                }else {
                    wxPayTv.setVisibility(View.GONE);
                }
                if (hjTotal != 0) {
                    hjkPayTv.setVisibility(View.VISIBLE);
                    String pay = String.format(getResources().getString(R.string.tv_hj_price), "<font color=\"#FC533D\">" + hjTotal + "</font>");
                    hjkPayTv.setText(Html.fromHtml(pay));
                }else {
                    hjkPayTv.setVisibility(View.GONE);
                }
                if (slTotal != 0) {
                    slkPayTv.setVisibility(View.VISIBLE);
                    String pay = String.format(getResources().getString(R.string.tv_sl_price), "<font color=\"#FC533D\">" + slTotal + "</font>");
                    slkPayTv.setText(Html.fromHtml(pay));
                }else {
                    slkPayTv.setVisibility(View.GONE);
                }
                if (thTotal != 0) {
                    thPayTv.setVisibility(View.VISIBLE);
                    String pay = String.format(getResources().getString(R.string.tv_th_price), "<font color=\"#FC533D\">" + thTotal + "</font>");
                    thPayTv.setText(Html.fromHtml(pay));
                }else {
                    thPayTv.setVisibility(View.GONE);
                }
                if (mainTotal != 0) {
                    mainPayTv.setVisibility(View.VISIBLE);
                    String pay = String.format(getResources().getString(R.string.tv_main_price), "<font color=\"#FC533D\">" + mainTotal + "</font>");
                    mainPayTv.setText(Html.fromHtml(pay));
                }else {
                    mainPayTv.setVisibility(View.GONE);
                }
                if (jcTotal != 0) {
                    jcPayTv.setVisibility(View.VISIBLE);
                    String pay = String.format(getResources().getString(R.string.tv_jc_price), "<font color=\"#FC533D\">" + jcTotal + "</font>");
                    jcPayTv.setText(Html.fromHtml(pay));
                }else {
                    jcPayTv.setVisibility(View.GONE);
                }
                // The overall total follows the same rule: it is shown in red only when it is
                // nonzero after rounding.
                if (priceTotal != 0) {
                    totalPayTv.setVisibility(View.VISIBLE);
                    String pay = String.format(getResources().getString(R.string.tv_total_price), "<font color=\"#FC533D\">" + priceTotal + "</font>");
                    totalPayTv.setText(Html.fromHtml(pay));
                }else {
                    totalPayTv.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Sticky, so a WeChat success event that was posted as sticky is still delivered if it arrives
     * while the screen is being recreated.
     */
    @Subscribe(sticky = true)
    public void getMsgEvent(MessageEvent event) {
        if (event != null && event.getWhat() == Constance.MSG_WX_RECHARGE_SUCCESS) {
            finishPay();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the connection if the screen is destroyed in the middle of a payment.
        if (webSocketKit != null) {
            webSocketKit.closeWebSocket();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to this screen, for example from the binding screen, lets a later not-bound
        // message navigate again.
        handMsg = true;
    }
}

/*
 * Runs the pay screen for several order kinds, chosen by the integer payment_type extra, from
 * choosing a pay method through to a payment driven by a WebSocket. Intent extras fill the order
 * fields, and a fee request feeds the method list. The confirm button creates an order whose reply
 * starts a payment pre-order, and that pre-order's vip and netpay ids open the socket. Socket
 * codes then drive the rest: 200 sends the pay request, 201 shows the split totals, 202 hands off
 * to WeChat pay, 203 finishes, 204 restarts the order and 444 reports errors. One listener serves
 * all five models and routes every reply by its what constant. The fields that listener writes
 * (vipId, payId, socketPay, feeData, fee, actPrice) are shared with the socket callback and the
 * password flow.
 */
package com.evladex.ruixiang.homePage.activity.recharge;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.RXApplication;
import com.evladex.ruixiang.Utils.CRWebSocketKit;
import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.Utils.WxOpenPlatformMode;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MessageEvent;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.homePage.adapter.PayMethodAdapter;
import com.evladex.ruixiang.homePage.bean.Category;
import com.evladex.ruixiang.homePage.bean.LivingPaymentCheckCityBean;
import com.evladex.ruixiang.homePage.bean.LivingPaymentMechanismBean;
import com.evladex.ruixiang.homePage.bean.OrderPayInfo;
import com.evladex.ruixiang.homePage.bean.PreOrderPayRsp;
import com.evladex.ruixiang.homePage.bean.PreOrderRsp;
import com.evladex.ruixiang.homePage.bean.SocketWxRsp;
import com.evladex.ruixiang.homePage.model.PaymentModel;
import com.evladex.ruixiang.homePage.model.RechargeModel;
import com.evladex.ruixiang.homePage.model.VideoModel;
import com.evladex.ruixiang.homePage.view.OnItemClickListener;
import com.evladex.ruixiang.homePage.view.window.PasswordWindow;
import com.evladex.ruixiang.personal.activity.bizcardpkg.BizCardPkgeActivity;
import com.evladex.ruixiang.personal.activity.blackgoldcard.bean.BaseSocketRsp;
import com.evladex.ruixiang.personal.activity.blackgoldcard.bean.NetPayReq;
import com.evladex.ruixiang.personal.activity.blackgoldcard.bean.PayNoPwdReq;
import com.evladex.ruixiang.personal.activity.blackgoldcard.bean.PayPwdReq;
import com.evladex.ruixiang.personal.activity.blackgoldcard.bean.SocketPayRsp;
import com.evladex.ruixiang.personal.activity.blackgoldcard.model.CardMode;
import com.evladex.ruixiang.personal.activity.scoreshop.model.po.BaseResponse;
import com.evladex.ruixiang.personal.model.LivingPaymentModel;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RechargePayActivity extends BaseActivity {

    @BindView(R.id.rv_method)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_price)
    TextView mPriceTv;
    @BindView(R.id.tv_method_select)
    TextView methodTv;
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
    @BindView(R.id.tv_total)
    TextView totalPayTv;
    @BindView(R.id.tv_main_price)
    TextView mainPayTv;
    @BindView(R.id.tv_fee)
    TextView feeTv;
    @BindView(R.id.tv_jc_price)
    TextView jcPayTv;

    private PayMethodAdapter mAdapter;
    /**
     * price is the order amount text from the intent and is reused both for display and for
     * requests. payType stays null until a method row is tapped, then holds "wx" or "business".
     * payId holds the netpay id from the pre-order reply, and cardId holds the pay_card_id extra.
     */
    private String price, oldPwdStr, payType, payId, cardId;
    /**
     * actPrice is the amount sent with most order calls: the parsed price, or the server's
     * sl_price when a card fee applies. fee and feeRate are filled only by resetPrice and are
     * forwarded to cardMode.getPreOrder.
     */
    private double actPrice, fee, feeRate;
    /**
     * mType selects the order kind; only 1 to 8, 11 and 12 lead to an order call. vipId is set by
     * the pre-order reply and set again by the socket's 200 message. orderId is read and used only
     * for type 8.
     */
    private int mType, vipId, orderId;
    private PaymentModel paymentModel;
    private RechargeModel rechargeModel;
    private LivingPaymentModel livingPaymentModel;
    private LivingPaymentMechanismBean.LivingPaymentMechanismData selectItem;
    private LivingPaymentCheckCityBean.LivingPaymentCheckData data;
    private String account, unitName, gasname;
    private PasswordWindow passwordWindow;
    private CRWebSocketKit webSocketKit;
    /**
     * Lets the unbound-card prompt open the card screen only once; onResume sets it back to true,
     * so returning to this screen allows one more prompt.
     */
    private boolean handMsg = true;
    private String gasCardId;
    /**
     * Read only for types 1 and 2 and passed on unchanged to rechargeModel.getSysOrder.
     */
    private int range;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_pay;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText(getResources().getString(R.string.title_pay));
        price = getIntent().getStringExtra("order_price");
        // A missing or empty order_price leaves actPrice at 0, while price keeps the null or empty
        // value.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("order_price"))) {
            actPrice = Double.parseDouble(getIntent().getStringExtra("order_price"));
        } else {
            actPrice = 0;
        }
        // Defaults to -1 when absent, which matches none of the branches below, so the confirm
        // button then issues no order call.
        mType = getIntent().getIntExtra("payment_type", -1);

        account = getIntent().getStringExtra("accountNo");
        unitName = getIntent().getStringExtra("unitName");
        // Types 5 to 7 need the selected payment item plus the mode, card and ruijin extras for
        // getPreOrder.
        if (mType >= 5 && mType <= 7) {
            selectItem = (LivingPaymentMechanismBean.LivingPaymentMechanismData) getIntent().getSerializableExtra("selectItem");
            payModeId = getIntent().getStringExtra("pay_mode_id");
            cardId = getIntent().getStringExtra("pay_card_id");
            payMentDay = getIntent().getStringExtra("ruijin.payMentDay");
            contractNo = getIntent().getStringExtra("ruijin.contractNo");
            param1 = getIntent().getStringExtra("ruijin.param1");

            // Null ruijin extras become empty strings, so getSysOrder always receives non-null
            // text for them.
            if (payMentDay == null) {
                payMentDay = "";
            }
            if (contractNo == null) {
                contractNo = "";
            }
            if (param1 == null) {
                param1 = "";
            }
        } else if (mType == 3 || mType == 4) {
            gasname = getIntent().getStringExtra("gasname");
            gasCardId = getIntent().getStringExtra("gasCardId");
        } else if (mType == 1 || mType == 2) {
            gasCardId = getIntent().getStringExtra("gasCardId");
            range = getIntent().getIntExtra("range", 0);
        } else if (mType == 8) {
            orderId = getIntent().getIntExtra("film_order_id", 0);
        } else if (mType == 11 || mType == 12) {
            cardId = getIntent().getStringExtra("pay_card_id");
        }
    }

    /**
     * These four are filled only for types 5 to 7 and are used only by getPreOrder.
     */
    private String payModeId, payMentDay, contractNo, param1;
    /**
     * Pay details from the latest socket 201 message; both showData and the lock-check reply read
     * it.
     */
    private SocketPayRsp.DataBean socketPay;
    private VideoModel videoModel;

    @Override
    protected void initData() {
        // A sticky MSG_WX_RECHARGE_SUCCESS posted before this call is handed to getMsgEvent as
        // part of registration.
        EventBus.getDefault().register(this);
        livingPaymentModel = new LivingPaymentModel();
        // All models share responseListener, which tells their replies apart only by the what
        // code.
        livingPaymentModel.setDataResponseListener(responseListener);
        // Fee info is requested at once. Its GET_PAY_INFO reply stores feeData and passes the two
        // fee messages to the adapter if the adapter already exists.
        livingPaymentModel.getPaymentInfo(mType, price);

        rechargeModel = new RechargeModel();
        rechargeModel.setDataResponseListener(responseListener);

        cardMode = new CardMode();
        cardMode.setDataResponseListener(responseListener);

        paymentModel = new PaymentModel();
        paymentModel.setDataResponseListener(responseListener);

        videoModel = new VideoModel();
        videoModel.setDataResponseListener(responseListener);
    }

    @Override
    protected void initView() {
        // Type 8 hides the method chooser, so payType stays null; the confirm checks skip the
        // method requirement for that type.
        if (mType == 8) {
            mRecyclerView.setVisibility(View.GONE);
            methodTv.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            methodTv.setVisibility(View.VISIBLE);
        }
        mPriceTv.setText(price + "元");

        // The list has exactly two rows: position 0 maps to "wx" and any other position to
        // "business".
        ArrayList<Category.MenuItem> datas = new ArrayList<>();
        datas.add(new Category.MenuItem(R.drawable.icon_weixing, "微信支付", false));
        datas.add(new Category.MenuItem(R.drawable.icon_shanglianka, "商联卡支付", false));
        mAdapter = new PayMethodAdapter(this, datas);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClick(int i) {
                if (i == 0) {
                    payType = "wx";
                } else {
                    payType = "business";
                }
                // Each tap recomputes the fee and the payable amount for the newly chosen method.
                resetPrice();
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Takes the shared CRWebSocketKit instance and replaces its callback, so the latest call here
     * decides where socket messages go. The callback is set before createConClient, and the caller
     * connects afterwards.
     */
    private void initSocket() {
        webSocketKit = CRWebSocketKit.getInstance();
        webSocketKit.setmCallBack(new CRWebSocketKit.OnCallBack() {
            @Override
            public void onSuccess(String success) {
                if (!TextUtils.isEmpty(success)) {
                    // Removes escaping so nested JSON parses as objects, e.g. {"data":"{\"a\":1}"}
                    // becomes {"data":{"a":1}}.
                    success = success.replace("\\", "").replace("\"{", "{").replace("}\"", "}");
                    final BaseSocketRsp socketRsp = JSON.parseObject(success, BaseSocketRsp.class);
                    Log.e(RechargeDataActivity.class.getSimpleName(), success);
                    if (socketRsp != null) {
                        switch (socketRsp.getCode()) {
                            // On connect, the server's vip id replaces the one from the pre-order
                            // before the type 1 request is built from it.
                            case "200": // 连接成功
                                vipId = socketRsp.getVip_id();
                                sendMsgToServer(1);
                                webSocketKit.startCheck();
                                break;
                            case "201": // 支付信息
                                // Stores the pay details read later by showData and by the
                                // lock-check reply.
                                SocketPayRsp socketPayRsp = JSON.parseObject(success, SocketPayRsp.class);
                                if (socketPayRsp != null) {
                                    socketPay = socketPayRsp.getData();
                                }
                                showData();
                                break;
                            case "444":
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Only messages starting with the unbound-card text lead
                                        // to the card screen, and only while handMsg is true;
                                        // other 444 messages are just shown. In both cases an open
                                        // password window is closed.
                                        if (!TextUtils.isEmpty(socketRsp.getMsg())&&socketRsp.getMsg().startsWith("未绑定商联卡")){
                                            if (!handMsg) {
                                                return;
                                            }
                                            handMsg = false;
                                            ToastUtils.showShort("未绑定商联卡,现在去绑定商联卡");
                                            toActivity(BizCardPkgeActivity.class);
                                        }else{
                                            ToastUtils.showShort(socketRsp.getMsg());
                                        }
                                        if (passwordWindow != null) {
                                            passwordWindow.dismiss();
                                        }
                                    }
                                });
                                break;
                            case "203": // 支付成功
                                finishPay();
                                break;
                            case "204":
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

                                        // A 204 drops the current socket and repeats the same
                                        // order request the confirm button makes. The pre-order
                                        // reply then opens a fresh socket with new ids.
                                        if (mType != 8 && TextUtils.isEmpty(payType)) {
                                            ToastUtils.showShort("请选择支付方式");
                                            return;
                                        }

                                        if (mType == 5 || mType == 6 || mType == 7) {
                                            getPreOrder();
                                        } else if (mType == 3 || mType == 4) {
                                            getOilPreOrder();
                                        } else if (mType == 1 || mType == 2) {
                                            getRechargePreOrder();
                                        } else if (mType == 8) {
                                            rechargeModel.getMaoyanPreOrder(price, orderId);
                                        } else if (mType == 11 || mType == 12) {
                                            getVideoPreOrder();
                                        }
                                    }
                                });
                                break;
                            case "202": // 微信第三方支付
                                final SocketWxRsp socketWxRsp = JSON.parseObject(success, SocketWxRsp.class);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // 微信支付
                                        if (socketWxRsp != null && socketWxRsp.getData() != null) {
                                            // The data payload goes as is to the WeChat pay
                                            // helper. Apart from a 203 code, this screen also
                                            // finishes on a sticky MSG_WX_RECHARGE_SUCCESS event.
                                            WxOpenPlatformMode.getInstance(RXApplication.getIwxapi(RechargePayActivity.this)).wxPay(socketWxRsp.getData());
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
        // The caller connects right after this returns, so the callback is in place before any
        // message can arrive.
        webSocketKit.createConClient();
    }

    @OnClick({R.id.tv_confirm, R.id.tv_cancel, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The lock check runs first; its GET_VIP_CHECK_LOCK reply decides between paying
            // without a password and showing the password window.
            case R.id.btn_confirm: //校验支付密码锁定
                paymentModel.getVipCheckLock();
                break;
            case R.id.tv_cancel: //取消支付
                // Cancelling hides the totals panel and drops the socket; a later confirm starts
                // again with a new order.
                payRl.setVisibility(View.GONE);
                if (webSocketKit != null) {
                    webSocketKit.closeWebSocket();
                }
                break;
            case R.id.tv_confirm: // 确认支付方式，生成预订单
                // Every order type except 8 needs a method first, e.g. a tap on row 0 sets "wx".
                // Types 5 to 7, 3 and 4, 1 and 2, 8, and 11 and 12 each use their own order call;
                // any other value does nothing.
                if (mType != 8 && TextUtils.isEmpty(payType)) {
                    ToastUtils.showShort("请选择支付方式");
                    return;
                }

                if (mType == 5 || mType == 6 || mType == 7) {
                    getPreOrder();
                } else if (mType == 3 || mType == 4) {
                    getOilPreOrder();
                } else if (mType == 1 || mType == 2) {
                    getRechargePreOrder();
                } else if (mType == 8) {
                    rechargeModel.getMaoyanPreOrder(price, orderId);
                } else if (mType == 11 || mType == 12) {
                    getVideoPreOrder();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Relies on selectItem, which is read from the intent only for types 5 to 7, the only types
     * that call this method.
     */
    private void getPreOrder() {
        livingPaymentModel.getSysOrder(mType, actPrice, payType, selectItem.getProvinceId(), selectItem.getCityId(),
                selectItem.getPayUnitId(), cardId, payModeId, account, price, unitName, payMentDay, contractNo, param1);
    }

    /**
     * Uses gasname and gasCardId, which are read only for types 3 and 4.
     */
    private void getOilPreOrder() {
        livingPaymentModel.getSysOrder(mType, actPrice, payType, account, price, unitName, gasname, gasCardId);
    }

    private void getRechargePreOrder() {
        rechargeModel.getSysOrder(mType, actPrice, payType, unitName, account, gasCardId, range);
    }

    /**
     * Sends the raw price string twice, once as the amount and once as display text, e.g. "30" and
     * "30元". Unlike the other order calls it does not use actPrice, so a card fee set by
     * resetPrice does not change this amount.
     */
    private void getVideoPreOrder() {
        rechargeModel.getSysOrder(mType, price, payType, unitName, account, price + "元", cardId);
    }

    private MyBaseModel.OnDataResponseListener responseListener = new MyBaseModel.OnDataResponseListener() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, String response) {
            // Any exception inside, such as a reply without data, is caught and printed, and
            // nothing further happens for that reply.
            try {
                if (what == Constance.GET_PAY_INFO) { // 手续费信息
                    OrderPayInfo orderPayInfo = JSON.parseObject(response, OrderPayInfo.class);
                    if (orderPayInfo != null && orderPayInfo.getData() != null) {
                        feeData = orderPayInfo.getData();
                        if(mAdapter!=null) {
                            mAdapter.setFee(feeData.getHj_fee_msg(), feeData.getSl_fee_msg());
                        }
                    }
                } else if (what == Constance.GET_LIFEPAY_PRE_ORDER) {
                    PreOrderRsp preOrderRsp = JSON.parseObject(response, PreOrderRsp.class);
                    if (preOrderRsp != null && preOrderRsp.getData() != null) {
                        // Channel code 6 goes with "wx" and 2 with any other method. The same
                        // choice repeats for the gas and recharge replies, and all three pass the
                        // new order id plus the fee values from resetPrice.
                        if (payType.equals("wx")) {
                            cardMode.getPreOrder(6, actPrice, preOrderRsp.getData().getId(), mType, price, feeRate, fee);
                        } else {
                            cardMode.getPreOrder(2, actPrice, preOrderRsp.getData().getId(), mType, price, feeRate, fee);
                        }
                    }
                } else if (what == Constance.GET_GAS_PRE_ORDER) {
                    PreOrderRsp preOrderRsp = JSON.parseObject(response, PreOrderRsp.class);
                    if (payType.equals("wx")) {
                        cardMode.getPreOrder(6, actPrice, preOrderRsp.getData().getId(), mType, price, feeRate, fee);
                    } else {
                        cardMode.getPreOrder(2, actPrice, preOrderRsp.getData().getId(), mType, price, feeRate, fee);
                    }
                } else if (what == Constance.GET_RECHARGE_ORDER) {
                    PreOrderRsp preOrderRsp = JSON.parseObject(response, PreOrderRsp.class);
                    if (payType.equals("wx")) {
                        cardMode.getPreOrder(6, actPrice, preOrderRsp.getData().getId(), mType, price, feeRate, fee);
                    } else {
                        cardMode.getPreOrder(2, actPrice, preOrderRsp.getData().getId(), mType, price, feeRate, fee);
                    }
                } else if (what == Constance.GET_SYS_ORDER) {
                    // The video order's payment pre-order goes through videoModel with the raw
                    // price and no fee values.
                    PreOrderRsp preOrderRsp = JSON.parseObject(response, PreOrderRsp.class);
                    if (payType.equals("wx")) {
                        videoModel.getPreOrder(6, price, preOrderRsp.getData().getId(), mType);
                    } else {
                        videoModel.getPreOrder(2, price, preOrderRsp.getData().getId(), mType);
                    }
                } else if (what == Constance.GET_RECHARGE_PRE_ORDER) {
                    // vip_id and netpay_id are needed by every socket request, so they are stored
                    // before the socket is created and connected.
                    PreOrderPayRsp preOrderRsp = JSON.parseObject(response, PreOrderPayRsp.class);
                    if (preOrderRsp != null && preOrderRsp.getData() != null) {
                        vipId = preOrderRsp.getData().getVip_id();
                        payId = preOrderRsp.getData().getNetpay_id();
                        initSocket();
                        webSocketKit.connectWebSocket();
                    }
                } else if (what == Constance.GET_VIDEO_PRE_ORDER) {
                    PreOrderPayRsp preOrderRsp = JSON.parseObject(response, PreOrderPayRsp.class);
                    if (preOrderRsp != null && preOrderRsp.getData() != null) {
                        vipId = preOrderRsp.getData().getVip_id();
                        payId = preOrderRsp.getData().getNetpay_id();
                        initSocket();
                        webSocketKit.connectWebSocket();
                    }
                } else if (what == Constance.GET_VIP_CHECK_LOCK) { // 校验支付密码
                    BaseResponse baseResponse = JSON.parseObject(response, BaseResponse.class);
                    if (baseResponse.getCode() == 0) {
                        // When is_code is not 0, is_pass picks the window: 1 opens a type 1 window
                        // to verify the existing password. Any other value opens a type 2 window
                        // to set a new password and hides the totals panel.
                        if (socketPay.getIs_code() == 0) { // 免密支付
                            sendMsgToServer(2);
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (socketPay.getIs_pass() == 1) { // 校验密码
                                        passwordWindow = new PasswordWindow(RechargePayActivity.this);
                                        passwordWindow.setOnPassWordComplete(passWordComplete);
                                        passwordWindow.setType(1);
                                        passwordWindow.showPopupWindow();
                                    } else { // 初次设置密码
                                        passwordWindow = new PasswordWindow(RechargePayActivity.this);
                                        passwordWindow.setOnPassWordComplete(passWordComplete);
                                        passwordWindow.setType(2);
                                        passwordWindow.showPopupWindow();
                                        payRl.setVisibility(View.GONE);
                                    }
                                }
                            });
                        }
                    } else {
                        // A non-zero code from the lock check means the user is locked.
                        ToastUtils.showShort("用户被锁定,无法支付");
                        if (webSocketKit != null) {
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
     * Window types form a small sequence. Type 1 sends the entered password with mode 1. Type 2
     * stores the first entry and opens a type 3 window. Type 3 compares with that stored entry and
     * either sends with mode 2 or starts over at type 2, so a type 3 result needs a type 2 result
     * before it.
     */
    private PasswordWindow.OnPassWordComplete passWordComplete = new PasswordWindow.OnPassWordComplete() {
        @Override
        public void onComplete(int type, String pw) {
            if (type == 1) { // 校验密码
                // payId comes from the pre-order reply and vipId from the 200 socket message;
                // vipId is sent as text.
                final PayPwdReq.Content content = new PayPwdReq.Content(payId, vipId + "", pw, 1);
                final PayPwdReq socketBean = new PayPwdReq(content);
                String data = JSONObject.toJSONString(socketBean);
                if (webSocketKit != null) {
                    webSocketKit.sendMsgToWebSocket(data);
                }
            } else if (type == 2) { // 第一次
                oldPwdStr = pw;
                passwordWindow = new PasswordWindow(RechargePayActivity.this);
                passwordWindow.setOnPassWordComplete(passWordComplete);
                passwordWindow.setType(3);
                passwordWindow.showPopupWindow();
            } else if (type == 3) { // 第二次
                // E.g. 123456 entered twice sends the new password; 123456 followed by 654321
                // shows the mismatch toast and opens a fresh type 2 window.
                if (oldPwdStr.equals(pw)) {
                    final PayPwdReq.Content content = new PayPwdReq.Content(payId, vipId + "", pw, 2);
                    final PayPwdReq socketBean = new PayPwdReq(content);
                    String data = JSONObject.toJSONString(socketBean);
                    if (webSocketKit != null) {
                        webSocketKit.sendMsgToWebSocket(data);
                    }
                } else {
                    ToastUtils.showShort("2次密码输入不一致,请重新设置");
                    passwordWindow = new PasswordWindow(RechargePayActivity.this);
                    passwordWindow.setOnPassWordComplete(passWordComplete);
                    passwordWindow.setType(2);
                    passwordWindow.showPopupWindow();
                }
            }
        }
    };

    /**
     * 通过WebSocket发送支付消息
     *
     * @param type 请求类型
     */
    private void sendMsgToServer(int type) {
        // Type 1 is sent when the 200 connect message arrives, and type 2 when the lock check
        // allows paying without a password. Both carry payId and vipId as text, and nothing is
        // sent while webSocketKit is null.
        String data = "";
        switch (type) {
            case 1:
                final NetPayReq.Content content = new NetPayReq.Content(payId, vipId + "");
                NetPayReq netPayReq = new NetPayReq(content);
                data = JSONObject.toJSONString(netPayReq);
                break;
            case 2:
                final PayNoPwdReq.Content content1 = new PayNoPwdReq.Content(payId, vipId + "");
                PayNoPwdReq payNoPwdReq = new PayNoPwdReq(content1);
                data = JSONObject.toJSONString(payNoPwdReq);
                break;
        }
        if (webSocketKit != null) {
            webSocketKit.sendMsgToWebSocket(data);
        }
    }

    /**
     * Reads every total from socketPay, so it depends on a 201 message having arrived first. Shown
     * amounts pass through double, so a rounded 12.5 displays as 12.5, not 12.50.
     */
    private void showData() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                payRl.setVisibility(View.VISIBLE);
                // Each total is rounded to two places, half up, and a zero total hides its line.
                // BigDecimal.valueOf uses the decimal text of the double, so "2.675" shows as
                // 2.68.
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
                    // String.format fills the resource text with the amount wrapped in a font tag,
                    // and Html.fromHtml renders the tag as color.
                    String pay = String.format(getResources().getString(R.string.tv_wx_price), "<font color=\"#FC533D\">" + wxTotal + "</font>");
                    wxPayTv.setText(Html.fromHtml(pay));
                } else {
                    wxPayTv.setVisibility(View.GONE);
                }

                if (hjTotal != 0) {
                    hjkPayTv.setVisibility(View.VISIBLE);
                    String pay = String.format(getResources().getString(R.string.tv_hj_price), "<font color=\"#FC533D\">" + hjTotal + "</font>");
                    hjkPayTv.setText(Html.fromHtml(pay));
                } else {
                    hjkPayTv.setVisibility(View.GONE);
                }

                if (slTotal != 0) {
                    slkPayTv.setVisibility(View.VISIBLE);
                    String pay = String.format(getResources().getString(R.string.tv_sl_price), "<font color=\"#FC533D\">" + slTotal + "</font>");
                    slkPayTv.setText(Html.fromHtml(pay));
                } else {
                    slkPayTv.setVisibility(View.GONE);
                }

                if (thTotal != 0) {
                    thPayTv.setVisibility(View.VISIBLE);
                    String pay = String.format(getResources().getString(R.string.tv_th_price), "<font color=\"#FC533D\">" + thTotal + "</font>");
                    thPayTv.setText(Html.fromHtml(pay));
                } else {
                    thPayTv.setVisibility(View.GONE);
                }
                if (jcTotal != 0) {
                    jcPayTv.setVisibility(View.VISIBLE);
                    String pay = String.format(getResources().getString(R.string.tv_jc_price), "<font color=\"#FC533D\">" + jcTotal + "</font>");
                    jcPayTv.setText(Html.fromHtml(pay));
                } else {
                    jcPayTv.setVisibility(View.GONE);
                }
                if (mainTotal != 0) {
                    mainPayTv.setVisibility(View.VISIBLE);
                    String pay = String.format(getResources().getString(R.string.tv_main_price), "<font color=\"#FC533D\">" + mainTotal + "</font>");

                    mainPayTv.setText(Html.fromHtml(pay));
                } else {
                    mainPayTv.setVisibility(View.GONE);
                }

                // The overall total follows the same rule as the parts, e.g. "0.00" hides the
                // total line.
                if(priceTotal != 0){
                    totalPayTv.setVisibility(View.VISIBLE);
                    String pay = String.format(getResources().getString(R.string.tv_total_price), "<font color=\"#FC533D\">" + priceTotal + "</font>");

                    totalPayTv.setText(Html.fromHtml(pay));
                }else{
                    totalPayTv.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Shared by the 203 socket code and the WeChat success event. It closes the socket, dismisses
     * the password window on the UI thread, posts MSG_RECHARGE_SUCCESS to EventBus and finishes
     * the activity.
     */
    private void finishPay() {
        ToastUtils.showShort("您已支付成功，支付结果以服务器通知为准");
        if (webSocketKit != null) {
            webSocketKit.closeWebSocket();
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (passwordWindow != null) {
                    passwordWindow.dismiss();
                }
            }
        });
        EventBus.getDefault().post(new MessageEvent(Constance.MSG_RECHARGE_SUCCESS));
        finish();
    }

    /**
     * Being sticky, a success event posted before this screen registered is still received.
     * Removing it stops later registrations from receiving it again.
     */
    @Subscribe(sticky = true)
    public void getMsgEvent(final MessageEvent event) {
        if (event != null && event.getWhat() == Constance.MSG_WX_RECHARGE_SUCCESS) {
            EventBus.getDefault().removeStickyEvent(event);
            finishPay();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing the socket and unregistering end both message paths into this activity.
        if (webSocketKit != null) {
            webSocketKit.closeWebSocket();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        handMsg = true;
    }

    private void resetPrice() {
        // A fee applies only for a non-WeChat method, a type other than 8, and a fee message that
        // is present and not "0". In that case actPrice becomes the server's sl_price instead of
        // the parsed price.
        if (!"wx".equals(payType) && mType != 8&&feeData!=null&&!TextUtils.isEmpty(feeData.getSl_fee_msg())&&!feeData.getSl_fee_msg().equals("0")) {
            feeTv.setVisibility(View.VISIBLE);
            feeTv.setText(String.format(getString(R.string.tip_fee),feeData.getSl_fee_msg()));
            if(feeData.getSl_fee_type()==1){
                feeRate = feeData.getSl_fee_val();//百分比：手续费
                // E.g. price "100" with a rate of 0.006 gives feeRate 0.006 and fee 0.6.
                fee = Double.parseDouble(price)*feeRate;
            }else{
                feeRate = 0;
                // For a fixed fee the rate is 0 and the fee is the value itself, e.g. 2.0 stays
                // 2.0 whatever the price.
                fee = feeData.getSl_fee_val();//真实金额：手续费
            }
            actPrice = feeData.getSl_price();
            mPriceTv.setText(actPrice + "元");
        } else {
            // For WeChat, type 8 or no card fee, the amount is the plain price with no fee, e.g.
            // "50" shows as 50.0元.
            actPrice = Double.parseDouble(price);
            feeRate = 0;
            fee = 0;
            mPriceTv.setText(actPrice + "元");
            feeTv.setVisibility(View.GONE);
        }
    }

    /**
     * cardMode places the payment pre-orders for every order type except video; feeData stays null
     * until the GET_PAY_INFO reply, and resetPrice treats null as no fee.
     */
    private CardMode cardMode;
    private OrderPayInfo.DataBean feeData;

}

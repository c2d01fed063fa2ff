/*
 * Runs the payment screen for an order: the user picks a pay method, the order is placed and
 * pre-ordered over HTTP, and the rest of the payment runs over a websocket. The three models share
 * one response listener, which chains order, then pre-order, then socket connect. Socket messages
 * drive the rest: they show the amount breakdown, ask for a lock check and password or no-password
 * confirmation, and then end on success, a WeChat payment hand-off, an error or a re-order. The
 * screen closes when the socket or an EventBus message reports success.
 */
package com.evladex.ruixiang.homePage.activity.chediandian;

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
import com.evladex.ruixiang.homePage.activity.recharge.RechargeDataActivity;
import com.evladex.ruixiang.homePage.adapter.ChePayMethodAdapter;
import com.evladex.ruixiang.homePage.bean.Category;
import com.evladex.ruixiang.homePage.bean.PreOrderPayRsp;
import com.evladex.ruixiang.homePage.bean.SocketWxRsp;
import com.evladex.ruixiang.homePage.bean.che.CheOrderRsp;
import com.evladex.ruixiang.homePage.model.CheModel;
import com.evladex.ruixiang.homePage.model.PaymentModel;
import com.evladex.ruixiang.homePage.model.WalmartModel;
import com.evladex.ruixiang.homePage.view.OnItemClickListener;
import com.evladex.ruixiang.homePage.view.window.PasswordWindow;
import com.evladex.ruixiang.personal.activity.bizcardpkg.BizCardPkgeActivity;
import com.evladex.ruixiang.personal.activity.blackgoldcard.bean.BaseSocketRsp;
import com.evladex.ruixiang.personal.activity.blackgoldcard.bean.NetPayReq;
import com.evladex.ruixiang.personal.activity.blackgoldcard.bean.PayNoPwdReq;
import com.evladex.ruixiang.personal.activity.blackgoldcard.bean.PayPwdReq;
import com.evladex.ruixiang.personal.activity.blackgoldcard.bean.SocketPayRsp;
import com.evladex.ruixiang.personal.activity.scoreshop.model.po.BaseResponse;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The fields filled from the intent, from the pre-order reply and from socket messages (payType,
 * type, vipId, payId, socketPay) are read later by callbacks that run in a fixed order, so each
 * must be set before the step that uses it.
 */
public class RechargePayActivity extends BaseActivity {

    @BindView(R.id.tv_price)
    TextView mPriceTv;
    @BindView(R.id.rv_method)
    RecyclerView mRecyclerView;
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
    @BindView(R.id.tv_main_price)
    TextView mainPayTv;
    @BindView(R.id.tv_total)
    TextView totalPayTv;
    private ChePayMethodAdapter mAdapter;
    private String price;
    private CheModel cheModel;
    private int goodsId;//商品ID
    private int num;//数量
    private WalmartModel walmartModel;
    private PaymentModel paymentModel;
    /**
     * Set only by a socket message with code "201". It is read by showData and by the lock-check
     * success branch, so the confirm button only works after that message has arrived.
     */
    private SocketPayRsp.DataBean socketPay;//页面展示的相关数据
    /**
     * First taken from the pre-order reply, then replaced by the value in the socket's "200"
     * message.
     */
    private int vipId;//用户ID
    /**
     * Taken from the pre-order reply and sent in every socket request this screen builds.
     */
    private String payId;//支付单ID
    /**
     * Holds the first entry of a new password until the confirmation entry (window type 3) is
     * compared with it.
     */
    private String oldPwdStr;//第一次密码
    /**
     * Replaced with a new window at each password step. Only the newest one is dismissed by later
     * socket messages or by finishPay.
     */
    private PasswordWindow passwordWindow;//密码输入对话框
    /**
     * Stops the screen from opening the card-binding page more than once per resume. It is cleared
     * on the first "444" binding message and set again in onResume.
     */
    private boolean handMsg = true;//是否处理消息

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_pay;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText(getResources().getString(R.string.title_pay));
        // type picks the order backend for the confirm button and the "204" re-order: 0 uses
        // cheModel, 1 uses walmartModel. Any other value places no order. The default 0 applies
        // when the extra is absent.
        type = getIntent().getIntExtra("type", 0);
        price = getIntent().getStringExtra("order_price");
        goodsId = getIntent().getIntExtra("goods_id", 0);
        num = getIntent().getIntExtra("che_amount", 0);
    }

    @Override
    protected void initData() {
        // Registering here lets the sticky subscriber below get a WeChat success event that was
        // posted before this screen registered.
        EventBus.getDefault().register(this);
        cheModel = new CheModel();
        paymentModel = new PaymentModel();
        walmartModel = new WalmartModel();
        // All three models report to the same listener. The what code of each reply, not the model
        // that sent it, decides which branch runs.
        cheModel.setDataResponseListener(responseListener);
        paymentModel.setDataResponseListener(responseListener);
        walmartModel.setDataResponseListener(responseListener);
    }

    @Override
    protected void initView() {
        mPriceTv.setText(price + "元");

        // The list order must match the index mapping in itemClick: WeChat, black-gold card, then
        // merchant card.
        ArrayList<Category.MenuItem> datas = new ArrayList<>();
        datas.add(new Category.MenuItem(R.drawable.icon_weixing, "微信支付", false));
        datas.add(new Category.MenuItem(R.drawable.icon_heijingka, "黑金卡支付", false));
        datas.add(new Category.MenuItem(R.drawable.icon_shanglianka, "商联卡支付", false));
        mAdapter = new ChePayMethodAdapter(this, datas);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClick(int i) {
                // Maps the tapped row to the payType code the server expects, for example row 1
                // gives 1. payType stays 0 until a row is tapped, and the confirm button rejects
                // 0.
                if (i == 0) {
                    payType = 6;
                } else if (i == 1) {
                    payType = 1;
                } else {
                    payType = 2;
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Drives the HTTP part of the flow. The order reply leads to a pre-order request, and the
     * pre-order reply (what 41811) opens the websocket. Any exception while parsing is caught and
     * printed, so a bad reply stops the flow without a message to the user.
     */
    private MyBaseModel.OnDataResponseListener responseListener = new MyBaseModel.OnDataResponseListener() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, String response) {
            try {
                if (what == Constance.GET_CHE_ORDER) {
                    CheOrderRsp cheOrderRsp = JSON.parseObject(response, CheOrderRsp.class);
                    if (cheOrderRsp != null && cheOrderRsp.getData() != null) {
                        if (cheOrderRsp.getData().getOid() != null) {
                            // Both the price and the order id come from the order reply, not from
                            // the price shown on screen. A reply without an oid silently ends the
                            // flow.
                            cheModel.getPreOrder(payType, cheOrderRsp.getData().getPrice(), cheOrderRsp.getData().getOid());
                        }
                    }
                } else if (what == 41811) {
                    // The pre-order reply supplies the ids used by every later socket request. The
                    // client is built before connecting so that the callback is set before any
                    // message can arrive.
                    PreOrderPayRsp preOrderRsp = JSON.parseObject(response, PreOrderPayRsp.class);
                    if (preOrderRsp != null && preOrderRsp.getData() != null) {
                        vipId = preOrderRsp.getData().getVip_id();
                        payId = preOrderRsp.getData().getNetpay_id();
                        initSocket();
                        webSocketKit.connectWebSocket();
                    }
                } else if (what == Constance.GET_WALMART_ORDER) {
                    CheOrderRsp cheOrderRsp = JSON.parseObject(response, CheOrderRsp.class);
                    if (cheOrderRsp != null && cheOrderRsp.getData() != null) {
                        if (cheOrderRsp.getData().getOid() != null) {
                            // Same as the branch above, but through the Walmart model so that the
                            // reply goes through its pre-order request.
                            walmartModel.getPreOrder(payType, cheOrderRsp.getData().getPrice(), cheOrderRsp.getData().getOid());
                        }
                    }

                } else if (what == Constance.GET_VIP_CHECK_LOCK) {
                    BaseResponse baseResponse = JSON.parseObject(response, BaseResponse.class);
                    // A non-zero code from this request means the user is locked: a message is
                    // shown and the socket is closed.
                    if (baseResponse.getCode() == 0) {
                        // is_code decides the confirmation route: 0 sends the no-password request
                        // straight away. Any other value asks for a password.
                        if (socketPay.getIs_code() == 0) {
                            sendMsgToServer(2);
                        } else {
                            // The password window is a UI element, so it is created on the main
                            // thread in case this reply arrives off it.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // With no password set, the user goes through set (type 2) and
                                    // confirm (type 3) windows first. The breakdown panel is
                                    // hidden so it does not sit under them.
                                    if (socketPay.getIs_pass() == 1) {//1是设置了密码
                                        passwordWindow = new PasswordWindow(RechargePayActivity.this);
                                        passwordWindow.setOnPassWordComplete(passWordComplete);
                                        passwordWindow.setType(1);
                                        passwordWindow.showPopupWindow();
                                    } else {//用户没有设置密码 ,2是没有设置密码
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
            ToastUtils.showShort(response);
            // A nonzero lock-check code arrives here, not in onSucceed.
            if (what == Constance.GET_VIP_CHECK_LOCK && webSocketKit != null) {
                // Closing the socket here ends the payment session, and the user must confirm the
                // order again to get new socket ids.
                webSocketKit.closeWebSocket();
            }
        }

        @Override
        public void onFinish(int what) {
        }
    };

    /**
     * The confirm button of the breakdown panel (btn_confirm) and the order confirm (tv_confirm)
     * are different buttons. tv_confirm starts the flow, and btn_confirm runs only after a "201"
     * message has filled socketPay.
     */
    @OnClick({R.id.tv_cancel, R.id.btn_confirm, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Cancelling hides the panel and closes the socket, but keeps payId and vipId. A
                // new tv_confirm places a fresh order.
                payRl.setVisibility(View.GONE);
                if (webSocketKit != null) {
                    webSocketKit.closeWebSocket();
                }
                break;
            case R.id.btn_confirm:
                paymentModel.getVipCheckLock();
                break;
            case R.id.tv_confirm:
                // payType 0 means no method row has been tapped yet, so no order is sent.
                if (payType == 0) {
                    ToastUtils.showShort("请选择支付方式");
                    return;
                }
                if (type == 0) {
                    cheModel.getOrder(goodsId, num);
                    return;
                }
                if (type == 1) {
                    walmartModel.getOrder(goodsId, num);
                }
                break;
        }
    }

    /**
     * 密码输入回调
     */
    private PasswordWindow.OnPassWordComplete passWordComplete = new PasswordWindow.OnPassWordComplete() {
        // type is the window mode from setType. 1 means "enter existing password", 2 means "enter
        // new password" and 3 means "confirm new password".
        @Override
        public void onComplete(int type, String pw) {
            if (type == 1) {
                // The last argument 1 marks a normal password payment. The set-password branch
                // below sends 2 with the confirmed password.
                PayPwdReq.Content content = new PayPwdReq.Content(payId, vipId + "", pw, 1);
                PayPwdReq socketBean = new PayPwdReq(content);
                String data = JSONObject.toJSONString(socketBean);
                if (webSocketKit != null) {
                    webSocketKit.sendMsgToWebSocket(data);
                }
            } else if (type == 2) {
                // The first entry is only stored here. Nothing is sent until the confirmation
                // matches.
                oldPwdStr = pw;
                passwordWindow = new PasswordWindow(RechargePayActivity.this);
                passwordWindow.setOnPassWordComplete(passWordComplete);
                passwordWindow.setType(3);
                passwordWindow.showPopupWindow();
            } else if (type == 3) {
                // A mismatch restarts at the type-2 window, and the earlier oldPwdStr is
                // overwritten by the next first entry.
                if (oldPwdStr.equals(pw)) {
                    PayPwdReq.Content content = new PayPwdReq.Content(payId, vipId + "", pw, 2);
                    PayPwdReq socketBean = new PayPwdReq(content);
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
     * Also sent as the pay-type argument of the pre-order request.
     */
    private int payType;//1=黑金卡、2=商联卡、6=微信支付
    /**
     * Holds the intent's "type" extra. The password callback's own type parameter shadows it,
     * which is why the "204" handler uses RechargePayActivity.this.type.
     */
    private int type;

    /**
     * Request 1 (NetPayReq) is sent once the socket reports "200". Request 2 (PayNoPwdReq) is the
     * no-password confirmation after a passed lock check. Any other value sends an empty string.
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
        // The socket kit is null until a pre-order reply has arrived, so a request made before
        // then is dropped.
        if (webSocketKit != null) {
            webSocketKit.sendMsgToWebSocket(data);
        }
    }


    private CRWebSocketKit webSocketKit;

    /**
     * 初始化websocket
     */
    private void initSocket() {
        // The kit is a shared instance, so setting the callback here replaces any callback an
        // earlier screen set on it.
        webSocketKit = CRWebSocketKit.getInstance();
        webSocketKit.setmCallBack(new CRWebSocketKit.OnCallBack() {
            @Override
            public void onSuccess(String success) {
                if (!TextUtils.isEmpty(success)) {
                    // Unwraps nested JSON that arrives as a quoted string. For example
                    // {"data":"{\"a\":1}"} loses its backslashes, then "{ becomes { and }" becomes
                    // }, giving {"data":{"a":1}}, which parses with data as an object.
                    String s = success.replace("\\", "").replace("\"{", "{").replace("}\"", "}");
                    final BaseSocketRsp socketRsp = JSON.parseObject(s, BaseSocketRsp.class);
                    Log.e(RechargeDataActivity.class.getSimpleName(), s);

                    if (socketRsp != null) {
                        // Socket codes handled: 200 connected, 201 amount breakdown, 202 WeChat
                        // payment data, 203 paid, 204 retry with a new order, 444 error. Other
                        // codes are ignored.
                        switch (socketRsp.getCode()) {
                            // Starts the payment request once the server has sent the user id.
                            // startCheck runs only after this message.
                            case "200":
                                vipId = socketRsp.getVip_id();
                                sendMsgToServer(1);
                                webSocketKit.startCheck();
                                break;
                            // socketPay is left unchanged if parsing gives null, but showData
                            // still runs and reads it.
                            case "201":
                                SocketPayRsp socketPayRsp = JSON.parseObject(s, SocketPayRsp.class);
                                if (socketPayRsp != null) {
                                    socketPay = socketPayRsp.getData();
                                }
                                showData();
                                break;
                            case "444":
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!TextUtils.isEmpty(socketRsp.getMsg()) &&
                                                socketRsp.getMsg().startsWith("未绑定商联卡")) {
                                            // The guard sits inside the binding branch, so other
                                            // "444" messages always show their text.
                                            if (!handMsg) return;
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
                            // Closes the current session and places the same order again, which
                            // restarts the order, pre-order and socket chain with new ids.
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
                                        if (RechargePayActivity.this.type == 0) {//车店店
                                            cheModel.getOrder(goodsId, num);
                                        } else if (RechargePayActivity.this.type == 1) {//沃尔玛
                                            walmartModel.getOrder(goodsId, num);
                                        }
                                    }
                                });
                                break;
                            case "203":
                                finishPay();
                                break;
                            // The WeChat result does not come back on this socket path here. It
                            // arrives as the sticky EventBus message handled in getMsgEvent, which
                            // then calls finishPay.
                            case "202":
                                final SocketWxRsp socketWxRsp = JSON.parseObject(s, SocketWxRsp.class);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (socketWxRsp != null && socketWxRsp.getData() != null) {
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
        // The client is created here, but connectWebSocket is called by the pre-order branch after
        // this method returns.
        webSocketKit.createConClient();
    }

    /**
     * 请求支付后展示数据
     */
    private void showData() {
        // Runs on the main thread because "201" arrives in the socket callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                payRl.setVisibility(View.VISIBLE);
                //去掉多余的0,保留2位小数
                double wxTotal = Double.parseDouble(socketPay.getWx_total());
                // BigDecimal.valueOf uses the double's shortest decimal form, so "12.345" rounds
                // half-up to 12.35. A value like "3.10" becomes 3.1 and shows as "3.1", because
                // the double is concatenated directly.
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

                double jcTotal = Double.parseDouble(socketPay.getJc_total());
                BigDecimal jcB = BigDecimal.valueOf(jcTotal);
                jcTotal = jcB.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                double mainTotal = Double.parseDouble(socketPay.getMain_total());
                BigDecimal mainB = BigDecimal.valueOf(mainTotal);
                mainTotal = mainB.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                double priceTotal = Double.parseDouble(socketPay.getPrice_total());
                BigDecimal priceB = BigDecimal.valueOf(priceTotal);
                priceTotal = priceB.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                // A zero total hides its row. For example, wx_total "0.004" rounds to 0.0 and is
                // hidden, while "0.005" rounds to 0.01 and is shown.
                if (wxTotal != 0.00) {
                    wxPayTv.setVisibility(View.VISIBLE);
                    String pay = String.format(getResources().getString(R.string.tv_wx_price), "<font color=\"#FC533D\">" + wxTotal + "</font>");
                    wxPayTv.setText(Html.fromHtml(pay));
                } else {
                    wxPayTv.setVisibility(View.GONE);
                }
                if (hjTotal != 0.00) {
                    hjkPayTv.setVisibility(View.VISIBLE);
                    String pay = String.format(getResources().getString(R.string.tv_hj_price), "<font color=\"#FC533D\">" + hjTotal + "</font>");
                    hjkPayTv.setText(Html.fromHtml(pay));
                } else {
                    hjkPayTv.setVisibility(View.GONE);
                }

                if (slTotal != 0.00) {
                    slkPayTv.setVisibility(View.VISIBLE);
                    String pay = String.format(getResources().getString(R.string.tv_sl_price), "<font color=\"#FC533D\">" + slTotal + "</font>");
                    slkPayTv.setText(Html.fromHtml(pay));
                } else {
                    slkPayTv.setVisibility(View.GONE);
                }

                if (thTotal != 0.00) {
                    thPayTv.setVisibility(View.VISIBLE);
                    String pay = String.format(getResources().getString(R.string.tv_th_price), "<font color=\"#FC533D\">" + thTotal + "</font>");
                    thPayTv.setText(Html.fromHtml(pay));
                } else {
                    thPayTv.setVisibility(View.GONE);
                }

                if (jcTotal != 0.00) {
                    jcPayTv.setVisibility(View.VISIBLE);
                    String pay = String.format(getResources().getString(R.string.tv_jc_price), "<font color=\"#FC533D\">" + jcTotal + "</font>");
                    jcPayTv.setText(Html.fromHtml(pay));
                } else {
                    jcPayTv.setVisibility(View.GONE);
                }

                if (mainTotal != 0.00) {
                    mainPayTv.setVisibility(View.VISIBLE);
                    String pay = String.format(getResources().getString(R.string.tv_main_price), "<font color=\"#FC533D\">" + mainTotal + "</font>");
                    mainPayTv.setText(Html.fromHtml(pay));
                } else {
                    mainPayTv.setVisibility(View.GONE);
                }

                if (priceTotal != 0.00) {
                    totalPayTv.setVisibility(View.VISIBLE);
                    String pay = String.format(getResources().getString(R.string.tv_total_price), "<font color=\"#FC533D\">" + priceTotal + "</font>");
                    totalPayTv.setText(Html.fromHtml(pay));
                } else {
                    totalPayTv.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 完成支付
     */
    private void finishPay() {
        // Reached from socket code "203" or from the WeChat success event. Each call closes the
        // socket, notifies listeners and finishes the activity.
        ToastUtils.showShort("您已支付成功，支付结果以服务器通知为准");
        if (webSocketKit != null) {
            webSocketKit.closeWebSocket();
        }
        // Dismissing is posted to the main thread because this method can run in the socket
        // callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (passwordWindow != null) {
                    passwordWindow.dismiss();
                }
            }
        });
        // Tells other screens about the recharge result before this one closes.
        EventBus.getDefault().post(new MessageEvent(Constance.MSG_RECHARGE_SUCCESS));
        finish();
    }

    /**
     * Sticky, so a WeChat success posted while this screen was not yet registered is delivered on
     * register and ends the payment at once.
     */
    @Subscribe(sticky = true)
    public void getMsgEvent(MessageEvent event) {
        if (event != null && event.getWhat() == Constance.MSG_WX_RECHARGE_SUCCESS) {
            finishPay();
        }
    }

    /**
     * Closes the shared socket and stops EventBus delivery when the screen goes away.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webSocketKit != null) {
            webSocketKit.closeWebSocket();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Allows the card-binding redirect again after the user comes back from another screen.
        handMsg = true;
    }
}

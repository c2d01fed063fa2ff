/*
 * Runs a payment screen for an order whose price, name and account name come from the launching
 * intent. The user picks WeChat (payType 6) or the second listed method (payType 2). Confirming
 * creates an order, and its id feeds a pre-order request whose reply supplies vipId and payId and
 * opens a web socket. Socket messages then drive the flow by their code: confirm the payment, show
 * the split of amounts, launch WeChat pay, retry, report errors or finish. Card payment goes
 * through a lock check and then a no-password send, password entry or password setup, all sharing
 * payId, vipId and socketPay.
 */
package com.evladex.ruixiang.homePage.activity.evcard;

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
import com.evladex.ruixiang.homePage.bean.PreOrderRsp;
import com.evladex.ruixiang.homePage.bean.SocketWxRsp;
import com.evladex.ruixiang.homePage.model.EvcardModel;
import com.evladex.ruixiang.homePage.model.PaymentModel;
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
 * 支付界面
 */
public class RechargePayActivity extends BaseActivity {


    @BindView(R.id.rv_method)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_price)
    TextView mPriceTv;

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

    @BindView(R.id.rl_pay)
    RelativeLayout payRl;


    private ChePayMethodAdapter mAdapter;
    /**
     * Chosen method: 0 until a list item is tapped, 6 for the first item and 2 for any other.
     * tv_confirm refuses to order while it is 0.
     */
    private int payType;
    /**
     * Order amount as passed in the "order_price" extra. It is shown in mPriceTv and sent
     * unchanged to both order requests.
     */
    private String price;
    /**
     * Set from the 41811 reply, then overwritten by the vip_id of a socket 200 message. It is sent
     * as a string in every socket request.
     */
    private int vipId;
    /**
     * netpay_id from the 41811 reply, included in every payment request sent over the socket.
     */
    private String payId;
    /**
     * Amounts and verification flags from the latest socket 201 message. showData and the
     * lock-check branch read it and expect it to be set already.
     */
    private SocketPayRsp.DataBean socketPay;
    private String name;
    private String accountName;


    /**
     * Holds the first entry while a new payment password is set, and is compared with the second
     * entry in a type 3 callback.
     */
    private String oldPwdStr;//原密码
    private PasswordWindow passwordWindow;

    private PaymentModel paymentModel;

    /**
     * Taken from CRWebSocketKit.getInstance() in initSocket and null until the first 41811 reply,
     * so each use checks it first.
     */
    private CRWebSocketKit webSocketKit;

    private EvcardModel evcardModel;


    /**
     * 获取布局id
     *
     * @return
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_pay;
    }

    /**
     * 设置头部
     *
     * @param iv_left
     * @param tv_title
     */
    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText(getResources().getString(R.string.title_pay));
        // Extras are read in the title hook. initView shows price, and the order requests send all
        // three values.
        price = getIntent().getStringExtra("order_price");
        name = getIntent().getStringExtra("name");
        accountName = getIntent().getStringExtra("account_name");
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy. Because the subscriber below is sticky, a
        // sticky MSG_WX_RECHARGE_SUCCESS that was already posted is delivered during this call.
        EventBus.getDefault().register(this);
        paymentModel = new PaymentModel();
        evcardModel = new EvcardModel();
        // Both models report to the same listener, which tells their replies apart by the what
        // code.
        paymentModel.setDataResponseListener(responseListener);
        evcardModel.setDataResponseListener(responseListener);
    }


    /**
     * 初始化控件
     */
    @Override
    protected void initView() {
        mPriceTv.setText(price + "元");
        ArrayList<Category.MenuItem> datas = new ArrayList<>();
        datas.add(new Category.MenuItem(R.drawable.icon_weixing, "微信支付", false));
        datas.add(new Category.MenuItem(R.drawable.icon_shanglianka, "商联卡支付", false));
        mAdapter = new ChePayMethodAdapter(this, datas);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClick(int i) {
                // Index 0 is the WeChat item, and any other index selects the card method. Tapping
                // never resets payType to 0.
                if (i == 0) {
                    payType = 6;
                } else {
                    payType = 2;
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initSocket() {

        // Runs each time a 41811 reply arrives. The callback is set before createConClient, and
        // the caller runs connectWebSocket afterwards.
        webSocketKit = CRWebSocketKit.getInstance();
        webSocketKit.setmCallBack(new CRWebSocketKit.OnCallBack() {
            @Override
            public void onSuccess(String success) {
                if (!TextUtils.isEmpty(success)) {
                    // The payload carries its inner JSON escaped as a string. Removing backslashes
                    // and the quotes around braces turns it into one plain object, so
                    // {"data":"{\"a\":1}"} becomes {"data":{"a":1}}. Any backslash inside a real
                    // string value is removed as well.
                    String s = success.replace("\\", "").replace("\"{", "{").replace("}\"", "}");
                    BaseSocketRsp socketRsp = JSON.parseObject(s, BaseSocketRsp.class);

                    Log.e(RechargeDataActivity.class.getSimpleName(), s);

                    if (socketRsp != null) {
                        // Codes are compared as strings, and a code not listed here is ignored.
                        switch (socketRsp.getCode()) {
                            case "200"://如果成功拿到vip_id
                                // 200 confirms the payment. vipId is taken from the message, a
                                // NetPayReq with payId and vipId is sent, and then the kit's check
                                // is started.
                                vipId = socketRsp.getVip_id();
                                //发送支付确认
                                sendMsgToServer(1);
                                webSocketKit.startCheck();
                                break;
                            case "204"://如果失败
                                // 204 shows the message, dismisses the window and closes the
                                // socket. It then starts the whole chain again with the same price
                                // and payType, which leads to a new pre-order and a new socket.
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
                                        //再发一次订单请求
                                        evcardModel.getEvcardOrder(price, payType, accountName, name);
                                    }
                                });
                                break;
                            case "201"://返回支付信息
                                // 201 parses the same text as SocketPayRsp. If parsing yields
                                // null, socketPay keeps its earlier value and showData still runs.
                                SocketPayRsp socketPayRsp = JSON.parseObject(s, SocketPayRsp.class);
                                if (socketPayRsp != null) {
                                    socketPay = socketPayRsp.getData();
                                }
                                showData();
                                break;
                            case "202"://微信支付
                                SocketWxRsp socketWxRsp = JSON.parseObject(s, SocketWxRsp.class);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (socketWxRsp != null && socketWxRsp.getData() != null) {
                                            // WeChat pay is launched only when the 202 message
                                            // carries data, and the password window is dismissed
                                            // either way. getMsgEvent finishes the payment when
                                            // MSG_WX_RECHARGE_SUCCESS is received.
                                            WxOpenPlatformMode.getInstance(RXApplication.getIwxapi(RechargePayActivity.this)).wxPay(socketWxRsp.getData());
                                        }
                                        if (passwordWindow != null) {
                                            passwordWindow.dismiss();
                                        }
                                    }
                                });
                                break;
                            case "203"://支付完成
                                finishPay();
                                break;
                            case "444":
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A 444 message that starts with the unbound-card text
                                        // opens BizCardPkgeActivity once. handMsg stays false
                                        // until onResume, so repeats in the meantime return early
                                        // without dismissing the password window. Any other 444
                                        // message is shown as a toast.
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
        webSocketKit.createConClient();
    }

    @OnClick({R.id.tv_cancel, R.id.btn_confirm, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm://商联卡确认支付
                // Card payment starts with the lock check. Its reply in onSucceed decides between
                // a direct send, password entry and password setup.
                paymentModel.getVipCheckLock();
                break;
            case R.id.tv_cancel:
                // Hides the amounts panel and closes the socket. A later tap on tv_confirm starts
                // again from a fresh order.
                payRl.setVisibility(View.GONE);
                if (webSocketKit != null) {
                    webSocketKit.closeWebSocket();
                }
                break;
            case R.id.tv_confirm:
                // payType stays 0 only until a method is tapped.
                if (payType == 0) {
                    ToastUtils.showShort("请选择支付方式");
                    return;
                }
                evcardModel.getEvcardOrder(price, payType, accountName, name);
                break;
        }
    }

    /**
     * Guards the unbound-card redirect so that it happens once per return to this screen. onResume
     * sets it back to true.
     */
    private boolean handMsg = true;

    /**
     * Window types chain as follows. Type 1 takes the existing password and sends it with flag 1.
     * Type 2 takes a new password and opens a type 3 window. Type 3 confirms it, sending with flag
     * 2 on a match and reopening type 2 on a mismatch. The same listener is attached to each new
     * window.
     */
    private PasswordWindow.OnPassWordComplete passWordComplete = new PasswordWindow.OnPassWordComplete() {
        @Override
        public void onComplete(int type, String pw) {
            if (type == 1) {
                PayPwdReq.Content content = new PayPwdReq.Content(payId, vipId + "", pw, 1);
                PayPwdReq socketBean = new PayPwdReq(content);
                String data = JSONObject.toJSONString(socketBean);
                if (webSocketKit != null) {
                    webSocketKit.sendMsgToWebSocket(data);
                }
            } else if (type == 2) {//设置支付密码
                oldPwdStr = pw;
                passwordWindow = new PasswordWindow(RechargePayActivity.this);
                passwordWindow.setOnPassWordComplete(passWordComplete);
                passwordWindow.setType(3);
                passwordWindow.showPopupWindow();
            } else if (type == 3) {//再次输入
                if (oldPwdStr.equals(pw)) {
                    //确认支付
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
     * Type 1 builds a NetPayReq and type 2 a PayNoPwdReq, both from payId and vipId. Any other
     * type sends an empty string.
     */
    private void sendMsgToServer(int type) {
        String data = "";
        switch (type) {
            case 1:
                NetPayReq.Content content = new NetPayReq.Content(payId, vipId + "");
                NetPayReq netPayReq = new NetPayReq(content);
                data = JSONObject.toJSONString(netPayReq);
                break;
            case 2:// 免密码确认
                PayNoPwdReq.Content content1 = new PayNoPwdReq.Content(payId, vipId + "");
                PayNoPwdReq payNoPwdReq = new PayNoPwdReq(content1);
                data = JSONObject.toJSONString(payNoPwdReq);
                break;
        }
        if (webSocketKit != null) {
            webSocketKit.sendMsgToWebSocket(data);
        }
    }


    private MyBaseModel.OnDataResponseListener responseListener = new MyBaseModel.OnDataResponseListener() {
        @Override
        public void onStart(int what) {

        }

        // The requests are chained by their what codes. 659970 creates the order, and its oid is
        // fed to getPreOrder. 41811 returns vip_id and netpay_id, then opens the socket. 42833 is
        // the lock check started by btn_confirm. A non-zero lock check code is treated as "user
        // locked" and closes the socket.
        @Override
        public void onSucceed(int what, String response) {
            try {
                if (what == Constance.GET_EVCARD_ORDER) {
                    PreOrderRsp preOrderRsp = JSON.parseObject(response, PreOrderRsp.class);
                    if (preOrderRsp != null && preOrderRsp.getData() != null) {
                        // The oid from this reply links the pre-order to the order just created. A
                        // reply without data stops the chain with no message.
                        evcardModel.getPreOrder(payType, price, preOrderRsp.getData().getOid());
                    }
                } else if (what == 41811) {
                    PreOrderPayRsp preOrderRsp = JSON.parseObject(response, PreOrderPayRsp.class);
                    if (preOrderRsp != null && preOrderRsp.getData() != null) {
                        vipId = preOrderRsp.getData().getVip_id();
                        payId = preOrderRsp.getData().getNetpay_id();
                        // The callback is set up in initSocket before connectWebSocket runs.
                        initSocket();
                        webSocketKit.connectWebSocket();
                    }
                }
                else if (what == Constance.GET_VIP_CHECK_LOCK) {
                    BaseResponse baseResponse = JSON.parseObject(response, BaseResponse.class);
                    // A non-zero code means the user is locked: a message is shown and the socket
                    // is closed.
                    if (baseResponse.getCode() == 0) {
                        // Reads socketPay, so it needs an earlier 201 message. An exception thrown
                        // in this block is caught and only printed. Is_code 0 sends the
                        // no-password confirmation straight away.
                        if (socketPay.getIs_code() == 0) {//不需验证码直接支付
                            sendMsgToServer(2);
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Is_pass 1 opens a type 1 window for the existing password.
                                    // Any other value opens type 2 setup and hides the amounts
                                    // panel.
                                    if (socketPay.getIs_pass() == 1) {//支付密码
                                        passwordWindow = new PasswordWindow(RechargePayActivity.this);
                                        passwordWindow.setOnPassWordComplete(passWordComplete);
                                        passwordWindow.setType(1);
                                        passwordWindow.showPopupWindow();
                                    } else {//设置支付密码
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
                // A parse failure or a missing socketPay ends here, and the screen stays as it
                // was.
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

    private void showData() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                payRl.setVisibility(View.VISIBLE);
                // Each amount goes from String to BigDecimal and is rounded to 2 places, half up,
                // so "12.345" becomes 12.35. The result is a double again, so "5" displays as
                // "5.0" and "12.10" as "12.1".
                double wxTotal = Double.parseDouble(socketPay.getWx_total());
                // An empty or non-numeric amount makes both parse calls throw
                // NumberFormatException.
                BigDecimal wxB = new BigDecimal(socketPay.getWx_total());
                wxTotal = wxB.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                double hjTotal = Double.parseDouble(socketPay.getHj_total());
                BigDecimal hjB = new BigDecimal(socketPay.getHj_total());
                hjTotal = hjB.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                double slTotal = Double.parseDouble(socketPay.getSl_total());
                BigDecimal slB = new BigDecimal(socketPay.getSl_total());
                slTotal = slB.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                double thTotal = Double.parseDouble(socketPay.getTh_total());
                BigDecimal thB = new BigDecimal(socketPay.getTh_total());
                thTotal = thB.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                double jcTotal = Double.parseDouble(socketPay.getJc_total());
                BigDecimal jcB = new BigDecimal(socketPay.getJc_total());
                jcTotal = jcB.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                double mainTotal = Double.parseDouble(socketPay.getMain_total());
                BigDecimal mainB = new BigDecimal(socketPay.getMain_total());
                mainTotal = mainB.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                double priceTotal = Double.parseDouble(socketPay.getPrice_total());
                BigDecimal priceB = new BigDecimal(socketPay.getPrice_total());
                priceTotal = priceB.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                // A zero amount hides its line, so only the methods the server split the total
                // into are shown. The rounded value is wrapped in a red font tag, placed into the
                // string resource and rendered by Html.fromHtml, so 12.35 appears in red inside
                // the tv_wx_price text.
                if (wxTotal != 0) {
                    wxPayTv.setVisibility(View.VISIBLE);
                    String pay = String.format(getResources().getString(R.string.tv_wx_price),"<font color=\"#FC533D\">" + wxTotal + "</font>");
                    wxPayTv.setText(Html.fromHtml(pay));
                } else {
                    wxPayTv.setVisibility(View.GONE);
                }

                if (hjTotal != 0) {
                    hjkPayTv.setVisibility(View.VISIBLE);
                    String pay = String.format(getResources().getString(R.string.tv_hj_price),"<font color=\"#FC533D\">" + hjTotal + "</font>");
                    hjkPayTv.setText(Html.fromHtml(pay));
                } else {
                    hjkPayTv.setVisibility(View.GONE);
                }

                if (slTotal != 0) {
                    slkPayTv.setVisibility(View.VISIBLE);
                    String pay = String.format(getResources().getString(R.string.tv_sl_price),"<font color=\"#FC533D\">" + slTotal + "</font>");
                    slkPayTv.setText(Html.fromHtml(pay));
                } else {
                    slkPayTv.setVisibility(View.GONE);
                }

                if (thTotal != 0) {
                    thPayTv.setVisibility(View.VISIBLE);
                    String pay = String.format(getResources().getString(R.string.tv_th_price),"<font color=\"#FC533D\">" + thTotal + "</font>");
                    thPayTv.setText(Html.fromHtml(pay));
                } else {
                    thPayTv.setVisibility(View.GONE);
                }

                if (jcTotal != 0) {
                    jcPayTv.setVisibility(View.VISIBLE);
                    String pay = String.format(getResources().getString(R.string.tv_jc_price),"<font color=\"#FC533D\">" + jcTotal + "</font>");
                    jcPayTv.setText(Html.fromHtml(pay));
                } else {
                    jcPayTv.setVisibility(View.GONE);
                }

                if (mainTotal != 0) {
                    mainPayTv.setVisibility(View.VISIBLE);
                    String pay = String.format(getResources().getString(R.string.tv_main_price),"<font color=\"#FC533D\">" + mainTotal + "</font>");
                    mainPayTv.setText(Html.fromHtml(pay));
                } else {
                    mainPayTv.setVisibility(View.GONE);
                }

                // The total follows the same rule, so a zero total hides the total line as well.
                if (priceTotal != 0) {
                    totalPayTv.setVisibility(View.VISIBLE);
                    String pay = String.format(getResources().getString(R.string.tv_total_price),"<font color=\"#FC533D\">" + priceTotal + "</font>");
                    totalPayTv.setText(Html.fromHtml(pay));
                } else {
                    totalPayTv.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * Reached from socket code 203 or the WeChat success event. It closes the socket, dismisses
     * the password window on the UI thread, posts MSG_RECHARGE_SUCCESS and closes the screen.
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
     * Sticky, so a matching event posted with postSticky before registration still finishes the
     * payment once initData registers.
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
        // Closes the socket even if the payment never finished. Unregistering pairs with the
        // register call in initData.
        if (webSocketKit != null) {
            webSocketKit.closeWebSocket();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-arms the unbound-card redirect after returning from the card screen.
        handMsg = true;
    }
}

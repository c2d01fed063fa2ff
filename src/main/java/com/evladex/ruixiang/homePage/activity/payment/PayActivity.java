/*
 * Runs a scan-to-pay screen that combines HTTP calls made through PaymentModel with messages on
 * the shared CRWebSocketKit socket. initData reads the shop, user, price and pay-type extras, then
 * initSocket connects; a "200" socket message starts the preorder request, whose reply stores
 * vipId and companyId and sends an order request over the socket. A "201" reply carries the price
 * breakdown that showData renders. Pressing confirm first runs a lock check, then pays with no
 * password or through PasswordWindow entry or setup, and later socket codes or a sticky EventBus
 * event launch WeChat Pay, report errors or finish the screen.
 */
package com.evladex.ruixiang.homePage.activity.payment;

import android.text.Html;
import android.text.TextUtils;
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
import com.evladex.ruixiang.homePage.bean.PreOrderBean;
import com.evladex.ruixiang.homePage.bean.SocketOrderReq;
import com.evladex.ruixiang.homePage.bean.SocketPayNoPwdBean;
import com.evladex.ruixiang.homePage.bean.SocketPayPwdBean;
import com.evladex.ruixiang.homePage.bean.SocketRsp;
import com.evladex.ruixiang.homePage.bean.SocketWxRsp;
import com.evladex.ruixiang.homePage.model.PaymentModel;
import com.evladex.ruixiang.homePage.view.window.PasswordWindow;
import com.evladex.ruixiang.personal.activity.scoreshop.model.po.BaseResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PayActivity extends BaseActivity {
    @BindView(R.id.iv_icon)
    CircleImageView iconIv;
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
    @BindView(R.id.rl_price)
    RelativeLayout priceRl;

    /**
     * shopId, userId, price and payType come from intent extras in initData and are passed
     * unchanged to getPreOrder when the socket reports "200".
     */
    private String shopId;
    private String userId;
    private String price;
    private String payType;
    /**
     * Set only from the preorder reply; every socket request built in this class sends it, so
     * requests made before that reply carry null.
     */
    private String companyId;

    /**
     * Written twice: first from the "200" socket message, then overwritten by the vip_id in the
     * preorder reply.
     */
    private int vipId;
    private PaymentModel paymentModel;

    /**
     * Dispatches on the request id in what. onStart, onFailed and onFinish are empty, so a failed
     * request changes nothing on screen.
     */
    private MyBaseModel.OnDataResponseListener responseListener = new MyBaseModel.OnDataResponseListener() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, String response) {
            // Any parse failure or null access in either branch lands in the catch below and is
            // only printed.
            try {
                if (what == Constance.GET_COMPANY_PREORDER) {
                    PreOrderBean preOrderBean = JSON.parseObject(response, PreOrderBean.class);
                    if (preOrderBean != null && preOrderBean.getData() != null) {
                        vipId = preOrderBean.getData().getVip_id();
                        companyId = preOrderBean.getData().getCompay_id();
                        // The order request needs both companyId and vipId, so it is sent only
                        // after this reply has filled them.
                        sendMsgToServer();
                    }
                } else if (what == Constance.GET_VIP_CHECK_LOCK) {
                    BaseResponse baseResponse = JSON.parseObject(response, BaseResponse.class);
                    // Code 0 means the account is not locked; any other code stops here with the
                    // locked toast.
                    if (baseResponse.getCode() == 0) {
                        // dataBean holds the last "201" socket payload; is_code 0 skips the
                        // password step and sends the pay message directly.
                        if (dataBean.getIs_code() == 0) {
                            sendPayMsgToServer();
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // is_pass 1 opens a type 1 window to enter the existing
                                    // password; any other value opens a type 2 window to set one.
                                    // Both paths hide the price block and icon, which a "204"
                                    // message makes visible again.
                                    if (dataBean.getIs_pass() == 1) {
                                        passwordWindow = new PasswordWindow(PayActivity.this);
                                        passwordWindow.setOnPassWordComplete(passWordComplete);
                                        passwordWindow.setType(1);
                                        passwordWindow.showPopupWindow();
                                        priceRl.setVisibility(View.GONE);
                                        iconIv.setVisibility(View.GONE);
                                    } else {
                                        passwordWindow = new PasswordWindow(PayActivity.this);
                                        passwordWindow.setOnPassWordComplete(passWordComplete);
                                        passwordWindow.setType(2);
                                        passwordWindow.showPopupWindow();
                                        priceRl.setVisibility(View.GONE);
                                        iconIv.setVisibility(View.GONE);
                                    }

                                }
                            });
                        }
                    } else {
                        ToastUtils.showShort("用户被锁定,无法支付");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(int what, String response) {

        }

        @Override
        public void onFinish(int what) {

        }
    };

    @OnClick({R.id.tv_cancel, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // Confirm only starts the lock check; the pay message itself is sent from the
                // GET_VIP_CHECK_LOCK branch of responseListener.
                paymentModel.getVipCheckLock();
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    private CRWebSocketKit webSocketKit;

    /**
     * Keeps the first entry of a new password between the type 2 window and the type 3
     * confirmation window.
     */
    private String oldPwdStr;

    private SocketRsp.DataBean dataBean;

    /**
     * Each step of the password flow replaces this reference, so the socket handlers dismiss only
     * the most recently shown window.
     */
    private PasswordWindow passwordWindow;

    private PasswordWindow.OnPassWordComplete passWordComplete = new PasswordWindow.OnPassWordComplete() {
        @Override
        public void onComplete(int type, String pw) {
            // Type 1 sends the entered password with a final flag of 1; a matching type 3 entry
            // sends the new password with flag 2.
            if (type == 1) {
                SocketPayPwdBean.DetailBean detailBean = new SocketPayPwdBean.DetailBean(companyId
                        , vipId, "", pw, 1);
                SocketPayPwdBean socketBean = new SocketPayPwdBean(detailBean);
                String data = JSONObject.toJSONString(socketBean);
                if (webSocketKit != null) {
                    webSocketKit.sendMsgToWebSocket(data);
                }
            } else if (type == 2) {
                // First entry of a new password is stored, then a type 3 window asks for it again.
                oldPwdStr = pw;
                passwordWindow = new PasswordWindow(PayActivity.this);
                passwordWindow.setOnPassWordComplete(passWordComplete);
                passwordWindow.setType(3);
                passwordWindow.showPopupWindow();
            } else if (type == 3) {
                // Example: "123456" then "123456" sends the new password; "123456" then "123465"
                // shows the mismatch toast and restarts at a type 2 window.
                if (oldPwdStr.equals(pw)) {
                    SocketPayPwdBean.DetailBean detailBean = new SocketPayPwdBean.DetailBean(companyId
                            , vipId, "", pw, 2);
                    SocketPayPwdBean socketBean = new SocketPayPwdBean(detailBean);
                    String data = JSONObject.toJSONString(socketBean);
                    if (webSocketKit != null) {
                        webSocketKit.sendMsgToWebSocket(data);
                    }
                } else {
                    ToastUtils.showShort("2次密码输入不一致,请重新设置");
                    passwordWindow = new PasswordWindow(PayActivity.this);
                    passwordWindow.setOnPassWordComplete(passWordComplete);
                    passwordWindow.setType(2);
                    passwordWindow.showPopupWindow();
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText(getString(R.string.scan_to_pay));
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy. Because getMsgEvent is sticky, a
        // MSG_WX_RECHARGE_SUCCESS posted before this call is delivered as soon as it registers.
        EventBus.getDefault().register(this);
        shopId = getIntent().getStringExtra("shop_id");
        userId = getIntent().getStringExtra("user_id");
        price = getIntent().getStringExtra("pay_price");
        payType = getIntent().getStringExtra("pay_type");
        paymentModel = new PaymentModel();
        paymentModel.setDataResponseListener(responseListener);
        // The socket is started last so that paymentModel and the extras are ready before a "200"
        // message calls getPreOrder.
        initSocket();
    }

    private void initSocket() {
        webSocketKit = CRWebSocketKit.getInstance();
        webSocketKit.setmCallBack(new CRWebSocketKit.OnCallBack() {
            @Override
            public void onSuccess(String success) {
                if (!TextUtils.isEmpty(success)) {
                    // unescape the JSON payload that arrives embedded as a string
                    String s = success.replace("\\", "").replace("\"{", "{").replace("}\"", "}");
                    SocketRsp socketRsp = JSON.parseObject(s, SocketRsp.class);
                    if (socketRsp != null) {
                        // Codes are compared as strings; a code not listed here is ignored.
                        switch (socketRsp.getCode()) {
                            case "200":
                                // This vipId is used only until the preorder reply overwrites it.
                                vipId = socketRsp.getVip_id();
                                paymentModel.getPreOrder(payType, shopId, price, userId);
                                webSocketKit.startCheck();
                                break;
                            case "201":
                                dataBean = socketRsp.getData();
                                showData();
                                break;
                            case "202":
                                // The same normalized text is parsed again as SocketWxRsp to reach
                                // the WeChat payment fields.
                                SocketWxRsp socketWxRsp = JSON.parseObject(s, SocketWxRsp.class);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (socketWxRsp != null && socketWxRsp.getData() != null) {
                                            WxOpenPlatformMode.getInstance(RXApplication.getIwxapi(PayActivity.this))
                                                    .wxPay(socketWxRsp.getData());
                                        }
                                        // The password window is dismissed even when the WeChat
                                        // data is missing and no payment is started.
                                        if (passwordWindow != null) {
                                            passwordWindow.dismiss();
                                        }
                                    }
                                });
                                break;
                            case "204":
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.showShort(socketRsp.getMsg());
                                        if (passwordWindow != null) {
                                            passwordWindow.dismiss();
                                        }
                                        // Restores the price block and icon that were hidden when
                                        // a password window opened.
                                        priceRl.setVisibility(View.VISIBLE);
                                        iconIv.setVisibility(View.VISIBLE);
                                    }
                                });
                                break;
                            case "203":
                                // Success ends the screen through finishPay, the same path the
                                // WeChat success event takes.
                                finishPay();
                                break;
                            case "444":
                                ToastUtils.showShort(socketRsp.getMsg());
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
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
        // The client must be created before connectWebSocket is called.
        webSocketKit.createConClient();
        webSocketKit.connectWebSocket();
    }

    private void sendMsgToServer() {
        SocketOrderReq.DetailBean detailBean = new SocketOrderReq.DetailBean(companyId, vipId);
        SocketOrderReq socketBean = new SocketOrderReq(detailBean);
        String data = JSONObject.toJSONString(socketBean);
        if (webSocketKit != null) {
            webSocketKit.sendMsgToWebSocket(data);
        }
    }

    private void sendPayMsgToServer() {
        // Payment without a password sends an empty third field where the password variants send
        // the entered one.
        SocketPayNoPwdBean.DetailBean detailBean = new SocketPayNoPwdBean.DetailBean(companyId, vipId, "");
        SocketPayNoPwdBean socketBean = new SocketPayNoPwdBean(detailBean);
        String data = JSONObject.toJSONString(socketBean);
        if (webSocketKit != null) {
            webSocketKit.sendMsgToWebSocket(data);
        }
    }

    private void showData() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                priceRl.setVisibility(View.VISIBLE);
                iconIv.setVisibility(View.VISIBLE);
                // Each total arrives as text and must parse as a number; a null or non-numeric
                // value throws here before any view is updated.
                double wxTotal = Double.parseDouble(dataBean.getWx_total());
                // BigDecimal.valueOf uses the shortest decimal form, so "2.675" rounds to 2.68.
                // The rounded result becomes a double again.
                BigDecimal wxB = BigDecimal.valueOf(wxTotal);
                wxTotal = wxB.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                double hjTotal = Double.parseDouble(dataBean.getHj_total());
                BigDecimal hjB = BigDecimal.valueOf(hjTotal);
                hjTotal = hjB.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                double slTotal = Double.parseDouble(dataBean.getSl_total());
                BigDecimal slB = BigDecimal.valueOf(slTotal);
                slTotal = slB.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                double  thTotal = Double.parseDouble(dataBean.getTh_total());
                BigDecimal thB = BigDecimal.valueOf(thTotal);
                thTotal = thB.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                double jcTotal = Double.parseDouble(dataBean.getJc_total());
                BigDecimal jcB = BigDecimal.valueOf(jcTotal);
                jcTotal = jcB.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                double mainTotal = Double.parseDouble(dataBean.getMain_total());
                BigDecimal mainB = BigDecimal.valueOf(mainTotal);
                mainTotal = mainB.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                double priceTotal = Double.parseDouble(dataBean.getPrice_total());
                BigDecimal priceB = BigDecimal.valueOf(priceTotal);
                priceTotal = priceB.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                // A line is shown only when its rounded value is non-zero, so "0.004" rounds to
                // 0.0 and hides the line. Concatenating the double prints its shortest form, so
                // 12.50 shows as 12.5.
                if (wxTotal != 0) {
                    wxPayTv.setVisibility(View.VISIBLE);
                    String pay = String.format(getResources().getString(R.string.tv_wx_price),
                            "<font color=\"#FC533D\">" + wxTotal + "</font>");
                    wxPayTv.setText(Html.fromHtml(pay));
                } else {
                    wxPayTv.setVisibility(View.GONE);
                }
                if (hjTotal != 0) {
                    hjkPayTv.setVisibility(View.VISIBLE);
                    String pay = String.format(getResources().getString(R.string.tv_hj_price),
                            "<font color=\"#FC533D\">" + hjTotal + "</font>");
                    hjkPayTv.setText(Html.fromHtml(pay));
                } else {
                    hjkPayTv.setVisibility(View.GONE);
                }
                if (slTotal != 0) {
                    slkPayTv.setVisibility(View.VISIBLE);
                    String pay = String.format(getResources().getString(R.string.tv_sl_price),
                            "<font color=\"#FC533D\">" + slTotal + "</font>");
                    slkPayTv.setText(Html.fromHtml(pay));
                } else {
                    slkPayTv.setVisibility(View.GONE);
                }
                if (thTotal != 0) {
                    thPayTv.setVisibility(View.VISIBLE);
                    String pay = String.format(getResources().getString(R.string.tv_th_price),
                            "<font color=\"#FC533D\">" + thTotal + "</font>");
                    thPayTv.setText(Html.fromHtml(pay));
                } else {
                    thPayTv.setVisibility(View.GONE);
                }
                if (mainTotal != 0) {
                    mainPayTv.setVisibility(View.VISIBLE);
                    String pay = String.format(getResources().getString(R.string.tv_main_price),
                            "<font color=\"#FC533D\">" + mainTotal + "</font>");
                    mainPayTv.setText(Html.fromHtml(pay));
                } else {
                    mainPayTv.setVisibility(View.GONE);
                }
                if (jcTotal != 0) {
                    jcPayTv.setVisibility(View.VISIBLE);
                    String pay = String.format(getResources().getString(R.string.tv_jc_price),
                            "<font color=\"#FC533D\">" + jcTotal + "</font>");
                    jcPayTv.setText(Html.fromHtml(pay));
                } else {
                    jcPayTv.setVisibility(View.GONE);
                }
                // The overall total follows the same rule, so a total that rounds to 0.00 hides
                // tv_total.
                if (priceTotal != 0) {
                    totalPayTv.setVisibility(View.VISIBLE);
                    String pay = String.format(getResources().getString(R.string.tv_total_price),
                            "<font color=\"#FC533D\">" + priceTotal + "</font>");
                    totalPayTv.setText(Html.fromHtml(pay));
                } else {
                    totalPayTv.setVisibility(View.GONE);
                }
            }
        });
    }

    private void finishPay() {
        // The toast says the payment succeeded and that the server's notification decides the
        // final result.
        ToastUtils.showShort("您已支付成功，支付结果以服务器通知为准");
        // Closes the shared socket before the screen finishes; onDestroy calls closeWebSocket
        // again through webSocketKit.
        if (CRWebSocketKit.getInstance() != null)
            CRWebSocketKit.getInstance().closeWebSocket();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (passwordWindow != null) {
                    passwordWindow.dismiss();
                }
            }
        });
        // MSG_RECHARGE_SUCCESS is posted before finish so that other subscribers learn of the
        // payment.
        EventBus.getDefault().post(new MessageEvent(Constance.MSG_RECHARGE_SUCCESS));
        finish();
    }

    /**
     * Sticky subscription, so a WeChat success posted while this screen was not yet registered
     * still reaches it.
     */
    @Subscribe(sticky = true)
    public void getMsgEvent(MessageEvent event) {
        if (event != null) {
            switch (event.getWhat()) {
                case Constance.MSG_WX_RECHARGE_SUCCESS:
                    finishPay();
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webSocketKit != null) {
            webSocketKit.closeWebSocket();
        }
        EventBus.getDefault().unregister(this);
    }
}

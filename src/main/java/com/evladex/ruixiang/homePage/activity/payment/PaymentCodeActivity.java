/*
 * Shows a member payment-code screen. After a lock check it opens a WebSocket session, shows the
 * server's pay code as a QR code and a barcode with a countdown, and takes the payment through
 * split-amount display, optional password entry and WeChat payment. Three callbacks share this
 * class's state: responseListener handles HTTP results from paymentModel and cardMode, the socket
 * callback built in initSocket dispatches on a string code, and mHandler runs the per-second
 * countdown fed by a Timer. The lock check runs once to start the connection and again, with
 * isCheck set, before paying. A success from the socket or from a sticky EventBus event ends in
 * finishPay, which closes the socket and the screen.
 */
package com.evladex.ruixiang.homePage.activity.payment;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.RXApplication;
import com.evladex.ruixiang.Utils.CRWebSocketKit;
import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.Utils.QrcodeUtil;
import com.evladex.ruixiang.Utils.StringUtil;
import com.evladex.ruixiang.Utils.WxOpenPlatformMode;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MessageEvent;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.homePage.bean.Category;
import com.evladex.ruixiang.homePage.bean.PreOrderBean;
import com.evladex.ruixiang.homePage.bean.Socket1Rsp;
import com.evladex.ruixiang.homePage.bean.Socket2Rsp;
import com.evladex.ruixiang.homePage.bean.SocketOrderReq;
import com.evladex.ruixiang.homePage.bean.SocketPayNoPwdBean;
import com.evladex.ruixiang.homePage.bean.SocketPayPwdBean;
import com.evladex.ruixiang.homePage.bean.SocketPreOrderReq;
import com.evladex.ruixiang.homePage.bean.SocketRsp;
import com.evladex.ruixiang.homePage.bean.SocketWxRsp;
import com.evladex.ruixiang.homePage.model.PaymentModel;
import com.evladex.ruixiang.homePage.view.window.PasswordWindow;
import com.evladex.ruixiang.homePage.view.window.PayMethodWindow;
import com.evladex.ruixiang.personal.activity.bizcardpkg.BizCardPkgeActivity;
import com.evladex.ruixiang.personal.activity.blackgoldcard.bean.BaseSocketRsp;
import com.evladex.ruixiang.personal.activity.blackgoldcard.bean.BgCardNumberInfo;
import com.evladex.ruixiang.personal.activity.blackgoldcard.model.CardMode;
import com.evladex.ruixiang.personal.activity.scoreshop.model.po.BaseResponse;

import java.math.BigDecimal;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PaymentCodeActivity extends BaseActivity {

    @BindView(R.id.iv_icon)
    ImageView mIconIv;
    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.tv_left_money)
    TextView mMoneyTv;
    @BindView(R.id.iv_qrcode)
    ImageView qrcodeIv;
    @BindView(R.id.iv_barcode)
    ImageView barcodeIv;
    @BindView(R.id.tv_barcode)
    TextView barcodeTv;
    @BindView(R.id.tv_left_time)
    TextView leftTimeTv;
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
    @BindView(R.id.rl_pay)
    RelativeLayout payRl;
    @BindView(R.id.tv_wx)
    TextView wxPayTv;
    @BindView(R.id.rg_btn)
    RadioGroup rgBtn;
    /**
     * Seconds left on the current pay code. A 205 message replaces it with the server's codettl,
     * and each handler tick decrements it, so it can drop below zero after expiry.
     */
    private int leftTime = 300;
    /**
     * One Timer is reused while the countdown restarts. stopTimer cancels it and sets it to null
     * because a cancelled Timer cannot schedule again, so the next startTimer builds a new one.
     */
    private Timer mTimer;
    private TimerTask mTimerTask;
    private PaymentModel paymentModel;

    private CRWebSocketKit webSocketKit;
    private CardMode cardMode;
    /**
     * Set from 200 socket messages and from pre-order responses; every socket request built in
     * this class carries it.
     */
    private int vipId;
    /**
     * Only the GET_COMPANY_PREORDER response sets this; the no-password, password and order
     * requests read it.
     */
    private String companyId;
    private SocketRsp.DataBean splitData;
    private PasswordWindow passwordWindow;
    /**
     * First entry of a new password, kept so the type 3 confirmation entry can be compared with
     * it.
     */
    private String oldPwdStr;
    private Socket1Rsp.DataBean payCodeData;
    /**
     * True only between a btn_confirm click and the lock-check answer. It makes a successful check
     * start payment instead of opening the socket, and both outcomes of the check reset it.
     */
    private boolean isCheck;
    /**
     * Lets the unbound-card redirect on a 444 message fire once until the next onResume.
     */
    private boolean handMsg = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_code;
    }

    /**
     * The passed views are ignored; the title is written to the bound mTitleTv.
     */
    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        mTitleTv.setText(getResources().getString(R.string.title_qrcode));
    }

    @Override
    protected void initData() {
        // Registering also delivers the most recent sticky MessageEvent. If that event is
        // MSG_WX_RECHARGE_SUCCESS, getMsgEvent runs finishPay at once.
        EventBus.getDefault().register(this);
        cardMode = new CardMode();
        paymentModel = new PaymentModel();
        // Both models share one listener, so each HTTP result is told apart by its what code. The
        // listener is attached before the first request is made.
        paymentModel.setDataResponseListener(responseListener);
        cardMode.setDataResponseListener(responseListener);
        // This first check runs with isCheck false, so a success opens the socket instead of
        // paying.
        paymentModel.getVipCheckLock();
    }

    /**
     * Routes HTTP results by what. An exception while parsing or applying a result is caught and
     * only printed, so the steps after the failing one do not run.
     */
    private MyBaseModel.OnDataResponseListener responseListener = new MyBaseModel.OnDataResponseListener() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, String response) {
            try {
                if (what == Constance.GET_CARD_QRCODE) {
                    // The TTL line below reads the payCodeData field, not this local dataBean.
                    // That field is null until a 205 payload arrives. Until then the
                    // line throws, the catch below swallows it, and the timer and images stay
                    // unset.
                    BgCardNumberInfo cardNumberInfo = JSON.parseObject(response, BgCardNumberInfo.class);
                    BgCardNumberInfo.DataBean dataBean = cardNumberInfo.getData();
                    // The visible text is getCardNo, while both images encode getOrCardNo.
                    barcodeTv.setText(dataBean.getCardNo());
                    leftTime = payCodeData.getCodettl();
                    startTimer();
                    qrcodeIv.setImageBitmap(QrcodeUtil.generateBitmap(dataBean.getOrCardNo(), 600, 600));
                    barcodeIv.setImageBitmap(QrcodeUtil.createBarcode(dataBean.getOrCardNo(), 1200, 300, false));
                } else if (what == Constance.GET_VIP_CHECK_LOCK) {
                    // Code 0 means the member is not locked; what happens next depends on isCheck.
                    BaseResponse baseResponse = JSON.parseObject(response, BaseResponse.class);
                    if (baseResponse.getCode() == 0) {
                        // Confirm path. It reads is_code and is_pass from the splitData stored by
                        // the last 201 message, so a 201 has to have arrived first.
                        if (isCheck) {
                            isCheck = false;
                            // When is_code is 0, a no-password pay request goes out at once; any
                            // other value asks for a password.
                            if (splitData.getIs_code() == 0) {
                                SocketPayNoPwdBean.DetailBean detailBean = new SocketPayNoPwdBean.DetailBean(companyId, vipId, "");
                                webSocketKit.sendMsgToWebSocket(JSONObject.toJSONString(new SocketPayNoPwdBean(detailBean)));
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // When is_pass is 1, type 1 entry opens and its result is
                                        // sent as a pay request. Otherwise type 2 starts the
                                        // enter-and-confirm sequence in passWordComplete. In both
                                        // cases the split panel is hidden while the window shows.
                                        if (splitData.getIs_pass() == 1) {
                                            passwordWindow = new PasswordWindow(PaymentCodeActivity.this);
                                            passwordWindow.setOnPassWordComplete(passWordComplete);
                                            passwordWindow.setType(1);
                                            passwordWindow.showPopupWindow();
                                            payRl.setVisibility(View.GONE);
                                        } else {
                                            passwordWindow = new PasswordWindow(PaymentCodeActivity.this);
                                            passwordWindow.setOnPassWordComplete(passWordComplete);
                                            passwordWindow.setType(2);
                                            passwordWindow.showPopupWindow();
                                            payRl.setVisibility(View.GONE);
                                        }
                                    }
                                });
                            }
                        } else {
                            // Unlocked with no pending confirm: attach a fresh callback to the
                            // shared socket, then connect. The tv_cancel click also reaches this
                            // branch after closing the socket.
                            initSocket();
                            webSocketKit.connectWebSocket();
                        }
                    } else {
                        // Locked: clear the pending confirm and close any open socket so the
                        // payment cannot go on.
                        isCheck = false;
                        ToastUtils.showShort("用户被锁定,无法支付");
                        if (webSocketKit != null) {
                            webSocketKit.closeWebSocket();
                        }
                    }
                } else if (what == Constance.GET_COMPANY_PREORDER) {
                    // A pre-order supplies the ids for the order request. A null body or null data
                    // changes nothing and sends nothing.
                    PreOrderBean preOrderBean = JSON.parseObject(response, PreOrderBean.class);
                    if (preOrderBean != null) {
                        if (preOrderBean.getData() != null) {
                            vipId = preOrderBean.getData().getVip_id();
                            companyId = preOrderBean.getData().getCompay_id();
                            sendPayMsgToServer();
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
            if (what == Constance.GET_VIP_CHECK_LOCK) {
                isCheck = false;
                if (webSocketKit != null) {
                    webSocketKit.closeWebSocket();
                }
            }
        }

        @Override
        public void onFinish(int what) {

        }
    };

    /**
     * Takes the shared CRWebSocketKit, replaces its callback with one bound to this activity, then
     * creates the client. The caller connects afterwards, so the callback is in place first.
     */
    private void initSocket() {
        webSocketKit = CRWebSocketKit.getInstance();
        webSocketKit.setmCallBack(new CRWebSocketKit.OnCallBack() {
            @Override
            public void onSuccess(String success) {
                try {
                    if (!TextUtils.isEmpty(success)) {
                        // Undoes string-encoded JSON. After unescaping, every backslash is
                        // removed, including any inside other string values. Quotes around
                        // embedded objects are then dropped, so "data":"{\"x\":1}" becomes
                        // "data":{"x":1} and the typed beans can read it as an object.
                        String s = StringUtil.unicodeToString(success).replace("\\", "").replace("\"{", "{").replace("}\"", "}");
                        BaseSocketRsp socketRsp = JSON.parseObject(s, BaseSocketRsp.class);
                        // Codes are compared as strings; a code not listed here is ignored.
                        switch (socketRsp.getCode()) {
                            case "200":
                                // Skipped when leftTime is exactly 0. Otherwise the reported
                                // vip_id is stored and a pay-code request is sent; the countdown
                                // sends this same request when it expires.
                                if (leftTime != 0) {
                                    vipId = socketRsp.getVip_id();
                                    sendMsgToServer();
                                    webSocketKit.startCheck();
                                }
                                break;
                            case "201":
                                // splitData is kept because the later password and pay steps read
                                // is_code and is_pass from it.
                                SocketRsp splitRsp = JSON.parseObject(s, SocketRsp.class);
                                splitData = splitRsp.getData();
                                showData();
                                break;
                            case "202":
                                // Passes the WeChat order data to the WeChat pay wrapper, then
                                // closes any password window whether or not data was present.
                                SocketWxRsp socketWxRsp = JSON.parseObject(s, SocketWxRsp.class);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (socketWxRsp != null) {
                                            if (socketWxRsp.getData() != null) {
                                                WxOpenPlatformMode.getInstance(RXApplication.getIwxapi(PaymentCodeActivity.this)).wxPay(socketWxRsp.getData());
                                            }
                                        }
                                        if (passwordWindow != null) {
                                            passwordWindow.dismiss();
                                        }
                                    }
                                });
                                break;
                            case "203":
                                // finishPay closes the socket, reports success and ends the
                                // screen.
                                finishPay();
                                break;
                            case "204":
                                // Shows the server message and brings the split panel back so the
                                // user can pay again.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.showShort(socketRsp.getMsg());
                                        if (passwordWindow != null) {
                                            passwordWindow.dismiss();
                                        }
                                        payRl.setVisibility(View.VISIBLE);
                                    }
                                });
                                break;
                            case "205":
                                // Each 205 replaces payCodeData, resets leftTime to the code's TTL
                                // and restarts the countdown. The same code string fills the text,
                                // the 600 by 600 QR image and the 1200 by 300 barcode.
                                Socket1Rsp payCodeRsp = JSON.parseObject(s, Socket1Rsp.class);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        payCodeData = payCodeRsp.getData();
                                        barcodeTv.setText(payCodeData.getPaycode());
                                        leftTime = payCodeData.getCodettl();
                                        startTimer();
                                        qrcodeIv.setImageBitmap(QrcodeUtil.generateBitmap(payCodeData.getPaycode(), 600, 600));
                                        barcodeIv.setImageBitmap(QrcodeUtil.createBarcode(payCodeData.getPaycode(), 1200, 300, false));
                                    }
                                });
                                break;
                            case "208":
                                // A scan report. Its fields go to getScannedPreOrder, with shop_id
                                // turned into a string; a null body or null data is ignored. The
                                // order request goes out from the GET_COMPANY_PREORDER branch of
                                // responseListener.
                                Socket2Rsp scannedRsp = JSONObject.parseObject(s, Socket2Rsp.class);
                                if (scannedRsp != null && scannedRsp.getData() != null) {
                                    Socket2Rsp.DataBean scanned = scannedRsp.getData();
                                    paymentModel.getScannedPreOrder(scanned.getPaytype(), scanned.getCompay_order(), scanned.getPayprice(), scanned.getShop_name(), scanned.getSource(), scanned.getShop_id() + "", scanned.getShop_user_id());
                                }
                                break;
                            case "444":
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A message that starts with the unbound-card prefix
                                        // redirects to BizCardPkgeActivity, and handMsg limits
                                        // that to once per resume. For example, three such
                                        // messages in a row give one toast and one navigation.
                                        // Other messages are only shown.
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
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        webSocketKit.createConClient();
    }

    @Override
    protected void initView() {
        // Fixed balance text shown until a method is picked.
        mMoneyTv.setText(String.format(getResources().getString(R.string.left_money), "1000"));
    }


    @OnClick({R.id.rl_method_confirm, R.id.tv_cancel, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_method_confirm:
                // Picking a method changes only the title, icon and balance text; no other code
                // reads the choice.
                PayMethodWindow popup = new PayMethodWindow(PaymentCodeActivity.this);
                popup.setDataCallback(new PayMethodWindow.DataCallback() {
                    @Override
                    public void itemClick(Category.MenuItem data) {
                        mTitleTv.setText(data.getTitle());
                        Glide.with(PaymentCodeActivity.this).load(data.getResourceId()).into(mIconIv);
                        mMoneyTv.setText("余额100元");
                    }
                });
                popup.showPopupWindow();
                break;
            case R.id.tv_cancel:
                // Hides the split panel, closes the socket and reruns the lock check. With isCheck
                // false, a successful check reconnects and starts a fresh session.
                payRl.setVisibility(View.GONE);
                if (webSocketKit != null) {
                    webSocketKit.closeWebSocket();
                }
                paymentModel.getVipCheckLock();
                break;
            case R.id.btn_confirm:
                // Marks the next lock-check success as a payment confirmation.
                isCheck = true;
                paymentModel.getVipCheckLock();
                break;

        }
    }

    /**
     * Cancels the previous task before scheduling a new one, so only one tick stream runs. The
     * first tick comes one second after the call, then one each second.
     */
    private void startTimer() {
        if (mTimer == null) {
            mTimer = new Timer();
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();  //将原任务从队列中移除
            mTimerTask = null;
        }
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                try {
                    // The tick runs on the Timer's own thread, so it only posts to mHandler, which
                    // updates the views.
                    Message msg = mHandler.obtainMessage();
                    msg.what = 1;
                    mHandler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        if (mTimer != null && mTimerTask != null) {
            mTimer.schedule(mTimerTask, 1000, 1000);
        }
    }

    private void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }

    /**
     * Built as a field initializer, so it binds to the looper of the thread that creates the
     * activity, which is the main thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Expiry sends one pay-code request. With leftTime 1, a tick shows 1 and
                    // leaves 0; the next tick sends the request and leaves -1. Later ticks clamp
                    // to 0, show 0 and go back to -1, so the request is not repeated until a 205
                    // resets leftTime.
                    if (leftTime == 0) {
                        sendMsgToServer();
                    } else {
                        if (leftTime < 0) {
                            leftTime = 0;
                        }
                        leftTimeTv.setText(String.format(getString(R.string.time_left), leftTime));
                    }
                    leftTime--;
                    break;
            }

        }
    };

    /**
     * Reached from a 203 message and from the WeChat success event. It posts a normal, non-sticky
     * MSG_RECHARGE_SUCCESS for other subscribers and then finishes this activity.
     */
    private void finishPay() {
        ToastUtils.showShort("您已支付成功，支付结果以服务器通知为准");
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
        EventBus.getDefault().post(new MessageEvent(Constance.MSG_RECHARGE_SUCCESS));
        finish();
    }

    @Subscribe(sticky = true)
    public void getMsgEvent(MessageEvent event) {
        // Only MSG_WX_RECHARGE_SUCCESS acts here; every other event is ignored.
        if (event != null) {
            if (event.getWhat() == Constance.MSG_WX_RECHARGE_SUCCESS) {
                finishPay();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown, closes the socket held in webSocketKit and unregisters from
        // EventBus, so later events do not reach the finished activity.
        super.onDestroy();
        stopTimer();
        // A tick the timer posted before it stopped would reach the unbound views.
        mHandler.removeMessages(1);
        if (webSocketKit != null) {
            webSocketKit.closeWebSocket();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Pay-code request carrying only vipId. It is sent on a 200 message and when the countdown
     * reaches zero, and nothing is sent before initSocket has set webSocketKit.
     */
    private void sendMsgToServer() {
        SocketPreOrderReq.DetailBean detailBean = new SocketPreOrderReq.DetailBean(vipId);
        SocketPreOrderReq socketBean = new SocketPreOrderReq(detailBean);
        String data = JSONObject.toJSONString(socketBean);
        if (webSocketKit != null) {
            webSocketKit.sendMsgToWebSocket(data);
        }
    }

    /**
     * Each step that needs another entry opens a new PasswordWindow and stores it in
     * passwordWindow, so later dismiss calls close the most recent window.
     */
    private PasswordWindow.OnPassWordComplete passWordComplete = new PasswordWindow.OnPassWordComplete() {
        @Override
        public void onComplete(int type, String pw) {
            // Type 1 is the existing password; it is sent in a pay request with flag 1.
            if (type == 1) {
                SocketPayPwdBean.DetailBean detailBean = new SocketPayPwdBean.DetailBean(companyId, vipId, "", pw, 1);
                SocketPayPwdBean socketBean = new SocketPayPwdBean(detailBean);
                String data = JSONObject.toJSONString(socketBean);
                if (webSocketKit != null) {
                    webSocketKit.sendMsgToWebSocket(data);
                }
            } else if (type == 2) {
                // Type 2 is the first entry of a new password: keep it and ask again with type 3.
                oldPwdStr = pw;
                passwordWindow = new PasswordWindow(PaymentCodeActivity.this);
                passwordWindow.setOnPassWordComplete(passWordComplete);
                passwordWindow.setType(3);
                passwordWindow.showPopupWindow();
            } else if (type == 3) {
                // Type 3: a match sends the new password with flag 2. A mismatch, for example
                // 123456 then 654321, shows a toast and opens a fresh type 2 window.
                if (oldPwdStr.equals(pw)) {
                    SocketPayPwdBean.DetailBean detailBean = new SocketPayPwdBean.DetailBean(companyId, vipId, "", pw, 2);
                    SocketPayPwdBean socketBean = new SocketPayPwdBean(detailBean);
                    String data = JSONObject.toJSONString(socketBean);
                    if (webSocketKit != null) {
                        webSocketKit.sendMsgToWebSocket(data);
                    }
                } else {
                    ToastUtils.showShort("2次密码输入不一致,请重新设置");
                    passwordWindow = new PasswordWindow(PaymentCodeActivity.this);
                    passwordWindow.setOnPassWordComplete(passWordComplete);
                    passwordWindow.setType(2);
                    passwordWindow.showPopupWindow();
                }
            }
        }
    };

    /**
     * Order request with companyId and vipId, sent after a pre-order response has filled both.
     */
    private void sendPayMsgToServer() {
        SocketOrderReq.DetailBean detailBean = new SocketOrderReq.DetailBean(companyId, vipId);
        SocketOrderReq socketBean = new SocketOrderReq(detailBean);
        String data = JSONObject.toJSONString(socketBean);
        if (webSocketKit != null) {
            webSocketKit.sendMsgToWebSocket(data);
        }
    }


    /**
     * Shows the split panel and one row for each part of the split. Each amount string is parsed,
     * rounded to two places and shown in red inside its format string, and a row whose rounded
     * amount is zero is hidden. For example, 0.004 rounds to 0.0 and hides its row, while 0.005
     * rounds up to 0.01 and is shown.
     */
    private void showData() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                payRl.setVisibility(View.VISIBLE);
                double wxPay = Double.parseDouble(splitData.getWx_total());
                // BigDecimal.valueOf uses the double's shortest decimal form, so "2.675" rounds half
                // up to 2.68. The double is then concatenated as is, so 12.5 shows as
                // "12.5", not "12.50".
                BigDecimal wx = BigDecimal.valueOf(wxPay);
                double wxTotal = wx.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                double hjPay = Double.parseDouble(splitData.getHj_total());
                BigDecimal hj = BigDecimal.valueOf(hjPay);
                double hjTotal = hj.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                double slPay = Double.parseDouble(splitData.getSl_total());
                BigDecimal sl = BigDecimal.valueOf(slPay);
                double slTotal = sl.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                double thPay = Double.parseDouble(splitData.getTh_total());
                BigDecimal th = BigDecimal.valueOf(thPay);
                double thTotal = th.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                double mainPay = Double.parseDouble(splitData.getMain_total());
                BigDecimal main = BigDecimal.valueOf(mainPay);
                double mainTotal = main.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                double jcPay = Double.parseDouble(splitData.getJc_total());
                BigDecimal jc = BigDecimal.valueOf(jcPay);
                double jcTotal = jc.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                double totalPay = Double.parseDouble(splitData.getPrice_total());
                BigDecimal total = BigDecimal.valueOf(totalPay);
                double totalTotal = total.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                if (wxTotal != 0) {
                    wxPayTv.setVisibility(View.VISIBLE);
                    // Html.fromHtml turns the font tag into colored text inside the resource
                    // string.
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
                if (mainTotal != 0) {
                    mainPayTv.setVisibility(View.VISIBLE);
                    String pay = String.format(getResources().getString(R.string.tv_main_price), "<font color=\"#FC533D\">" + mainTotal + "</font>");
                    mainPayTv.setText(Html.fromHtml(pay));
                } else {
                    mainPayTv.setVisibility(View.GONE);
                }
                if (jcTotal != 0) {
                    jcPayTv.setVisibility(View.VISIBLE);
                    String pay = String.format(getResources().getString(R.string.tv_jc_price), "<font color=\"#FC533D\">" + jcTotal + "</font>");
                    jcPayTv.setText(Html.fromHtml(pay));
                } else {
                    jcPayTv.setVisibility(View.GONE);
                }
                // The total row follows the same rule as the parts, so a zero total hides it too.
                if (totalTotal != 0) {
                    totalPayTv.setVisibility(View.VISIBLE);
                    String pay = String.format(getResources().getString(R.string.tv_total_price), "<font color=\"#FC533D\">" + totalTotal + "</font>");
                    totalPayTv.setText(Html.fromHtml(pay));
                } else {
                    totalPayTv.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        // Re-arms the one-time unbound-card redirect each time the screen comes back, such as on
        // return from BizCardPkgeActivity.
        super.onResume();
        handMsg = true;
    }
}

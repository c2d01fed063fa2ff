/*
 * Shows the details of a film order that holds locked seats, counts down the lock time, and sends
 * the user on to payment. initData reads the order id, requests the order, and on success stores
 * dataBean and calls initView, which fills the views and starts a one-second Timer. Each timer
 * tick posts a message to mHandler on the main thread, which refreshes the countdown and closes
 * the page at "0:0". The isConfirm flag ties the submit button to onDestroy: seats are released on
 * exit only if the user never went on to payment. A sticky recharge-success event also closes the
 * page.
 */
package com.evladex.ruixiang.homePage.activity.maoyan;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.lai.library.ButtonStyle;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.Utils.DateUtil;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MessageEvent;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.homePage.activity.recharge.RechargePayActivity;
import com.evladex.ruixiang.homePage.bean.OrderConfirmRsp;
import com.evladex.ruixiang.homePage.model.MaoyanModel;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 订单确认页
 */
public class OrderConfirmActivity extends BaseActivity {

    @BindView(R.id.tv_left_time)
    TextView leftTimeTv;
    @BindView(R.id.tv_name)
    TextView nameTv;
    @BindView(R.id.tv_date)
    TextView dateTv;
    @BindView(R.id.tv_theatre)
    TextView theatreTv;
    @BindView(R.id.tv_seat)
    TextView seatTv;
    @BindView(R.id.tv_price)
    TextView priceTv;
    @BindView(R.id.tv_fee)
    TextView feeTv;
    @BindView(R.id.tv_phone_num)
    TextView phoneNumTv;
    @BindView(R.id.bt_submit)
    ButtonStyle submitBtn;


    /**
     * Defaults to 0 when the intent carries no "film_order_id". It is used for the confirm
     * request, the payment intent and the unlock request alike.
     */
    private int filmOrderId;//电影订单号回执id
    private OrderConfirmRsp.DataBean dataBean;
    private MaoyanModel maoyanModel;
    private Timer mTimer;
    private TimerTask mTimerTask;

    /**
     * Set only by the submit button and never reset, so once the user has gone to payment, leaving
     * this page will not release the seats.
     */
    private boolean isConfirm;

    @Override
    protected int getLayoutId() {

        return R.layout.activity_movie_order_confirm;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText(getString(R.string.movie_order_confirm));
    }


    @Override
    protected void initData() {

        // Registered before any request and unregistered in onDestroy. Because the subscriber is
        // sticky, a recharge-success event already posted as sticky is delivered right away and
        // closes the page.
        EventBus.getDefault().register(this);
        filmOrderId = getIntent().getIntExtra("film_order_id", 0);
        maoyanModel = new MaoyanModel();

        maoyanModel.setDataResponseListener(new MyBaseModel.OnDataResponseListener() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, String response) {

                try {
                    // One listener serves both the order request and the seat-unlock request, so
                    // `what` picks the branch.
                    if (what == Constance.GET_ORDER_CONFIRM) {
                        OrderConfirmRsp orderConfirmRsp = JSON.parseObject(response, OrderConfirmRsp.class);
                        if (orderConfirmRsp != null && orderConfirmRsp.getData() != null) {
                            dataBean = orderConfirmRsp.getData();
                            // initView does nothing while dataBean is null, so this call, made
                            // after the data arrives, is the one that fills the views and starts
                            // the timer.
                            initView();
                        }
                    } else if (what == Constance.GET_SEAT_UNLOCK) {
                        ToastUtils.showShort("座位释放成功");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (what == Constance.GET_ORDER_CONFIRM) {
                        ToastUtils.showShort("订单信息加载失败");
                    }
                }
            }

            @Override
            public void onFailed(int what, String response) {

                // Any failed request shows the server's message, and only when that message is
                // non-empty.
                if (!TextUtils.isEmpty(response)) {
                    ToastUtils.showShort(response);
                }

            }

            @Override
            public void onFinish(int what) {

            }
        });

        maoyanModel.getOrderConfirm(filmOrderId);
    }

    @Override
    protected void initView() {

        if (dataBean != null) {
            nameTv.setText(dataBean.getFilmname());
            // Builds date, start time and show type, for example "<date> <start> (<typel>)", into
            // one line.
            dateTv.setText(dataBean.getDate() + " " + dataBean.getStart() + " (" + dataBean.getTypel() + ")");
            theatreTv.setText(dataBean.getCinemaname() + dataBean.getHallname());
            seatTv.setText(dataBean.getHaveseat());
            phoneNumTv.setText("手机号 " + dataBean.getMobile());
            // The sell price is divided by 100 here and again for the payment extra, so the label
            // and the amount sent to payment match.
            priceTv.setText(dataBean.getSellPrice() / 100 + "元");

            // The amount comes from priceTv's text, so the button always repeats the price label.
            // The nested small tags make it render smaller than "确认选座".
            String sb = "确认选座 <font><small><small>" + "还需支付：" + priceTv.getText().toString() + "</small></small></font>";
            submitBtn.setText(Html.fromHtml(sb));
            // Shows the countdown at once, because the timer's first tick comes only after one
            // second.
            leftTimeTv.setText(DateUtil.getDistanceTimes(dataBean.getEndtime()));
            startTimer();
        }

    }


    @OnClick({R.id.bt_submit})
    public void onViewClicked(View view) {

        Intent intent;
        switch (view.getId()) {
            case R.id.bt_submit:
                // Taps before the order has loaded do nothing, because the price and the id check
                // depend on dataBean.
                if (dataBean == null) {
                    break;
                }
                // Must be set before leaving, so that onDestroy, which runs if this page is later
                // finished, does not unlock seats that are being paid for.
                isConfirm = true;
                intent = new Intent(this, RechargePayActivity.class);
                intent.putExtra("order_price", "" + (dataBean.getSellPrice() / 100));
                intent.putExtra("film_order_id", filmOrderId);
                intent.putExtra("payment_type", 8);
                toActivity(intent);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {

        //在界面退出时，没有确认，就释放座位
        if (!isConfirm) {
            // The unlock result comes back through the same listener's GET_SEAT_UNLOCK branch.
            maoyanModel.getSeatUnlock(filmOrderId);
        }

        // The timer is stopped before super.onDestroy so that no further tick can post to the
        // handler for a destroyed page.
        stopTimer();
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }


    /**
     * Keeps an existing Timer but cancels any earlier task, so a second call to initView does not
     * leave two tasks ticking. The new task first runs after 1000 ms and then every 1000 ms on the
     * Timer's own thread. It only posts a message, because views may be touched only on the main
     * thread.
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
                    Message msg =
                            mHandler.obtainMessage();
                    msg.what = TIMER_5S;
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

    /**
     * The value only has to match the case label in mHandler.
     */
    private static final int TIMER_5S = 1;

    /**
     * Created together with the activity, so it is bound to the thread that creates the activity,
     * and handleMessage runs there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);

            switch (msg.what) {

                case TIMER_5S:

                    // The null check skips the update once the view fields have been cleared. The
                    // page closes only when DateUtil's output is exactly the string "0:0".
                    if (leftTimeTv != null) {
                        leftTimeTv.setText(DateUtil.getDistanceTimes(dataBean.getEndtime()));
                        if (leftTimeTv.getText().toString().equals("0:0")) {
                            ToastUtils.showShort("座位锁定时间已到，请重新下单");
                            finish();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Cancels both the Timer and the task and nulls them, so it does nothing when the timer never
     * started and can be called more than once.
     */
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
     * A recharge success closes this page, so the user does not come back to a countdown for an
     * order that is already paid.
     */
    @Subscribe(sticky = true)
    public void getMsgEvent(MessageEvent messageEvent) {

        if (messageEvent != null && messageEvent.getWhat() == Constance.MSG_RECHARGE_SUCCESS) {

            finish();
        }

    }
}

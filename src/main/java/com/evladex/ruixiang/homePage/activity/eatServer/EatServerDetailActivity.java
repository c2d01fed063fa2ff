/*
 * Shows one canteen card, loaded by the id passed in as "voucher_id", and lets the user delete,
 * unbind or recharge it, see its trade records or open its payment code. initData attaches the
 * shared response listener to a CanteenModel, registers with EventBus and requests the card
 * detail. When the detail arrives, the listener stores cardBean and calls initView to fill the
 * views. Unbind or delete success closes the screen, and a sticky recharge-success event fetches
 * the detail again. EventBus registration in initData is paired with the unregister in onDestroy.
 */
package com.evladex.ruixiang.homePage.activity.eatServer;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MessageEvent;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.homePage.bean.VoucherCardBean;
import com.evladex.ruixiang.homePage.model.CanteenModel;
import com.evladex.ruixiang.widget.GlideRoundTransform;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EatServerDetailActivity extends BaseActivity {

    @BindView(R.id.iv_picture)
    ImageView bgIv;
    @BindView(R.id.iv_pic)
    CircleImageView ivPic;
    @BindView(R.id.tv_cardname)
    TextView tvCardname;
    @BindView(R.id.tv_cardnum)
    TextView tvCardnum;
    @BindView(R.id.tv_balanceNum)
    TextView tvBalanceNum;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_dealrecord)
    TextView tvDealrecord;
    @BindView(R.id.tv_cardtype)
    TextView tvCardtype;
    /**
     * Card id sent with every request; 0 when the starting intent carries no "voucher_id".
     */
    private int voucherId;
    private CanteenModel canteenModel;
    /**
     * Stays null until a detail response parses; the recharge and payment-code clicks and initView
     * all check it first.
     */
    private VoucherCardBean.DataBean.CardBean cardBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_eat_server_detail;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText("就餐服务详情");
    }

    @Override
    protected void initData() {
        voucherId = getIntent().getIntExtra("voucher_id", 0);
        canteenModel = new CanteenModel();
        // The listener must be attached before getCanteenCardDetail so the request's start,
        // success and finish reach this screen.
        canteenModel.setDataResponseListener(responseListener);
        // Because the subscriber is sticky, a recharge-success event posted before this point is
        // delivered here and triggers a second detail request.
        EventBus.getDefault().register(this);
        canteenModel.getCanteenCardDetail(voucherId);
    }

    @Override
    protected void initView() {
        // Before the detail arrives cardBean is null, so nothing is filled in.
        if (cardBean != null) {
            tvCardnum.setText(cardBean.getNo());
            // An imgshow of 1 picks one background and any other value picks the other; both are
            // drawn with the same rounded-corner transform.
            if ((cardBean.getImgshow() == 1)) {
                Glide.with(this).load("http://cdn.example/images/voucherlisthsd.png")
                        .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(this, 5))).into(bgIv);
            } else {
                Glide.with(this).load("http://cdn.example/images/voucherlisthsdn.png")
                        .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(this, 5))).into(bgIv);
            }
            // Only an exact zero balance is grey, e.g. 0.0 is grey and 12.5 is blue.
            if (cardBean.getBalance() == 0.00) {
                tvBalanceNum.setTextColor(getResources().getColor(R.color.color_a3a2a2));
            } else {
                tvBalanceNum.setTextColor(getResources().getColor(R.color.color_508cfd));
            }
            // Appending "" turns the number into its string form, e.g. 12.5 becomes "12.5".
            tvBalanceNum.setText(cardBean.getBalance() + "");
        }
    }

    @OnClick({R.id.tv_recharge_vipcard, R.id.tv_dealrecord, R.id.tv_delete,R.id.tv_recharge,R.id.tv_unbind,R.id.tv_paycode, 2131231468})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_delete:
                // Delete and unbind need only voucherId, so they work even before the detail has
                // loaded.
                canteenModel.deleteCanteenCard(voucherId);
                break;
            case R.id.tv_recharge:
            case R.id.tv_recharge_vipcard:
                // Recharge needs the loaded card's id, so a tap before the detail arrives is
                // ignored.
                if (cardBean == null) {
                    break;
                }
                Intent intent1 = new Intent(this, OnlineRechargeActivity.class);
                // OnlineRechargeActivity gets the card's id under "card_num", not voucherId.
                intent1.putExtra("card_num", cardBean.getId());
                if (view.getId() == R.id.tv_recharge) {//饭卡
                    intent1.putExtra("rechargeType", 0);
                } else {//会员卡
                    intent1.putExtra("rechargeType", 1);
                }
                toActivity(intent1);
                break;
            case R.id.tv_unbind:
                canteenModel.unbindCard(voucherId);
                break;
            case R.id.tv_dealrecord:
                Intent intent = new Intent(this, CanteenTradingRecordActivity.class);
                intent.putExtra("voucher_id", voucherId);
                toActivity(intent);
                break;
            case R.id.tv_paycode:
                Intent intentp = new Intent(this, CanteenPaymentCodeActivity.class);
                // Without a loaded card, the payment-code screen opens with no card number extra.
                if (cardBean!=null)
                intentp.putExtra("com.ruixiang.pcardnum", cardBean.getOriginal_no());
                toActivity(intentp);
                break;
        }
    }

    @Subscribe(sticky = true)
    public void getMsgEvent(MessageEvent event) {
        // Only the recharge-success message reloads the card; other messages are ignored.
        if (event != null) {
            if (event.getWhat() == Constance.MSG_RECHARGE_SUCCESS) {
                canteenModel.getCanteenCardDetail(voucherId);
            }
        }
    }

    /**
     * One listener serves the detail, unbind and delete requests, told apart by the what code.
     */
    private MyBaseModel.OnDataResponseListener responseListener = new MyBaseModel.OnDataResponseListener() {
        @Override
        public void onStart(int what) {
            showLoading();
        }

        @Override
        public void onSucceed(int what, String response) {
            if (what == Constance.GET_CANTEEN_CARD_DETAIL) {
                VoucherCardBean voucherCardBean = JSON.parseObject(response, VoucherCardBean.class);
                // If parsing gives no data, cardBean keeps its earlier value and initView redraws
                // that, or nothing if it is still null.
                if (voucherCardBean != null && voucherCardBean.getData() != null) {
                    cardBean = voucherCardBean.getData().getCard();
                }
                initView();
            } else if (what == Constance.GET_UNBIND_CANTEEN_CARD) {
                ToastUtils.showShort("解绑成功");
                // The card is no longer this user's after unbind, so the screen closes instead of
                // showing it.
                finish();
            } else if (what == Constance.DELETE_CANTEEN_CARD) {
                ToastUtils.showShort("删除成功");
                finish();
            }
        }

        @Override
        public void onFailed(int what, String response) {
            // A failure only shows a non-empty message and leaves the screen as it was.
            if (!TextUtils.isEmpty(response)) {
                ToastUtils.showShort(response);
            }
        }

        @Override
        public void onFinish(int what) {
            dismisLoading();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}

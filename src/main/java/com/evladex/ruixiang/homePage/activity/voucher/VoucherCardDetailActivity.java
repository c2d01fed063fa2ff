/*
 * Shows one voucher card and lets the user open its trade records or delete it. `initData` reads
 * the voucher id and hooks the shared `responseListener` to a `VoucherModel`. It then requests the
 * card detail. The listener tells replies apart by their `what` code. A detail reply stores the
 * card and runs `initView`, which picks the type label and background image from the card type and
 * balance, then colours and prints the balance. A delete reply shows a toast, posts a refresh
 * message on EventBus and closes the page. A failed call of either kind only shows the server's
 * message. `onViewClicked` reuses the same id for the trade record page and for the delete call.
 */
package com.evladex.ruixiang.homePage.activity.voucher;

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
import com.evladex.ruixiang.homePage.model.VoucherModel;
import com.evladex.ruixiang.widget.GlideRoundTransform;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

/**
 * 提货凭证详情
 */
public class VoucherCardDetailActivity extends BaseActivity {
    @BindView(R.id.iv_picture)
    ImageView bgIv;
    @BindView(R.id.iv_pic)
    CircleImageView ivPic;
    @BindView(R.id.tv_cardname)
    TextView tvCardname;
    @BindView(R.id.tv_cardtype)
    TextView tvCardtype;
    @BindView(R.id.tv_cardnum)
    TextView tvCardnum;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_balanceNum)
    TextView tvBalanceNum;
    @BindView(R.id.tv_dealrecord)
    TextView tvDealrecord;
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    /**
     * From the "voucher_id" extra, defaulting to 0. The same value drives the detail request, the
     * trade record page and the delete call.
     */
    private int voucherId;
    /**
     * Null until a detail reply carries a card; while null, `initView` changes nothing.
     */
    private VoucherCardBean.DataBean.CardBean cardBean;

    /**
     * Created in `initData`, so the delete click relies on `initData` having run first.
     */
    private VoucherModel voucherModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_voucher_card_detail;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText(R.string.voucher_card_detail);
    }

    @Override
    protected void initData() {
        voucherId = getIntent().getIntExtra("voucher_id", 0);

        voucherModel = new VoucherModel();
        // `responseListener` is a field initialised during construction, so it is already non-null
        // when registered here.
        voucherModel.setDataResponseListener(responseListener);
        // The same listener will also receive the delete reply later, which is why it switches on
        // `what`.
        voucherModel.getVoucherDetail(voucherId);
    }

    @Override
    protected void initView() {
        if (cardBean != null) {
            tvCardnum.setText(cardBean.getNo());
            // Types 1 to 7 each set a label and a background. Any other type leaves both
            // untouched, and only the balance below is updated.
            switch (cardBean.getType()) {
                case 1://节日凭证
                    tvCardtype.setText("工会节日慰问品提货凭证");
                    // In every case a zero balance loads the first URL and any other balance the
                    // second. Each image is passed through `GlideRoundTransform` with 5 and loaded
                    // into `bgIv`.
                    if (cardBean.getBalance() == 0) {
                        Glide.with(VoucherCardDetailActivity.this).load("http://cdn.example/images/rxwxsp/image/voucherlistjrdn.png").apply(RequestOptions.bitmapTransform(new GlideRoundTransform(this, 5))).into(bgIv);
                    } else {
                        Glide.with(VoucherCardDetailActivity.this).load("http://cdn.example/images/rxwxsp/image/voucherlistjrd.png").apply(RequestOptions.bitmapTransform(new GlideRoundTransform(this, 5))).into(bgIv);
                    }
                    break;
                case 2://图书
                    tvCardtype.setText("工会图书提货凭证");
                    if (cardBean.getBalance() == 0) {
                        Glide.with(VoucherCardDetailActivity.this).load("http://cdn.example/images/rxwxsp/image/voucherlisttsdn.png").apply(RequestOptions.bitmapTransform(new GlideRoundTransform(this, 5))).into(bgIv);
                    } else {
                        Glide.with(VoucherCardDetailActivity.this).load("http://cdn.example/images/rxwxsp/image/voucherlisttsd.png").apply(RequestOptions.bitmapTransform(new GlideRoundTransform(this, 5))).into(bgIv);
                    }
                    break;
                case 3://送温暖服务
                    tvCardtype.setText("工会送温暖服务凭证");
                    if (cardBean.getBalance() == 0) {
                        Glide.with(VoucherCardDetailActivity.this).load("http://cdn.example/images/rxwxsp/image/voucherlistfwdn.png").apply(RequestOptions.bitmapTransform(new GlideRoundTransform(this, 5))).into(bgIv);
                    } else {
                        Glide.with(VoucherCardDetailActivity.this).load("http://cdn.example/images/rxwxsp/image/voucherlistfwd.png").apply(RequestOptions.bitmapTransform(new GlideRoundTransform(this, 5))).into(bgIv);
                    }
                    break;
                case 4://旅游
                    tvCardtype.setText("工会关爱旅游服务");
                    if (cardBean.getBalance() == 0) {
                        Glide.with(VoucherCardDetailActivity.this).load("http://cdn.example/images/rxwxsp/image/voucherlistlydn.png").apply(RequestOptions.bitmapTransform(new GlideRoundTransform(this, 5))).into(bgIv);
                    } else {
                        Glide.with(VoucherCardDetailActivity.this).load("http://cdn.example/images/rxwxsp/image/voucherlistlyd.png").apply(RequestOptions.bitmapTransform(new GlideRoundTransform(this, 5))).into(bgIv);
                    }
                    break;
                case 5://伙食补助
                    tvCardtype.setText("工会伙食补助");
                    if (cardBean.getBalance() == 0) {
                        Glide.with(VoucherCardDetailActivity.this).load("http://cdn.example/images/rxwxsp/image/voucherlisthsdn.png").apply(RequestOptions.bitmapTransform(new GlideRoundTransform(this, 5))).into(bgIv);
                    } else {
                        Glide.with(VoucherCardDetailActivity.this).load("http://cdn.example/images/rxwxsp/image/voucherlisthsd.png").apply(RequestOptions.bitmapTransform(new GlideRoundTransform(this, 5))).into(bgIv);
                    }
                    break;
                case 6://观影
                    tvCardtype.setText("工会观影券");
                    if (cardBean.getBalance() == 0) {
                        Glide.with(VoucherCardDetailActivity.this).load("http://cdn.example/images/rxwxsp/image/voucherlistdydn.png").apply(RequestOptions.bitmapTransform(new GlideRoundTransform(this, 5))).into(bgIv);
                    } else {
                        Glide.with(VoucherCardDetailActivity.this).load("http://cdn.example/images/rxwxsp/image/voucherlistdyd.png").apply(RequestOptions.bitmapTransform(new GlideRoundTransform(this, 5))).into(bgIv);
                    }
                    break;
                case 7://蛋糕
                    tvCardtype.setText("工会蛋糕提货券");
                    if (cardBean.getBalance() == 0) {
                        Glide.with(VoucherCardDetailActivity.this).load("http://cdn.example/images/rxwxsp/image/voucherlistdgdn.png").apply(RequestOptions.bitmapTransform(new GlideRoundTransform(this, 5))).into(bgIv);
                    } else {
                        Glide.with(VoucherCardDetailActivity.this).load("http://cdn.example/images/rxwxsp/image/voucherlistdgd.png").apply(RequestOptions.bitmapTransform(new GlideRoundTransform(this, 5))).into(bgIv);
                    }
                    break;
            }
            // This uses the same zero test as the background choice: 0 uses `color_a3a2a2`,
            // anything else `color_508cfd`.
            if (cardBean.getBalance() == 0) {
                tvBalanceNum.setTextColor(getResources().getColor(R.color.color_a3a2a2));
            } else {
                tvBalanceNum.setTextColor(getResources().getColor(R.color.color_508cfd));
            }
            // Prepending "" turns the balance into its text form, e.g. a balance of 50 shows "50".
            tvBalanceNum.setText("" + cardBean.getBalance());
        }
    }

    /**
     * One listener serves both the detail request and the delete request, telling them apart by
     * the `what` code.
     */
    private MyBaseModel.OnDataResponseListener responseListener = new MyBaseModel.OnDataResponseListener() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, String response) {
            if (what == Constance.GET_VOUCHER_DETAIL) {
                VoucherCardBean voucherCardBean = JSON.parseObject(response, VoucherCardBean.class);
                // Both the wrapper and its data are checked, so a reply without data keeps the
                // previous `cardBean`, null on first load.
                if (voucherCardBean != null && voucherCardBean.getData() != null) {
                    cardBean = voucherCardBean.getData().getCard();
                }
                // Called even when no card was parsed; `initView`'s null check then leaves the
                // views as they were.
                initView();
            } else if (what == Constance.DELETE_VOUCHER_CARD) {
                ToastUtils.showShort("删除成功");
                // Posted before `finish`, so subscribers listening for `MSG_REFRESH_VOUCHER_LIST`
                // can reload now that this card is gone.
                EventBus.getDefault().post(new MessageEvent(Constance.MSG_REFRESH_VOUCHER_LIST));
                finish();
            }
        }

        @Override
        public void onFailed(int what, String response) {
            // Null or empty failure messages are dropped silently, for both the detail and the
            // delete request.
            if (!TextUtils.isEmpty(response)) {
                ToastUtils.showShort(response);
            }
        }

        @Override
        public void onFinish(int what) {
        }
    };

    @OnClick({R.id.tv_balance, R.id.tv_dealrecord, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_dealrecord:
                //交易记录
                Intent intent = new Intent(this, VoucherTradingRecordActivity.class);
                // Passes the id under the same "voucher_id" key this activity itself reads.
                intent.putExtra("voucher_id", voucherId);
                toActivity(intent);
                break;
            case R.id.tv_delete:
                //删除提货凭证
                voucherModel.deleteVoucherCard(voucherId);
                break;
        }
    }
}

/*
 * Shows one black-gold card and offers its trade records, deletion and gifting to a friend.
 * initData loads the card by the "id" intent extra and stores the card's own id (cardId) and its
 * gifting flag (is_giving) from the reply. The record and gift actions check these fields, so they
 * do nothing until that load succeeds. Deletion goes through a confirmation dialog and, when it
 * succeeds, flags MyCardPkgFragment for a refresh and closes the screen. A gift starts through
 * WxOpenPlatformMode, and a later EventBus message with what equal to 99 sends the giveBgcard
 * request.
 */
package com.evladex.ruixiang.personal.activity.mycardpkg;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.RXApplication;
import com.evladex.ruixiang.Utils.AlertDialogUtil;
import com.evladex.ruixiang.Utils.DeviceUtil;
import com.evladex.ruixiang.Utils.WxOpenPlatformMode;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MessageEvent;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.personal.activity.mycardpkg.bean.BaseInfo;
import com.evladex.ruixiang.personal.activity.mycardpkg.bean.BgCardDetailInfo;
import com.evladex.ruixiang.personal.activity.mycardpkg.fragment.MyCardPkgFragment;
import com.evladex.ruixiang.personal.activity.mycardpkg.model.BgCardPkgModel;
import com.evladex.ruixiang.widget.GlideRoundTransform;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BgCardDetailActivity extends BaseActivity {
    private BgCardPkgModel cardPkgModel;
    @BindView(R.id.iv_pic)
    CircleImageView ivPic;
    @BindView(R.id.tv_cardname)
    TextView tvCardname;
    @BindView(R.id.tv_cardnum)
    TextView tvCardnum;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_cardtype)
    TextView tvCardtype;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_balanceNum)
    TextView tvBalanceNum;
    @BindView(R.id.tv_dealrecord)
    TextView tvDealrecord;
    @BindView(R.id.rl_text)
    LinearLayout rlText;
    @BindView(R.id.iv_card_pic)
    ImageView ivCardPic;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_givetofriend)
    TextView tvGivetofriend;
    /**
     * Intent id used both to fetch and to delete the card; the record and gift requests use cardId
     * from the response instead.
     */
    private int id;
    /**
     * Stays -1 until a detail response with code 0 arrives; the record tap, the gift tap and the
     * what-99 event all check it.
     */
    private int cardId = -1;
    /**
     * A value of 1 blocks both the gift tap and the what-99 event; it is 0 until the card loads.
     */
    private int is_giving;
    /**
     * Kept in a field so the YES and NO listeners can dismiss the dialog they belong to.
     */
    private AlertDialog deleteDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bizcard_detail;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText("黑金卡详情");
    }

    @Override
    protected void initView() {
        // Registration pairs with the unregister in onDestroy; an event that arrives before the
        // card loads finds cardId at -1 and sends nothing.
        EventBus.getDefault().register(this);
        cardPkgModel = new BgCardPkgModel();
    }

    @Override
    protected void initData() {
        id = getIntent().getIntExtra("id", -1);
        if (id != -1) {
            // The id is sent as a string by appending an empty string.
            cardPkgModel.getBgCardDetail(cancelsign, id + "", new MyBaseModel.OnDataResponseListener() {
                @Override
                public void onStart(int what) {

                }

                @Override
                public void onSucceed(int what, String response) {
                    BgCardDetailInfo bgCardDetailInfo = JSON.parseObject(response, BgCardDetailInfo.class);
                    if (bgCardDetailInfo.getCode() == 0) {
                        BgCardDetailInfo.DataBean.CardBean card = bgCardDetailInfo.getData().getCard();
                        tvCardnum.setText(card.getNo());
                        tvCardname.setText("瑞祥黑金卡");
                        tvCardtype.setText("黑金卡");
                        // A zero balance is drawn in color_a3a2a2 and any other balance in
                        // color_508cfd.
                        if(card.getBalance()==0.00){
                            tvBalanceNum.setTextColor(getResources().getColor(R.color.color_a3a2a2));
                        }else {
                            tvBalanceNum.setTextColor(getResources().getColor(R.color.color_508cfd));
                        }
                        tvBalanceNum.setText(card.getBalance() + "");
                        // These two values enable the record and gift actions that follow.
                        cardId = card.getId();
                        is_giving = card.getIs_giving();
                        // A fixed remote card image is loaded with corners rounded by
                        // GlideRoundTransform at radius 5.
                        Glide.with(BgCardDetailActivity.this).load("http://assets.example/images/blackdetail.png")
                                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(BgCardDetailActivity.this, 5)))
                                .into(ivCardPic);
                    } else {
                        // On a non-zero code the server message is shown and cardId stays -1, so
                        // the later actions remain disabled.
                        ToastUtils.showShort(bgCardDetailInfo.getMsg());
                    }
                }

                @Override
                public void onFailed(int what, String response) {

                }

                @Override
                public void onFinish(int what) {

                }
            });
        }

    }

    @OnClick({R.id.tv_dealrecord, R.id.tv_delete, R.id.tv_givetofriend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_dealrecord:
                // A tap before the card has loaded is ignored.
                if (cardId != -1) {
                    Intent intent = new Intent(this, BgCardTradingRecordActivity.class);
                    intent.putExtra("cardid", cardId);
                    toActivity(intent);
                }
                break;
            case R.id.tv_delete:
                showResultWindow();
                break;
            case R.id.tv_givetofriend:
                if(is_giving == 1){
                    ToastUtils.showShort("卡片正在转赠中");
                    // This break leaves the switch early, so a card already being gifted never
                    // reaches the gift call.
                    break;
                }
                // A gift needs a stored VIPID, a non-empty VIPNAME (isEmpty covers null and "")
                // and a loaded card; if any is missing, the tap does nothing.
                SPUtils spUtils = SPUtils.getInstance();
                int vipid = spUtils.getInt("VIPID", -1);
                String vipname = spUtils.getString("VIPNAME");
                if (vipid != -1 && !TextUtils.isEmpty(vipname)&&cardId!=-1) {
                    WxOpenPlatformMode wxOpenPlatformMode = WxOpenPlatformMode.getInstance(RXApplication.getIwxapi(this));
                    wxOpenPlatformMode.giveBgCard(vipid, cardId, vipname);
                }
                break;
        }
    }

    private void showResultWindow() {
        AlertDialogUtil alertDialogUtil = new AlertDialogUtil(this);
        AlertDialogUtil.Builder builder = alertDialogUtil.createBuilder(R.layout.window_confirm_alert);
        // The dialog is shown with the negative pixel value of 18 dp as its offset, on this
        // device's density.
        deleteDialog = builder.showAndsetGraty(-1 * DeviceUtil.px_dpToppx(this, 18));

        builder.setClick(R.id.btn_YES, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the request, so it goes away whatever the result.
                AlertDialogUtil.dismiss(deleteDialog);
                if(id!=-1){
                    cardPkgModel.deleteBgCard(cancelsign, id + "", new MyBaseModel.OnDataResponseListener() {
                        @Override
                        public void onStart(int what) {

                        }

                        @Override
                        public void onSucceed(int what, String response) {
                            BaseInfo baseInfo = JSON.parseObject(response, BaseInfo.class);
                            if(baseInfo.getCode()==0){
                                ToastUtils.showShort("删除成功!");
                                // The flag is set before finish so the card list knows to reload
                                // when it is seen again.
                                MyCardPkgFragment.bgCardNeedRefeash = true;
                                finish();
                            }else {
                                ToastUtils.showShort(baseInfo.getMsg());
                            }
                        }

                        @Override
                        public void onFailed(int what, String response) {

                        }

                        @Override
                        public void onFinish(int what) {

                        }
                    });
                }
            }
        });
        builder.setClick(R.id.btn_NO, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialogUtil.dismiss(deleteDialog);
            }
        });
    }

    @Subscribe
    public void getEventMsg(MessageEvent messageEvent) {
        // Only what 99 acts here, and the is_giving check repeats the guard from the gift tap.
        if (messageEvent.getWhat() == 99) {
            if(is_giving == 1){
                return;
            }
            if(cardId!=-1){
                cardPkgModel.giveBgcard(cancelsign, cardId, new MyBaseModel.OnDataResponseListener() {
                    @Override
                    public void onStart(int what) {

                    }

                    @Override
                    public void onSucceed(int what, String response) {
                        BaseInfo baseInfo = JSON.parseObject(response, BaseInfo.class);
                        // A successful reply shows nothing; only a non-zero code shows the server
                        // message.
                        if(baseInfo.getCode()!=0){
                            ToastUtils.showShort(baseInfo.getMsg());
                        }

                    }

                    @Override
                    public void onFailed(int what, String response) {

                    }

                    @Override
                    public void onFinish(int what) {

                    }
                });
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering keeps the bus from holding, and posting to, the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}

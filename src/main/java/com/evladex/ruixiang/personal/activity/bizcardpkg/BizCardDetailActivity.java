/*
 * Shows one business card, identified by the id intent extra, and lets the user delete it, give it
 * to a friend or open its trading records. All server calls go through one BizCardPkgModel whose
 * listener branches on the request code: the detail reply fills the views, a delete reply sets the
 * list screens' static refresh flags and finishes, and a give reply reports errors. Giving runs in
 * two steps: the click starts WxOpenPlatformMode's giveBizCard, and a later EventBus MessageEvent
 * with what 99 sends the model's give request. The activity registers on EventBus in initView and
 * unregisters in onDestroy.
 */
package com.evladex.ruixiang.personal.activity.bizcardpkg;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.RXApplication;
import com.evladex.ruixiang.Utils.AlertDialogUtil;
import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.Utils.DeviceUtil;
import com.evladex.ruixiang.Utils.WxOpenPlatformMode;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MessageEvent;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.personal.activity.mycardpkg.bean.BaseInfo;
import com.evladex.ruixiang.personal.activity.mycardpkg.fragment.MyCardPkgFragment;
import com.evladex.ruixiang.personal.bean.BizCardPkgInfo;
import com.evladex.ruixiang.personal.model.BizCardPkgModel;
import com.evladex.ruixiang.personal.model.po.BizCardPkgDetailPO;
import com.evladex.ruixiang.widget.GlideRoundTransform;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BizCardDetailActivity extends BaseActivity {

    @BindView(R.id.iv_pic)
    CircleImageView ivPic;
    @BindView(R.id.tv_cardname)
    TextView tvCardname;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_balanceNum)
    TextView tvBalanceNum;
    @BindView(R.id.tv_cardnum)
    TextView tvCardnum;
    @BindView(R.id.tv_cardtype)
    TextView tvCardtype;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_dealrecord)
    TextView tvDealrecord;
    @BindView(R.id.iv_card_pic)
    ImageView tvCardBgPic;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_givetofriend)
    TextView tvGivetofriend;
    /**
     * Created once in initData together with its listener; the click, dialog and event handlers
     * call into it.
     */
    private BizCardPkgModel bizCardPkgModel;
    /**
     * Stays -1 when no id extra was given; the give click and event handlers do nothing while it
     * is -1.
     */
    private int cardId = -1;
    /**
     * Copied from the detail reply; 1 blocks giving, and it stays 0 until that reply arrives.
     */
    private int is_giving;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bizcard_detail;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText(R.string.bizcard_detail);
    }

    @Override
    protected void initData() {
        cardId = getIntent().getIntExtra("id", -1);
        // The null check makes listener setup and the detail request happen once per activity
        // instance.
        if (bizCardPkgModel == null) {
            bizCardPkgModel = new BizCardPkgModel();
            bizCardPkgModel.setDataResponseListener(new MyBaseModel.OnDataResponseListener() {
                @Override
                public void onStart(int what) {

                }

                @Override
                public void onSucceed(int what, String response) {
                    // Only a parsed reply with code 0 and non-null data updates the screen; other
                    // replies leave the views as laid out.
                    if (what == Constance.BUSINESS_CARD_DETAIL) {
                        if (response != null) {
                            // Parsed with fastjson into BizCardPkgDetailPO; the card sits under
                            // data.card.
                            BizCardPkgDetailPO resulte = JSONObject.parseObject(response, BizCardPkgDetailPO.class);
                            if (resulte != null && resulte.getCode() == 0) {
                                if (resulte.getData() != null) {
                                    refreshData(resulte.getData().getCard());
                                }
                            }
                        }
                    }

                    // Setting both static flags tells the list screens to reload;
                    // BizCardPkgeActivity checks its flag in onResume.
                    if (what == Constance.BUSINESS_CARD_DELETE) {
                        BaseInfo baseInfo = JSON.parseObject(response, BaseInfo.class);
                        if (baseInfo.getCode() == 0) {
                            Toast.makeText(BizCardDetailActivity.this, "删除成功", Toast.LENGTH_LONG).show();
                            BizCardPkgeActivity.needRefeash = true;
                            MyCardPkgFragment.bizCardNeedRefeash = true;
                            finish();
                        } else {
                            ToastUtils.showShort(baseInfo.getMsg());
                        }
                    }

                    // A successful give reply is silent; only a nonzero code shows the server's
                    // message.
                    if (what == Constance.BUSINESS_CARD_GIVE) {
                        BaseInfo baseInfo = JSON.parseObject(response, BaseInfo.class);
                        if (baseInfo.getCode() != 0) {
                            ToastUtils.showShort(baseInfo.getMsg());
                        }
                    }
                }

                // Failures of every request are ignored, so a failed detail load leaves the screen
                // unfilled.
                @Override
                public void onFailed(int what, String response) {

                }

                @Override
                public void onFinish(int what) {

                }
            });
            bizCardPkgModel.getCardDetail(cardId);
        }
    }

    @Override
    protected void initView() {

        // Paired with the unregister in onDestroy; without it getMsg would never receive the give
        // event.
        EventBus.getDefault().register(this);
    }

    @OnClick({R.id.tv_delete, R.id.tv_givetofriend, R.id.tv_balance, R.id.tv_dealrecord})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_delete:
                showResultWindow();
                break;
            case R.id.tv_givetofriend:
                // The user's id and name come from SPUtils keys VIPID and VIPNAME; if either, or
                // the card id, is missing, the click does nothing.
                if (is_giving != 1) {
                    SPUtils instance = SPUtils.getInstance();
                    int id = instance.getInt("VIPID", -1);
                    String name = instance.getString("VIPNAME");
                    if (id != -1 && !TextUtils.isEmpty(name) && cardId != -1) {
                        // This only starts the gift; the server request is sent from getMsg when
                        // the matching event arrives.
                        WxOpenPlatformMode.getInstance(RXApplication.getIwxapi(this)).giveBizCard(id, cardId, name);
                    }
                } else {
                    ToastUtils.showShort("卡片正在转赠中");
                }

                break;
            // Balance and record taps both open the trading record screen, passing the card id
            // under the cardId key.
            case R.id.tv_balance:
            case R.id.tv_dealrecord:
                Intent intentTo = new Intent(this, BizCardTradingRecordActivity.class);
                intentTo.putExtra("cardId", cardId);
                ActivityUtils.startActivity(intentTo);

                break;
        }
    }

    /**
     * Asks for confirmation; YES dismisses the dialog and sends the delete request, whose reply is
     * handled in the BUSINESS_CARD_DELETE branch, while NO only dismisses it.
     */
    private void showResultWindow() {
        AlertDialogUtil.Builder builder = new AlertDialogUtil(this).createBuilder(R.layout.window_confirm_alert);
        final AlertDialog dialog = builder.showAndsetGraty(-DeviceUtil.px_dpToppx(this, 18));
        builder.setClick(R.id.btn_YES, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialogUtil.dismiss(dialog);
                bizCardPkgModel.deleteCard(cardId);
            }
        });

        builder.setClick(R.id.btn_NO, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialogUtil.dismiss(dialog);
            }
        });

    }

    private void refreshData(BizCardPkgInfo info) {
        if (info != null) {
            is_giving = info.getIs_giving();
            tvCardnum.setText(info.getNo());
            // A zero balance uses color_a3a2a2 and any other value color_508cfd; e.g. 0 shows "0"
            // in the first, 25 shows "25" in the second.
            if (info.getBalance() == 0) {
                tvBalanceNum.setTextColor(getResources().getColor(R.color.color_a3a2a2));
            } else {
                tvBalanceNum.setTextColor(getResources().getColor(R.color.color_508cfd));
            }
            tvBalanceNum.setText("" + info.getBalance());

            String url;
            int imgshow = info.getImgshow();
            // Card type picks the label and background: type 1 uses the alternative image only
            // when imgshow is 2, type 2 only when imgshow is 4; other types leave label and image
            // untouched.
            if (info.getType() == 1) {
                tvCardtype.setText("联名卡");
                url = "http://resources.example";

                if (imgshow == 2) {
                    url += "/images/rxwxsp/image/businesslistjmdn1.jpg";
                } else {
                    url += "/images/rxwxsp/image/businesslistjmd.png";
                }
                Glide.with(this)
                        .load(url)
                        .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(this, 5)))
                        .into(tvCardBgPic);
            }
            if (info.getType() == 2) {
                tvCardtype.setText("不记名卡");
                url = "http://resources.example";
                if (imgshow == 4) {
                    url += "/images/rxwxsp/image/businesslistbjmdn.png";
                } else {
                    url += "/images/rxwxsp/image/businesslistbjmd.png";
                }
                Glide.with(this)
                        .load(url)
                        .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(this, 5)))
                        .into(tvCardBgPic);
            }
        }
    }

    /**
     * Builds a receive-card dialog from window_receive_bizcard; the refuse button dismisses it.
     */
    private void showreceiveCardWindow() {
        AlertDialogUtil.Builder builder = new AlertDialogUtil(this).createBuilder(R.layout.window_receive_bizcard);
        TextView tv_friendname = builder.getView(R.id.tv_friendname);
        TextView tv_bizcard_num = builder.getView(R.id.tv_bizcard_num);
        TextView tv_cardinfo = builder.getView(R.id.tv_cardinfo);
        builder.setClick(R.id.btn_accept, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        final AlertDialog receiveDialog = builder.setOutsideCancel().showAndsetGraty(-DeviceUtil.px_dpToppx(this, 37));
        builder.setClick(R.id.tv_refuse, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialogUtil.dismiss(receiveDialog);
            }
        });

    }

    @Subscribe
    public void getMsg(MessageEvent event) {
        // The give request goes out only for what 99, while the card is not already being given
        // and a card id is known.
        if (event.getWhat() == 99) {
            if (is_giving != 1) {
                if (cardId != -1) {
                    bizCardPkgModel.giveBizCard(cardId);
                }
            }
        }
    }
    @Override
    protected void onDestroy() {
        // Unregistering stops EventBus from delivering events to, and holding, a destroyed
        // activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}

/*
 * Shows the user's card summary and routes each tap on the screen to another screen. initData
 * attaches a response listener to CardMode and then requests the card info. A success with code 0
 * and non-null data stores the data in cardInfo, sets HAS_BGCARD and fills the number, balance,
 * score and coupon views through setData. Any other outcome leaves HAS_BGCARD false. The flag then
 * decides whether the card button opens the change or the bind screen, and whether the image tap
 * opens the number screen. Until a response arrives, the flag is false and cardInfo is null.
 */
package com.evladex.ruixiang.personal.activity.blackgoldcard;

import android.content.Intent;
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
import com.lai.library.ButtonStyle;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.RXApplication;
import com.evladex.ruixiang.Utils.WxOpenPlatformMode;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.homePage.activity.payment.PaymentCodeActivity;
import com.evladex.ruixiang.personal.activity.blackgoldcard.bean.CardInfo;
import com.evladex.ruixiang.personal.activity.blackgoldcard.model.CardMode;
import com.evladex.ruixiang.personal.activity.redpkg.RedPkgActivity;
import com.evladex.ruixiang.personal.activity.scoreshop.ScoreShopActivity;
import com.evladex.ruixiang.personal.activity.setting.SettingActivity;

public class BlackGoldCardActivity extends BaseActivity {


    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_bg_scan)
    TextView tvBgScan;
    @BindView(R.id.tv_bg_score_rolls)
    TextView tvBgScoreRolls;
    @BindView(R.id.tv_bg_score_shop)
    TextView tvBgScoreShop;
    @BindView(R.id.tv_bg_search)
    TextView tvBgSearch;
    @BindView(R.id.tv_bg_setting)
    TextView tvBgSetting;
    @BindView(R.id.tv_bg_sign)
    TextView tvBgSign;
    @BindView(R.id.tv_bg_redpacket)
    TextView tvBgRedpacket;
    @BindView(R.id.tv_bg_recharge)
    TextView tvBgRecharge;
    @BindView(R.id.tv_bg_help)
    TextView tvBgHelp;
    @BindView(R.id.btn_bindcard)
    ButtonStyle btnBindcard;
    @BindView(R.id.btn_recommend)
    ButtonStyle btnRecommend;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_card_num)
    TextView tvCardNum;
    @BindView(R.id.ll_balance)
    LinearLayout llBalance;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.ll_score)
    LinearLayout llScore;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.ll_discount)
    LinearLayout llDiscount;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;

    private SPUtils sp;
    /**
     * Holds the data from the last successful response and stays null until then; onViewClicked
     * checks it before reading the number for the recharge screen.
     */
    private CardInfo.DataBean cardInfo;
    /**
     * Starts false and becomes true only in onSucceed, when code is 0 and data is non-null.
     * setData can set it back to false when the card number is empty.
     */
    private boolean HAS_BGCARD = false;//是否绑定实体卡
    private CardMode mCardMode = new CardMode();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_blackgold;
    }


    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText(R.string.mine_card);
    }

    @Override
    protected void initData() {

        // The listener is attached before getCardInfo is called, so it is already in place for the
        // response.
        mCardMode.setDataResponseListener(new MyBaseModel.OnDataResponseListener() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, String response) {
                CardInfo data = JSON.parseObject(response, CardInfo.class);
                if(data.getCode() == 0){
                    cardInfo = data.getData();
                    if(cardInfo != null){
                        HAS_BGCARD = true;
                        // setData runs only on this path, so when no card data arrives the views
                        // keep their layout defaults.
                        setData();
                    }else {
                        HAS_BGCARD = false;
                    }
                }else {
                    HAS_BGCARD = false;
                }
            }

            @Override
            public void onFailed(int what, String response) {
                HAS_BGCARD = false;
            }

            @Override
            public void onFinish(int what) {

            }
        });

        mCardMode.getCardInfo();

    }


    @Override
    protected void initView() {
        sp = SPUtils.getInstance();
    }

    private void setData() {
        // An empty or null number leaves the number view unchanged and marks the card as unbound.
        // The balance, score and coupon count below are still written.
        String cardInfoNo = cardInfo.getNo();
       if(!TextUtils.isEmpty(cardInfoNo)){
           tvCardNum.setText(cardInfoNo);
       }else {
            HAS_BGCARD = false;
       }

        // Concatenation with an empty string turns each value into a String, so setText shows it
        // as text instead of taking a numeric argument as a resource id.
        tvBalance.setText(cardInfo.getBalance()+"");
        tvScore.setText(cardInfo.getScore()+"");
        tvDiscount.setText(cardInfo.getCouponNum()+"");

    }

    @OnClick({R.id.iv_img, R.id.tv_bg_scan, R.id.tv_bg_score_rolls, R.id.tv_bg_score_shop, R.id.tv_bg_search, R.id.tv_bg_setting, R.id.tv_bg_sign, R.id.tv_bg_redpacket, R.id.tv_bg_recharge, R.id.tv_bg_help, R.id.btn_bindcard,
            R.id.btn_recommend,R.id.ll_balance,R.id.ll_score,R.id.ll_discount})
    public void onViewClicked(View view) {
        // Taps read HAS_BGCARD and cardInfo as they stand at tap time. So if the card request has
        // not yet succeeded, the card button opens the bind screen and the image tap only shows a
        // toast.
        switch (view.getId()) {

            case R.id.btn_bindcard:
                chargeToActivity();//判断是否绑定实体卡
                break;
            case R.id.btn_recommend:
                WxOpenPlatformMode.getInstance(RXApplication.getIwxapi(BlackGoldCardActivity.this)).jumpTominiProgram("pages/bgc/recommend");
                break;
            case R.id.iv_img:
                if(HAS_BGCARD){
                    toActivity(BlackGoldCardNumberActivity.class);
                }else {
                    ToastUtils.showShort("还未绑定黑金卡!");
                }
                break;
            case R.id.tv_bg_scan:
                toActivity(PaymentCodeActivity.class);
                break;
            case R.id.tv_bg_score_rolls:
                WxOpenPlatformMode.getInstance(RXApplication.getIwxapi(BlackGoldCardActivity.this)).jumpTominiProgram("/pages/bgc/score_lottery");
                break;
            case R.id.tv_bg_score_shop:
                Intent intent = new Intent(this, ScoreShopActivity.class);
                intent.putExtra("TYPE", BaseActivity.TO_SCORE_SHOP);
                toActivity(intent);
                break;
            case R.id.tv_bg_search:
                toActivity(TransactionQueryActivity.class);
                break;
            case R.id.tv_bg_setting:
                toActivity(SettingActivity.class);
                break;
            case R.id.tv_bg_sign:
                toActivity(SignInActivity.class);
                break;
            case R.id.tv_bg_redpacket:
                toActivity(RedPkgActivity.class);
                break;
            case R.id.tv_bg_recharge:
                Intent intent1 = new Intent(this, OnlineRechargeActivity.class);
                // Sends a null card number when no card data has arrived, instead of reading from
                // a null cardInfo.
                intent1.putExtra("card_num", cardInfo != null ? cardInfo.getNo() : null);
                toActivity(intent1);
                break;
            case R.id.tv_bg_help:
                toActivity(BgCardHelpCenterActivity.class);
                break;
            case R.id.ll_balance:
                toActivity(BlackGoldCardBalanceActivity.class);
                break;
            case R.id.ll_score:
                toActivity(ScoreActivity.class);
                break;
            case R.id.ll_discount:
                toActivity(CouponActivity.class);
                break;
        }
    }

    /**
     * Chooses the change-card screen when the last card response set the flag, and the bind screen
     * in every other case.
     */
    private void chargeToActivity() {
        if (HAS_BGCARD) {
            toActivity(ChangeRealCardActivity.class);
        } else {
            toActivity(BindRealCardActivity.class);
        }

    }




}

/*
 * Runs the personal page of the points shop: it shows the score, the exchange-order count and the
 * service phone, and routes each button to its screen. init creates a ScoreModel, attaches a
 * listener and requests the score summary at once; on a code-0 reply freashInfo writes the values
 * on the UI thread. The service phone is kept only in tvKefuPhone, which freashInfo fills and
 * showCallWindow reads when the user agrees to call. Some clicks assume the host is a
 * ScoreShopActivity.
 */
package com.evladex.ruixiang.personal.fragment.scoreshop;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lai.library.ButtonStyle;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.RXApplication;
import com.evladex.ruixiang.Utils.WxOpenPlatformMode;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.BaseFragment;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.personal.activity.blackgoldcard.SignInActivity;
import com.evladex.ruixiang.personal.activity.blackgoldcard.model.po.ScoreModelPO;
import com.evladex.ruixiang.personal.activity.scoreshop.AddressActivity;
import com.evladex.ruixiang.personal.activity.scoreshop.ExchangeRecordActivity;
import com.evladex.ruixiang.personal.activity.scoreshop.ExchangeScoreActivity;
import com.evladex.ruixiang.personal.activity.scoreshop.ScoreDetailActivity;
import com.evladex.ruixiang.personal.activity.scoreshop.ScoreShopActivity;
import com.evladex.ruixiang.personal.activity.scoreshop.model.ScoreModel;

/**
 * 个人管理
 */
public class ScorePersonFragment extends BaseFragment {


    /**
     * Same text as the "TYPE" extra key written literally in the exchange intents below.
     */
    public static final String TYPE = "TYPE";
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.btn_score_shop)
    ButtonStyle btnScoreShop;
    @BindView(R.id.btn_score_rolls)
    ButtonStyle btnScoreRolls;
    @BindView(R.id.tv_excharge_to_shop)
    TextView tvExchargeToShop;
    @BindView(R.id.tv_excharge_to_bgcard)
    TextView tvExchargeToBgcard;
    @BindView(R.id.tv_score_detail)
    TextView tvScoreDetail;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_shop_money)
    TextView tvShopMoney;
    @BindView(R.id.tv_record_num)
    TextView tvRecordNum;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.btn_day_sign)
    ButtonStyle btnDaySign;
    @BindView(R.id.tv_exrecharge_record)
    TextView tvExrechargeRecord;
    /**
     * Not clickable; it holds the phone number that the tv_service dialog dials.
     */
    @BindView(R.id.tv_score_kefu_phone)
    TextView tvKefuPhone;

    private ScoreModel scoreModel;

    public static ScorePersonFragment newInstance() {
        ScorePersonFragment fragment = new ScorePersonFragment();
        return fragment;
    }


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_score_shop_person, container, false);
        return view;
    }

    @Override
    public void init() {

        // A new model and request are made on each call to init; freashInfo posts its work to the
        // UI thread, so the listener does not depend on which thread delivers the reply.
        scoreModel = new ScoreModel();
        scoreModel.setDataResponseListener(new MyBaseModel.OnDataResponseListener() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, String response) {
                if (response != null) {
                    ScoreModelPO resulte = JSONObject.parseObject(response, ScoreModelPO.class);
                    // Only code 0 with a non-null data object updates the views; failed or empty
                    // replies leave the last values in place.
                    if (resulte != null && resulte.getCode() == 0) {
                        ScoreModelPO.ScoreIndex scoreIndex = resulte.getData();
                        if (scoreIndex != null) {
                            freashInfo(scoreIndex);
                        }
                    }
                }
            }

            @Override
            public void onFailed(int what, String response) {

            }

            @Override
            public void onFinish(int what) {

            }
        });

        scoreModel.getMyScoreIndex();
    }

    @Override
    public void initView() {

    }


    @OnClick({R.id.btn_score_shop, R.id.btn_score_rolls, R.id.btn_day_sign, R.id.tv_excharge_to_bgcard, R.id.tv_excharge_to_shop, R.id.tv_exrecharge_record, R.id.tv_score_detail, R.id.tv_service, R.id.tv_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_score_shop:
                //去积分商城
                ScoreShopActivity activity = (ScoreShopActivity) getActivity();
                if (activity != null) {
                    activity.setBottomNavi(1);
                }
                break;
            case R.id.btn_score_rolls:
                //去抽奖
                WxOpenPlatformMode.getInstance(RXApplication.getIwxapi(getContext())).jumpTominiProgram("/pages/bgc/score_lottery");
                break;
            case R.id.btn_day_sign:
                //去签到
                toActivity(SignInActivity.class);

                break;
            case R.id.tv_excharge_to_bgcard:
                //兑换到黑金卡
                Intent intent2 = new Intent(getContext(), ExchangeScoreActivity.class);
                // Both exchange entries open ExchangeScoreActivity and differ only in the value of
                // the "TYPE" extra.
                intent2.putExtra("TYPE", BaseActivity.EXCHANGE_TO_BALANCE);
                toActivity(intent2);

                break;
            case R.id.tv_excharge_to_shop:
                //兑换到购物卡
                Intent intent = new Intent(getContext(), ExchangeScoreActivity.class);
                intent.putExtra("TYPE", BaseActivity.EXCHANGE_TO_SHOPCOIN);
                toActivity(intent);
                break;
            case R.id.tv_score_detail:
                toActivity(ScoreDetailActivity.class);
                break;
            case R.id.tv_service:
                //客服电话
                showCallWindow();
                break;
            case R.id.tv_address:
                toActivity(AddressActivity.class);
                break;
            case R.id.tv_exrecharge_record:
                toActivity(ExchangeRecordActivity.class);
                break;
        }
    }

    /**
     * Does nothing when the fragment is detached. The number is read from tvKefuPhone at the
     * moment "是" is pressed, so it reflects the latest reply, or whatever the view held before any
     * reply. Cancelling or pressing back closes the dialog without calling.
     */
    private void showCallWindow() {
        final ScoreShopActivity activity = (ScoreShopActivity) getActivity();
        if (activity != null) {

            new AlertDialog.Builder(activity)
                    .setMessage("是否拨打电话?")
                    .setPositiveButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            activity.callPhone(tvKefuPhone.getText().toString());
                        }
                    })
                    .setCancelable(true)
                    .show();

        }
    }

    /**
     * The null check covers a reply arriving after the fragment is detached; runOnUiThread moves
     * the view updates to the main thread.
     */
    private void freashInfo(final ScoreModelPO.ScoreIndex scoreIndex) {
        final android.app.Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Appending "" turns the value into a String, so setText takes it as text; an int
                // passed alone would be read as a resource id.
                tvScore.setText(scoreIndex.getScore() + "");
                tvRecordNum.setText(scoreIndex.getScoreOrderNum() + "");
                tvKefuPhone.setText(scoreIndex.getKfTel());
            }
        });
    }

}

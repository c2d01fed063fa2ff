/*
 * Exchanges points for either shop coins or card balance, the mode coming from the "TYPE" extra
 * with EXCHANGE_TO_SHOPCOIN as default. setmTitle sets the title, image, labels and hints for that
 * mode; initData creates one ScoreModel and requests the exchange info, whose reply fills in the
 * current score and, when a usable ratio arrives, the tip text. The enter button parses the typed
 * amount and submits it, and the submit reply or failure is shown in a dialog built by
 * showResultWindow. One listener serves both requests and tells them apart by the what code.
 */
package com.evladex.ruixiang.personal.activity.scoreshop;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lai.library.ButtonStyle;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.AlertDialogUtil;
import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.Utils.DeviceUtil;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.personal.activity.scoreshop.model.ScoreModel;
import com.evladex.ruixiang.personal.activity.scoreshop.model.po.ScoreExchangeBalancePO;
import com.evladex.ruixiang.personal.activity.scoreshop.model.po.ScoreExchangeBalanceSubmitPO;

public class ExchangeScoreActivity extends BaseActivity {

    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_excharge_name)
    TextView tvExchargeName;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.et_num)
    EditText etNum;
    /**
     * Exchange mode, set in setmTitle and read again by the reply handler and the click handler.
     */
    private int type;
    @BindView(R.id.tv_excharge_tip)
    TextView tvExchargeTip;
    @BindView(R.id.btn_enter)
    ButtonStyle btnEnter;
    /**
     * Created once in initData; onViewClicked submits through it, so it must exist before the
     * button can work.
     */
    private ScoreModel scoreModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_score_to_shopcoin;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        // The bound views are used here, so binding must be finished before setmTitle runs.
        type = getIntent().getIntExtra("TYPE", BaseActivity.EXCHANGE_TO_SHOPCOIN);
        if (type == BaseActivity.EXCHANGE_TO_SHOPCOIN) {
            tv_title.setText(R.string.score_to_shop_coin);
            ivPic.setImageResource(R.drawable.icon_jifenhuanshangchengbi);
            tvExchargeName.setText(R.string.excharge_shopcoin);
            etNum.setHint(R.string.enter_score_coin_hint);
            tvExchargeTip.setText(R.string.exchange_to_shopcoin_tip);
        } else {
            tv_title.setText("积分兑换余额");
            ivPic.setImageResource(R.drawable.icon_jifenghuanyue);
            tvExchargeName.setText(R.string.exchange_balance);
            etNum.setHint(R.string.buycard_hint);
            tvExchargeTip.setText(R.string.exchange_to_balance_tip);
        }
    }

    @Override
    protected void initData() {
        if (scoreModel == null) {
            scoreModel = new ScoreModel();
            scoreModel.setDataResponseListener(new MyBaseModel.OnDataResponseListener() {
                @Override
                public void onStart(int what) {

                }

                @Override
                public void onSucceed(int what, String response) {
                    // what tells the two requests apart: SCORE_EXCHANGE_INFO fills the screen,
                    // SCORE_EXCHANGE_BALANCE reports a submit.
                    if (Constance.SCORE_EXCHANGE_INFO == what) {
                        if (response != null) {
                            ScoreExchangeBalancePO resulte = JSONObject.parseObject(response, ScoreExchangeBalancePO.class);
                            if (resulte != null && resulte.getCode() == 0 && resulte.getData() != null) {
                                if(resulte.getData().getVip()!=null){
                                    // Appending an empty string turns the score into text, so
                                    // setText gets a String rather than a resource id.
                                    tvScore.setText(resulte.getData().getVip().getScore()+"");
                                }
                                // A proportion of 0 or -1 counts as no ratio and keeps the default
                                // tip from setmTitle; a proportion of 100 in coin mode gives
                                // "兑换比例为100积分=1商城币,填写的个数必须为整数".
                                if (resulte.getData().getProportion() != 0 && resulte.getData().getProportion() != -1) {
                                    if (type == BaseActivity.EXCHANGE_TO_SHOPCOIN) {
                                        tvExchargeTip.setText("兑换比例为" + resulte.getData().getProportion() + "积分=1商城币,填写的个数必须为整数");
                                    } else {
                                        tvExchargeTip.setText("兑换比例为" + resulte.getData().getProportion() + "积分=1黑金卡余额,填写的个数必须为整数");
                                    }
                                }

                            }
                        }

                    }else if(Constance.SCORE_EXCHANGE_BALANCE==what){
                        if(response!=null) {
                            ScoreExchangeBalanceSubmitPO resulte = JSONObject.parseObject(response, ScoreExchangeBalanceSubmitPO.class);
                            if (resulte != null && resulte.getCode() == 0) {
                                // 1 picks the success dialog; 2 picks the failure dialog with the
                                // server's msg, or the default failure tip when msg is null or
                                // empty.
                                showResultWindow(1, "");
                            } else {
                               showResultWindow(2, resulte != null ? resulte.getMsg() : null);
                            }

                        }
                    }
                }

                @Override
                public void onFailed(int what, String response) {
                    // Failures of the info request are not shown; a submit failure with a non-null
                    // response puts that text in the failure dialog.
                    if(Constance.SCORE_EXCHANGE_BALANCE==what) {
                        if(response!=null){
                            showResultWindow(2,response);
                        }
                    }
                }

                @Override
                public void onFinish(int what) {

                }
            });
            scoreModel.getScoreExchangeInfo();
        }

    }

    @Override
    protected void initView() {

    }

    @OnClick(R.id.btn_enter)
    public void onViewClicked() {
        String inputStr = etNum.getText().toString();
        // Empty input shows the current mode's hint as a toast and sends nothing.
        if (inputStr == null || "".equals(inputStr)) {
            if (type == BaseActivity.EXCHANGE_TO_SHOPCOIN) {
                Toast.makeText(this, R.string.enter_score_coin_hint, Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, R.string.buycard_hint, Toast.LENGTH_LONG).show();
            }
            return;
        }
        // Text that is not a number or does not fit in an int leaves price at 0, and 0 returns
        // without a message: "abc" or "0" sends nothing, while "50" submits 50.
        int price = 0;
        try {
            price = Integer.parseInt(inputStr);
        } catch (Exception e) {

        }
        if (price == 0) {
            return;
        }
        // Both modes use this call; its result comes back to the listener under
        // SCORE_EXCHANGE_BALANCE.
        scoreModel.submitScoreExchangeBalance(price);
    }
    /**
     * The type parameter hides the field: 1 means success, any other value means failure.
     */
    private void showResultWindow(int type, String msg) {
        AlertDialogUtil.Builder builder = new AlertDialogUtil(this).createBuilder(R.layout.window_exchange_result);
        TextView title = builder.getView(R.id.tv_title);
        TextView tv_tips = builder.getView(R.id.tv_tips);
        TextView tv_tip = builder.getView(R.id.tv_tip);
        if (type == 1) {
            builder.setImageResource(R.id.iv_head, R.drawable.pop_yuehuanchenghong);
            title.setText(R.string.exchange_success);
            tv_tips.setText(R.string.exchange_success_tip);
        } else {
            builder.setImageResource(R.id.iv_head, R.drawable.pop_yuehuanshibai);
            title.setText(R.string.exchange_fail);
            if(msg!=null && !"".equals(msg)) {
                tv_tips.setText(msg);
            }else{
                tv_tips.setText(R.string.exchange_fail_tip);

            }
        }
        // The dialog is shown first so the returned instance can be captured for the button's
        // listener below.
        final AlertDialog dialog = builder.showAndsetGraty(-DeviceUtil.px_dpToppx(this, 18.0F));
        // The dialog's own enter button only closes it; nothing is re-requested, so the score
        // shown is not refreshed after an exchange.
        builder.setClick(R.id.btn_enter, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialogUtil.dismiss(dialog);
            }
        });
    }
}

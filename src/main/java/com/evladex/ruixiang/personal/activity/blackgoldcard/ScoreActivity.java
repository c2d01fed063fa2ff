/*
 * Shows the score center screen. initData loads the score summary through ScoreModel, parses the
 * JSON reply with fastjson, and copies three values into text views on the UI thread. Taps on the
 * bound views go through one onViewClicked switch that opens other screens, a call dialog or a
 * mini-program path. The activity registers with EventBus in initView and unregisters in
 * onDestroy; while registered, a recharge-success event reruns initData to reload the numbers.
 */
package com.evladex.ruixiang.personal.activity.blackgoldcard;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.jaeger.library.StatusBarUtil;
import com.lai.library.ButtonStyle;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.RXApplication;
import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.Utils.WxOpenPlatformMode;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MessageEvent;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.personal.activity.blackgoldcard.model.po.ScoreModelPO;
import com.evladex.ruixiang.personal.activity.scoreshop.AddressActivity;
import com.evladex.ruixiang.personal.activity.scoreshop.ExchangeRecordActivity;
import com.evladex.ruixiang.personal.activity.scoreshop.ExchangeScoreActivity;
import com.evladex.ruixiang.personal.activity.scoreshop.ScoreDetailActivity;
import com.evladex.ruixiang.personal.activity.scoreshop.ScoreShopActivity;
import com.evladex.ruixiang.personal.activity.scoreshop.model.ScoreModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ScoreActivity extends BaseActivity {

    @BindView(R.id.tv_my_score_detail)
    TextView tvMyScoreDetail;
    @BindView(R.id.tv_my_score_balance)
    TextView tvMyScoreBalance;
    @BindView(R.id.tv_my_score_address)
    TextView tvMyScoreAddress;
    @BindView(R.id.tv_exchange_record)
    TextView tvExchangeRecord;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.btn_day_sign)
    ButtonStyle btnDaySign;
    @BindView(R.id.btn_score_shop)
    ButtonStyle btnScoreShop;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_score_duihuanjilu_count)
    TextView tvScoreNum;
    @BindView(R.id.btn_score_rolls)
    ButtonStyle btnScoreRolls;
    @BindView(R.id.tv_score_kefu_phone)
    TextView tvKFTel;
    /**
     * Created on the first initData call and reused by every later refresh.
     */
    private ScoreModel scoreModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bg_score;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        // The third argument is the status-bar alpha; 0 shows the color with no dark overlay.
        StatusBarUtil.setColor(this, 0xFF508CFD,0);
        iv_left.setImageResource(R.drawable.btn_back_bai);
        tv_title.setText(R.string.mine_score_centor);
        tv_title.setTextColor(getResources().getColor(R.color.white));
        tv_title.setBackgroundResource(R.color.color_508cfd);
    }

    @Override
    protected void initData() {
        if (null==scoreModel){
            scoreModel = new ScoreModel();
        }
        // The listener is set again on each initData call, before the request is made.
        scoreModel.setDataResponseListener(new MyBaseModel.OnDataResponseListener() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, String result) {
                // Any reply that is null, fails to parse, has a nonzero code or has no data is
                // ignored, as are failures, so the screen keeps its previous values. For example,
                // code 0 with data updates the views, and code 1 leaves them as they were.
                if (null!=result){
                    ScoreModelPO resulte= JSONObject.parseObject(result,ScoreModelPO.class);
                    if (null!=resulte){
                        if (resulte.getCode()==0&&null!=resulte.getData()){
                            freashInfo(resulte.getData());
                        }
                    }
                }
            }

            @Override
            public void onFailed(int what, String result) {

            }

            @Override
            public void onFinish(int what) {

            }
        });
        scoreModel.getMyScoreIndex();
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
    }

    private void freashInfo(final ScoreModelPO.ScoreIndex scoreIndex){
        // The response callback may arrive off the main thread, so view updates are posted to it;
        // runOnUiThread runs the block at once if already on the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Concatenating with "" yields a String, so setText takes text and not the int
                // resource-id overload.
                tvScore.setText(scoreIndex.getScore()+"");
                tvScoreNum.setText(""+scoreIndex.getScoreOrderNum());
                // The call dialog later reads its number back from this view.
                tvKFTel.setText(scoreIndex.getKfTel());
            }
        });
    }

    @OnClick({R.id.tv_my_score_detail, R.id.tv_my_score_balance, R.id.tv_my_score_address, R.id.btn_day_sign, R.id.btn_score_shop,R.id.tv_exchange_record,R.id.tv_tel, R.id.btn_score_rolls})
    public void onViewClicked(View view) {
        // Each id in the @OnClick list must have a case here, or a tap on that view does nothing.
        switch (view.getId()) {
            case R.id.tv_my_score_detail:
                toActivity(ScoreDetailActivity.class);
                break;
            case R.id.tv_my_score_balance:
                Intent intent1=new Intent(ScoreActivity.this, ExchangeScoreActivity.class);
                // The receiving screen is given EXCHANGE_TO_BALANCE under the "TYPE" key.
                intent1.putExtra("TYPE",BaseActivity.EXCHANGE_TO_BALANCE);
                toActivity(intent1);
                break;
            case R.id.tv_my_score_address:
                toActivity(AddressActivity.class);
                break;
            case R.id.btn_day_sign:
                // closeActivity is called with SignInActivity's class name before a new
                // SignInActivity is started.
                closeActivity(SignInActivity.class.getName());
                toActivity(SignInActivity.class);
                break;
            case R.id.btn_score_shop:
                Intent it=new Intent(ScoreActivity.this,ScoreShopActivity.class);
                it.putExtra("TYPE", BaseActivity.TO_SCORE_SHOP);
                toActivity(it);
                break;
            case R.id.tv_exchange_record:
                toActivity(ExchangeRecordActivity.class);
                break;
            case R.id.tv_tel:
                showCallWindow();
                break;
            case R.id.btn_score_rolls:
                // Opens the given mini-program page through the app's WeChat API instance.
                WxOpenPlatformMode.getInstance(RXApplication.getIwxapi(this)).jumpTominiProgram("/pages/bgc/score_lottery");
                break;
        }
    }
    private void showCallWindow(){
        // Only the positive button acts; dismissing the dialog, which is cancelable, places no
        // call.
        new AlertDialog.Builder(this)
                .setMessage("是否拨打电话?")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The number is read when the button is tapped, so it is whatever
                        // freashInfo last set, or the layout's text before the first load.
                        callPhone(tvKFTel.getText().toString());
                    }
                })
                .setCancelable(true)
                .show();
    }

    @Subscribe
    public void getRefreshEvent(MessageEvent event) {
        // Other event types are ignored; a recharge success reloads the data through the same
        // request path.
        if (event.getWhat() == Constance.MSG_RECHARGE_SUCCESS){
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; without it the bus would keep delivering
        // events to this destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}

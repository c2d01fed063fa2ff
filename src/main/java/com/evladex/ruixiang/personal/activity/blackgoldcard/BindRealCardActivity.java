/*
 * Binds a physical black gold card to the account. On tap, the card number, password and CSV are
 * read, and all three must be filled. They go to BgCardModel.TransCard; code 0 opens the success
 * dialog, which also queries the card for its balance and points. Any other code or a failed
 * request opens the same dialog in failure mode with the server message or a default tip.
 */
package com.evladex.ruixiang.personal.activity.blackgoldcard;

import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.lai.library.ButtonStyle;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.AlertDialogUtil;
import com.evladex.ruixiang.Utils.DeviceUtil;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.personal.activity.blackgoldcard.bean.MsgInfo;
import com.evladex.ruixiang.personal.activity.blackgoldcard.bean.TransCardInfo;
import com.evladex.ruixiang.personal.activity.blackgoldcard.model.BgCardModel;
import com.evladex.ruixiang.personal.activity.mycardpkg.bean.BaseInfo;

public class BindRealCardActivity extends BaseActivity {

    @BindView(R.id.et_card_num)
    EditText etCardNum;
    @BindView(R.id.et_card_pw)
    EditText etCardPw;
    @BindView(R.id.et_card_csv)
    EditText etCardCsv;
    @BindView(R.id.btn_bind)
    ButtonStyle btnBind;

    /**
     * Created in initView and used for both the bind and the balance query.
     */
    private BgCardModel bgCardModel;
    /**
     * Captured at click time and reused by QueryCard, so the query uses the same values as the
     * bind request.
     */
    private String cardNo;
    private String pw;
    private String csv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bindrealcard;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText(R.string.bindrealcard);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        bgCardModel = new BgCardModel();
    }

    @OnClick({R.id.btn_bind})
    public void onViewClicked() {
        cardNo = etCardNum.getText().toString();
        pw = etCardPw.getText().toString();
        csv = etCardCsv.getText().toString();
        // TextUtils.isEmpty is true for null or "", so a field holding only spaces counts as
        // filled.
        boolean emply = TextUtils.isEmpty(cardNo) || TextUtils.isEmpty(pw) || TextUtils.isEmpty(csv);
        if (emply) {
            ToastUtils.showShort("请填写完整!");
        } else {
            //绑定黑金卡
            bgCardModel.TransCard(cancelsign, cardNo, pw, csv, 1, new MyBaseModel.OnDataResponseListener() {
                @Override
                public void onStart(int what) {

                }

                @Override
                public void onSucceed(int what, String response) {
                    MsgInfo msgInfo = JSON.parseObject(response, MsgInfo.class);
                    // Code 0 is success; any other code shows the failure dialog with the server's
                    // message.
                    if (msgInfo.getCode() == 0) {
                        showBindWindow(1, null);
                    } else {
                        showBindWindow(2,msgInfo.getMsg());
                    }
                }

                @Override
                public void onFailed(int what, String response) {
                    // The tip comes from the error body when it parses as BaseInfo. If parsing
                    // throws, the raw response is shown instead. A null result leaves tip null,
                    // and the dialog falls back to its default text.
                    String tip = null;
                    try {
                        BaseInfo baseInfo = JSON.parseObject(response, BaseInfo.class);
                        if (baseInfo != null) {
                            tip = baseInfo.getMsg();
                        }
                    } catch (Exception e) {
                        tip = response;
                    }
                    showBindWindow(2,tip);
                }

                @Override
                public void onFinish(int what) {

                }
            });
        }
    }

    /**
     * type 2 builds the failure dialog; any other value builds the success dialog and starts the
     * balance query.
     */
    private void showBindWindow(int type,String tip) {
        AlertDialogUtil.Builder builder = new AlertDialogUtil(this).createBuilder(R.layout.window_bindrealcard);
        TextView tv_card_num = builder.getView(R.id.tv_card_num);
        final TextView tv_card_balance = builder.getView(R.id.tv_card_balance);
        final ButtonStyle btn = builder.getView(R.id.btn_enter);
        if (type == 2) {
            builder.setText(R.id.tv_tips, getString(R.string.bindcard_fail));
            // An empty or null tip falls back to the default failure text.
            if (TextUtils.isEmpty(tip)){
                tv_card_num.setText(R.string.bind_fail_tip);
            }else{
                tv_card_num.setText(tip);
            }
            tv_card_balance.setVisibility(View.GONE);
            btn.setText(R.string.rebind);
        } else {
            // The label reads the card number from the field at this moment, not the captured
            // cardNo.
            tv_card_num.setText("卡片信息" + etCardNum.getText().toString());
            //查询卡片信息
            bgCardModel.QueryCard(cancelsign, cardNo, pw, csv, new MyBaseModel.OnDataResponseListener() {
                @Override
                public void onStart(int what) {

                }

                @Override
                public void onSucceed(int what, String response) {
                    TransCardInfo info = JSON.parseObject(response, TransCardInfo.class);
                    if (info.getCode() == 0) {
                        TransCardInfo.DataBean.NewCardBean new_card = info.getData().getNew_card();
                        // Example: balance 100 and score 20 give "余额100元,积分20个".
                        tv_card_balance.setText("余额" + new_card.getBalance() + "元,积分" + new_card.getScore() + "个");
                    } else {
                        ToastUtils.showShort(info.getMsg());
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
        // Shows the dialog, passing 18 dp converted to pixels and negated.
        final AlertDialog alertDialog = builder.showAndsetGraty(-DeviceUtil.px_dpToppx(this, 18f));
        // The button only closes the dialog in both modes, including the rebind case; the user
        // then edits the fields and taps bind again.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialogUtil.dismiss(alertDialog);
            }
        });
    }
}

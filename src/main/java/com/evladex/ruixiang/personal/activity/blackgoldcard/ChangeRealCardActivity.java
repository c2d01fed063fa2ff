/*
 * Screen that shows an old and a new card and sends a transfer request between them. The user
 * picks a bind type, enters a card number, password and csv (or scans the number), then confirms
 * in a dialog. Tapping bind checks that all three fields are filled, opens a reusable dialog,
 * queries both cards to show balances and points, and the dialog's own button sends the transfer
 * with the chosen type. Scan results arrive through EventBus, so the activity registers in
 * initView and unregisters in onDestroy. choiceType, set by the chooser, is shared by the dialog
 * label and the transfer request.
 */
package com.evladex.ruixiang.personal.activity.blackgoldcard;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.lai.library.ButtonStyle;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.AlertDialogUtil;
import com.evladex.ruixiang.Utils.DeviceUtil;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.personal.activity.blackgoldcard.bean.TransCardInfo;
import com.evladex.ruixiang.personal.activity.blackgoldcard.model.BgCardModel;
import com.evladex.ruixiang.personal.bean.msgevent.ScanResultEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChangeRealCardActivity extends BaseActivity {

    @BindView(R.id.tv_choose)
    TextView tvChoose;
    @BindView(R.id.et_card_num)
    EditText etCardNum;
    @BindView(R.id.et_card_pw)
    EditText etCardPw;
    @BindView(R.id.et_card_csv)
    EditText etCardCsv;
    @BindView(R.id.btn_bind)
    ButtonStyle btnBind;
    @BindView(R.id.iv_scan_code)
    ImageView ivScancode;
    /**
     * Built on the first confirmation and reused, together with the seven TextViews below taken
     * from its layout, for every later confirmation.
     */
    private AlertDialogUtil.Builder builder;
    private AlertDialog bindTypeDialog;
    private TextView tv_bind_type;
    private TextView tv_original_card;
    private TextView tv_originalcard_info;
    private TextView tv_new_card;
    private TextView tv_newcard_info;
    private TextView tv_main_card;
    private TextView tv_maincard_info;
    /**
     * Labels for the two bind types; positions 0 and 1 match choiceType and the chooser's item
     * positions.
     */
    String[] bindTypes;
    private BgCardModel bgCardModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_realcard;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText(R.string.change_newcard);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Registration lets getScanCode receive scan results and is paired with unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        bgCardModel = new BgCardModel();
        // Order matters: position 0 is the new-card option and position 1 the original-card
        // option, and choiceType indexes this array.
        bindTypes = new String[]{
                getString(R.string.updata_newcard),
                getString(R.string.updata_origcard)
        };
    }

    @OnClick({R.id.tv_choose, R.id.btn_bind, R.id.iv_scan_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_choose:
                showchooseWindow();
                break;
            case R.id.iv_scan_code:
                // The scan result comes back as a ScanResultEvent tagged with this same
                // READCARDNUMBER value, which getScanCode checks.
                toScanCodeActivity(BaseActivity.READCARDNUMBER);
                break;
            case R.id.btn_bind:
                showchangeWindow();
                break;
        }
    }

    private void showchangeWindow() {
        // Inputs are read once per tap into final locals, so the listeners below send exactly the
        // values that were checked.
        final String num = etCardNum.getText().toString();
        final String pw = etCardPw.getText().toString();
        final String csv = etCardCsv.getText().toString();
        // True when any of the three inputs is empty, which stops here with a toast; for example,
        // a number and password with a blank csv shows the prompt and opens no dialog.
        boolean isCOmplete = TextUtils.isEmpty(num) || TextUtils.isEmpty(pw) || TextUtils.isEmpty(csv);
        if (isCOmplete) {
            ToastUtils.showShort("请输入完整!");
        } else {
            // Dialog views are looked up only on first use; later calls reuse the same builder and
            // fields.
            if (builder == null) {
                builder = new AlertDialogUtil(this).createBuilder(R.layout.window_changecard);
                tv_bind_type = builder.getView(R.id.tv_bind_type);
                tv_original_card = builder.getView(R.id.tv_original_card);
                tv_originalcard_info = builder.getView(R.id.tv_originalcard_info);
                tv_new_card = builder.getView(R.id.tv_new_card);
                tv_newcard_info = builder.getView(R.id.tv_newcard_info);
                tv_main_card = builder.getView(R.id.tv_main_card);
                tv_maincard_info = builder.getView(R.id.tv_maincard_info);
            }
            // The confirm listener is set again on each tap so it captures this tap's num, pw and
            // csv, while choiceType is read when the button is pressed.
            builder.setClick(R.id.btn_bind, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // bind type sent to the server is 1-based
                    bgCardModel.TransCard(cancelsign, num, pw, csv, choiceType + 1, new MyBaseModel.OnDataResponseListener() {
                        @Override
                        public void onStart(int what) {

                        }

                        @Override
                        public void onSucceed(int what, String response) {
                            // Only the code field decides success; any non-zero code shows the
                            // server's msg instead.
                            JSONObject result = JSON.parseObject(response);
                            if (result.getIntValue("code") == 0) {
                                ToastUtils.showShort("绑定成功!");
                            } else {
                                ToastUtils.showShort(result.getString("msg"));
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
            });
            // Uses choiceType, which stays 0, the first label, until the chooser sets another
            // value.
            tv_bind_type.setText(bindTypes[choiceType]);
            // The query runs asynchronously and the dialog is shown right after, so the card
            // fields are cleared here and stay blank until the response arrives.
            tv_original_card.setText("");
            tv_originalcard_info.setText("");
            tv_new_card.setText("");
            tv_newcard_info.setText("");
            tv_main_card.setText("");
            tv_maincard_info.setText("");
            // Fills the dialog with both cards' details once the server answers; the transfer
            // itself is sent only from the dialog's bind button.
            bgCardModel.QueryCard(cancelsign, num, pw, csv, new MyBaseModel.OnDataResponseListener() {
                @Override
                public void onStart(int what) {

                }

                @Override
                public void onSucceed(int what, String response) {
                    TransCardInfo transCardInfo = JSON.parseObject(response, TransCardInfo.class);
                    // Only code 0 fills the fields; any other code just shows the server message.
                    if (transCardInfo.getCode() == 0) {
                        TransCardInfo.DataBean data = transCardInfo.getData();
                        TransCardInfo.DataBean.NewCardBean new_card = data.getNew_card();
                        TransCardInfo.DataBean.OldCardBean old_card = data.getOld_card();
                        // The numeric card number is turned into a string and grouped by
                        // formatCardNo before display.
                        tv_original_card.setText(formatCardNo(old_card.getCard_no() + ""));
                        double old_cardBalance = old_card.getBalance();
                        int old_cardScore = old_card.getScore();
                        tv_originalcard_info.setText("余额    " + old_cardBalance + "元   积分  " + old_cardScore + "个");

                        tv_new_card.setText(formatCardNo(new_card.getCard_no() + ""));
                        int new_cardScore = new_card.getScore();
                        double new_cardBalance = new_card.getBalance();
                        tv_newcard_info.setText("余额    " + (new_cardBalance) + "元   积分  " + new_cardScore + "个");

                        // The main card shows the new card's number with combined totals, e.g. old
                        // 10.5 and 20 points plus new 5.0 and 30 points gives 15.5 and 50.
                        tv_main_card.setText(tv_new_card.getText());
                        tv_maincard_info.setText("余额    " + (new_cardBalance + old_cardBalance) + "元   积分  " + (new_cardScore + old_cardScore) + "个");

                    } else {
                        ToastUtils.showShort(transCardInfo.getMsg());
                    }
                }

                @Override
                public void onFailed(int what, String response) {

                }

                @Override
                public void onFinish(int what) {

                }
            });
            // The dialog is shown before the query answers; the value passed is minus 18 dp
            // converted to pixels by DeviceUtil.
            AlertDialog changeDialog = builder.showAndsetGraty(-DeviceUtil.px_dpToppx(this, 18));
            // Cancel is bound after showing so it can close the dialog returned by this call.
            builder.setClick(R.id.btn_cancel, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialogUtil.dismiss(changeDialog);
                }
            });

        }

    }

    /**
     * Index into bindTypes picked in the chooser; this value plus one is what TransCard receives.
     */
    private int choiceType;

    private void showchooseWindow() {
        // A new single-choice dialog is built on every tap, with item 0 preselected.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.bind_type);
        builder.setSingleChoiceItems(bindTypes, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Stores the pick, updates the label and closes the chooser kept in
                // bindTypeDialog.
                choiceType = which;
                tvChoose.setText(bindTypes[choiceType]);
                AlertDialogUtil.dismiss(bindTypeDialog);
            }
        });
        bindTypeDialog = builder.show();
        // Right after showing, the choice and label are set to item 0 to agree with the
        // preselected item; a pick made in the dialog then overwrites them.
        if (bindTypeDialog.isShowing()) {
            choiceType = 0;
            tvChoose.setText(bindTypes[choiceType]);
        }
    }

    @Subscribe
    public void getScanCode(ScanResultEvent event) {
        // Only events tagged READCARDNUMBER fill the number field; other scan events are ignored
        // here.
        if (event.getWhat() == BaseActivity.READCARDNUMBER) {
            etCardNum.setText(event.getMessage());
        }
    }

    // Inserts a space after every character whose index is a non-zero multiple of 3
    private String formatCardNo(String s) {
        // For example, "1234567" gives "1234 567 ", with spaces after indexes 3 and 6, so the
        // first group has four characters and a space can trail the last one.
        char[] cardNoArray = s.toCharArray();
        StringBuffer strBuf = new StringBuffer();
        for (int i = 0; i < cardNoArray.length; i++) {
            strBuf.append(cardNoArray[i]);
            if (i != 0 && i % 3 == 0) {
                strBuf.append(" ");
            }
        }
        return strBuf.toString();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here ends event delivery to the destroyed screen.
        EventBus.getDefault().unregister(this);
    }
}

/*
 * Entry screen for the meal service that routes the user by how many canteen cards they have.
 * initData requests the user's data. A count of zero opens a dialog to add a card, and a positive
 * count replaces this screen with EatServerDetailActivity for the returned card id. The dialog
 * collects card number, password and CVV. The number can also be scanned through QRcodeActivity
 * and comes back in onActivityResult. A successful add request likewise opens the detail screen,
 * and any dismissal of the dialog closes this activity.
 */
package com.evladex.ruixiang.homePage.activity.eatServer;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.AlertDialogUtil;
import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.Utils.DeviceUtil;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.homePage.activity.payment.QRcodeActivity;
import com.evladex.ruixiang.homePage.bean.CanteenCardBean;
import com.evladex.ruixiang.homePage.model.CanteenModel;
import com.evladex.ruixiang.personal.model.PersonModel;
import com.evladex.ruixiang.personal.model.po.UserInfoPO;

import java.util.List;

/**
 * 就餐服务界面
 */
public class EatServerListActivity extends BaseActivity {


    private PersonModel personModel;
    private AlertDialog bindDialog;
    private CanteenModel canteenModel;
    /**
     * Kept as a field so onActivityResult can write a scanned number into the dialog's input.
     */
    private EditText etNum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_eatserver_list;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Models are created only when absent, so a repeated initData reuses them and just
        // replaces their listeners.
        if (personModel == null) {
            personModel = new PersonModel();
        }
        // Attached before getPersonData so the response reaches this screen.
        personModel.setDataResponseListener(new MyBaseModel.OnDataResponseListener() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, String response) {
                // A null response or missing data leaves the screen open with its empty layout and
                // no dialog.
                if (response != null) {
                    UserInfoPO resulte = JSONObject.parseObject(response, UserInfoPO.class);
                    if (resulte != null && resulte.getData() != null) {
                        int count = resulte.getData().getCanteenCardCount();
                        // Zero shows the add-card dialog and any positive count goes to the detail
                        // screen; a negative count matches neither branch.
                        if (count == 0) {
                            showBindCardWindow();
                        } else if (count > 0) {
                            // Finishing first removes this screen from the back stack, so Back
                            // from the detail screen skips it.
                            finish();
                            Intent intent = new Intent(EatServerListActivity.this, EatServerDetailActivity.class);
                            intent.putExtra("voucher_id", resulte.getData().getCanteenCardId());
                            startActivity(intent);
                        }
                    }
                }

            }

            @Override
            public void onFailed(int what, String response) {
                // If the user data can't be loaded, the screen closes.
                finish();
            }

            @Override
            public void onFinish(int what) {
                dismisLoading();
            }
        });
        personModel.getPersonData();
        if (canteenModel == null) {
            canteenModel = new CanteenModel();
        }
        // This listener is used only by the dialog's add button, which calls addCanteenCard.
        canteenModel.setDataResponseListener(new MyBaseModel.OnDataResponseListener() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, String response) {
                if (Constance.POST_ADD_CANTEEN_CARD == what) {
                    if (response != null) {
                        CanteenCardBean resulte = JSONObject.parseObject(response, CanteenCardBean.class);
                        if (resulte != null) {
                            // Code 0 means the card was added; any other code shows the server
                            // message and leaves the dialog open for correction. Appending to ""
                            // shows a null message as "null".
                            if (resulte.getCode() == 0) {
                                ToastUtils.showShort("" + resulte.getMsg());
                                finish();
                                Intent intent = new Intent(EatServerListActivity.this, EatServerDetailActivity.class);
                                intent.putExtra("voucher_id", resulte.getData().getCanteenCardId());
                                startActivity(intent);
                            } else {
                                ToastUtils.showShort("" + resulte.getMsg());
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailed(int what, String response) {

            }

            @Override
            public void onFinish(int what) {
                dismisLoading();
            }
        });
    }

    private void showBindCardWindow() {
        AlertDialogUtil.Builder builder = new AlertDialogUtil(this).createBuilder();
        builder.setContentView(R.layout.window_bind_voucher_card);
        TextView tvAlert = builder.getView(R.id.tv_title_alert);
        tvAlert.setText("新增就餐卡");
        etNum = builder.getView(R.id.et_cardnum);
        etNum.setHint("请输入就餐卡卡号");
        EditText etPw = builder.getView(R.id.et_cardpw);
        etPw.setHint("请输入就餐卡密码");
        EditText etCVV = builder.getView(R.id.et_cardCVV);
        etCVV.setHint("请输入就餐卡CVV");
        bindDialog = builder.setOutsideCancel().showAndsetGraty(-DeviceUtil.px_dpToppx(this, 37));
        builder.setClick(R.id.tv_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialogUtil.dismiss(bindDialog);
            }
        });
        builder.setClick(R.id.iv_scan_cardNo, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The scan screen opens only once camera permission is granted; a denial does
                // nothing here.
                AndPermission.with(EatServerListActivity.this)
                        .permission("android.permission.CAMERA")
                        .onGranted(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                Intent intent = new Intent(EatServerListActivity.this, QRcodeActivity.class);
                                intent.putExtra("SCAN_TYPE", BaseActivity.READ_EAT_CARD_NUM);
                                // onActivityResult doesn't check the request code 0, so any OK
                                // result is read as a scanned card number.
                                startActivityForResult(intent, 0);
                            }
                        })
                        .start();
            }
        });
        builder.setClick(R.id.btn_addcard, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three fields are required; if any is empty, a prompt is shown and no request
                // is sent.
                if (TextUtils.isEmpty(etNum.getText().toString()) || TextUtils.isEmpty(etPw.getText().toString()) || TextUtils.isEmpty(etCVV.getText().toString())) {
                    ToastUtils.showShort(R.string.please_complete);
                } else {
                    canteenModel.addCanteenCard(etNum.getText().toString(), etPw.getText().toString(),etCVV.getText().toString());
                }
            }
        });
        // Every way of closing the dialog, including Cancel and a tap outside it, finishes the
        // activity, so the user never sees the bare screen behind it.
        bindDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (resultCode == RESULT_OK) {
                // The scanned number replaces whatever was typed, and the cursor moves to its end,
                // e.g. a 10-digit number leaves the selection at 10.
                String cardNum = data.getStringExtra("cardNum");
                etNum.setText(cardNum);
                etNum.setSelection(etNum.getText().toString().length());
            }
        }
    }
}

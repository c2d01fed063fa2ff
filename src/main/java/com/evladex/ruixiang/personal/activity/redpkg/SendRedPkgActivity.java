/*
 * Lets the user create a red packet from their card balance and then share it. initData loads the
 * page data: the nickname used for sharing, and the balance shown as "¥" plus the amount, or a
 * toast when no card is bound. Two text watchers enable the send button once both amount and count
 * are filled, and the amount watcher trims input to two decimals. Sending checks the amount
 * against the shown balance and posts type, amount, count and remark. The returned order number is
 * stored, the more icon is made visible and a tip popup appears. The share sheet under that icon
 * passes the order to WxOpenPlatformMode and closes the screen.
 */
package com.evladex.ruixiang.personal.activity.redpkg;

import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.BottomSheetDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lai.library.ButtonStyle;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.RXApplication;
import com.evladex.ruixiang.Utils.WxOpenPlatformMode;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.personal.bean.SendRedPkgInfo;
import com.evladex.ruixiang.personal.bean.SendRedPkgPageInfo;
import com.evladex.ruixiang.personal.model.MyRedPkgModel;

/**
 * 发红包页面
 */
public class SendRedPkgActivity extends BaseActivity {

    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.btn_send)
    ButtonStyle btnSend;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_input_tip)
    TextView tvInputTip;
    private int shareType; //1:朋友
    private MyRedPkgModel myRedPkgModel;
    private BottomSheetDialog shareSheetDialog;
    private PopupWindow shareTipWindow;
    private String redPkgOrder;
    /**
     * This value is sent as-is with the request, and changeType switches it between 1 and 2.
     */
    private int redPkgType = 2; //1:随机金额  2:固定金额(默认)
    /**
     * Comes from the page data and is passed to the share call. It stays null if the page data has
     * not arrived.
     */
    private String vipName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_redpkg;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText("发红包");
        ivRight.setImageResource(R.drawable.more_m);
    }


    @Override
    protected void initData() {
        // myRedPkgModel is created in initView, so this call depends on initView having run first.
        myRedPkgModel.getSendRedPkgInfo(cancelsign, new MyBaseModel.OnDataResponseListener() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, String response) {
                SendRedPkgPageInfo sendRedPkgPageInfo = JSON.parseObject(response, SendRedPkgPageInfo.class);
                SendRedPkgPageInfo.DataBean data = sendRedPkgPageInfo.getData();
                // The nickname is read before the card check, so it is taken whether or not
                // isError is 0.
                vipName = data.getCard().getVip().getNickname();
                if (data.getIsError() == 0) { //有卡
                    // The send handler strips this "¥" prefix and parses the rest, so changing the
                    // format breaks the balance check.
                    tvBalance.setText("¥" + data.getCard().getBalance());
                } else { //未绑卡，不能发红包
                    ToastUtils.showShort("还未绑定黑金卡,不能进行红包操作!");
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

    @Override
    protected void initView() {
        myRedPkgModel = new MyRedPkgModel();

        //金额输入
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String s1 = s.toString();
                if (s1.contains(".")) {
                    // Example: "12.345" has length 6 and its last dot at index 2, so 6-1-2=3 is
                    // more than 2 and the last character is removed, giving "12.34". Deleting from
                    // the Editable inside afterTextChanged calls the watcher again, so longer
                    // pasted decimals shrink one character per pass until two remain.
                    if (s1.length() - 1 - s1.lastIndexOf(".") > 2) { //最多保留两位小数
                        etMoney.getText().delete(s1.length() - 1, s1.length());
                    }
                }

                //启用发送按钮
                if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(etNum.getText())) {
                    btnSend.setEnabled(true);
                    btnSend.setNormalColor(R.color.color_e51c3f);
                }
            }
        });

        //数量输入
        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                //启用发送按钮
                if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(etMoney.getText())) {
                    // This mirrors the amount watcher, so the order in which the fields are filled
                    // does not matter.
                    btnSend.setEnabled(true);
                    btnSend.setNormalColor(R.color.color_e51c3f);
                }
            }
        });

    }

    @OnClick({R.id.btn_send, R.id.iv_right, R.id.tv_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //发送红包
            case R.id.btn_send:
                String money = etMoney.getText().toString();
                if (!TextUtils.isEmpty(money) && !TextUtils.isEmpty(etNum.getText())) {
                    try {
                        // The balance comes from the displayed text, not from a stored number. If
                        // it or the amount does not parse as a double, the exception is logged and
                        // nothing is sent.
                        String s1 = tvBalance.getText().toString();
                        s1 = s1.replace("¥","");
                        // Example: an amount of "50" against "¥30.00" parses to 50 > 30, so a
                        // toast is shown and the request is skipped.
                        if (Double.parseDouble(money) > Double.parseDouble(s1)) {
                            ToastUtils.showShort("超出可用余额!");
                            return;
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        LogUtils.e("数字格式异常!");
                        return;
                    }
                    sendRedPkg();
                } else {
                    ToastUtils.showShort("请填写完整!");
                }
                break;

            case R.id.iv_right:
                // This opens the share sheet, which sends whatever redPkgOrder holds at that
                // moment.
                showBottomWindow();
                break;

            case R.id.tv_type:
                changeType();
                break;
        }
    }

    /**
     * 底部alert展示分享方式
     */
    private void showBottomWindow() {
        // The share sheet is built once, on the first call, and reused after that.
        if (shareSheetDialog == null) {
            shareSheetDialog = new BottomSheetDialog(this);
            View view = LayoutInflater.from(this).inflate(R.layout.window_select_share, null, false);
            view.findViewById(R.id.tv_share_friend).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareType = 1;
                    // This uses the order number stored by the last successful send and the
                    // nickname from the page data, then closes the screen.
                    WxOpenPlatformMode.getInstance(RXApplication.getIwxapi(SendRedPkgActivity.this)).shareToXprocedure(redPkgOrder, 0, vipName);
                    shareSheetDialog.dismiss();
                    finish();
                }
            });
            shareSheetDialog.setContentView(view);
        }
        if (shareSheetDialog != null && !shareSheetDialog.isShowing()) {
            shareSheetDialog.show();
        }
    }

    /**
     * 发红包
     */
    private void sendRedPkg() {
        // Amount, count and remark are sent as raw field strings together with the current
        // redPkgType.
        myRedPkgModel.sendRedPkg(cancelsign, redPkgType, etMoney.getText().toString(), etNum.getText().toString(), etRemark.getText().toString(), new MyBaseModel.OnDataResponseListener() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, String response) {
                SendRedPkgInfo sendRedPkgInfo = JSON.parseObject(response, SendRedPkgInfo.class);
                LogUtils.d(sendRedPkgInfo.getMsg());
                // The order number is stored for the share sheet. The more icon is then made
                // visible so that sheet can be reached.
                redPkgOrder = sendRedPkgInfo.getData().getBonus().getOrder_no();

                ivRight.setVisibility(View.VISIBLE);
                showShareTipWindow();
            }

            @Override
            public void onFailed(int what, String response) {
                LogUtils.d(response);
            }

            @Override
            public void onFinish(int what) {

            }
        });
    }

    /**
     * 显示分享提示弹窗
     */
    private void showShareTipWindow() {
        // The popup is created once. Its btn_enter button dismisses it if it is showing.
        if (shareTipWindow == null) {
            View inflate = LayoutInflater.from(this).inflate(R.layout.window_share_tip, null, false);
            inflate.findViewById(R.id.btn_enter).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (shareTipWindow != null && shareTipWindow.isShowing()) {
                        shareTipWindow.dismiss();
                    }
                }
            });
            shareTipWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Outside taps do not close the popup. It takes focus, and it has a background
            // drawable set.
            shareTipWindow.setOutsideTouchable(false);
            shareTipWindow.setFocusable(true);
            shareTipWindow.setBackgroundDrawable(new ColorDrawable());
        }
        if (shareTipWindow != null && !shareTipWindow.isShowing()) {
            // The popup is anchored below the title bar rlTitle and shown only when it is not
            // already up.
            shareTipWindow.showAsDropDown(rlTitle);
        }
    }

    /**
     * 随机金额/固定金额 切换
     */
    private void changeType() {
        // The mode is chosen from the label text, which names the other option. Example: tapping
        // while it reads "随机金额" sets type 1, changes the label to "固定金额" and the input tip to
        // "总金额". Any other label text switches to type 2.
        String type = tvType.getText().toString();
        if ("随机金额".equals(type)) {
            tvType.setText("固定金额");
            tvTip.setText("每人领到的金额随机,   改为");
            redPkgType = 1;
            tvInputTip.setText("总金额");
        } else {
            redPkgType = 2;
            tvType.setText("随机金额");
            tvTip.setText("每人领到的金额固定,   改为");
            tvInputTip.setText("单个金额");
        }
    }
}

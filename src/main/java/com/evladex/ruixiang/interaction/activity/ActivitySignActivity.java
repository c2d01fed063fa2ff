/*
 * Sign-up screen for one activity. It reads the activity bean passed in the intent under
 * "activity_bean", shows the activity's name, lets the user pick a head count in a NumSelectView
 * popup, and submits name, phone and count through ActivityModel. The count exists only as the
 * text of numTv with the 位 suffix, so both the picker and the submit path parse it back by
 * stripping that suffix. Server replies arrive through the listener set in initData, which shows a
 * PromptWindow for success or failure, or closes the screen on a 444 code. activityModel is set in
 * initData, so that must run before a tap on tv_sign.
 */
package com.evladex.ruixiang.interaction.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.jaeger.library.StatusBarUtil;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.homePage.view.window.PromptWindow;
import com.evladex.ruixiang.interaction.bean.ActivityListBean;
import com.evladex.ruixiang.interaction.model.ActivityModel;
import com.evladex.ruixiang.personal.activity.scoreshop.model.po.BaseResponse;
import com.evladex.ruixiang.widget.NumSelectView;

/**
 * 活动报名
 */
public class ActivitySignActivity extends BaseActivity {

    @BindView(R.id.activity_name)
    TextView activityNameTv;

    @BindView(R.id.et_name)
    EditText nameEt;
    @BindView(R.id.et_phone)
    EditText phoneEt;
    @BindView(R.id.tv_num)
    TextView numTv;

    /**
     * Created on the first reply and reused for every later one.
     */
    private PromptWindow promptWindow;

    private ActivityModel activityModel;
    /**
     * The activity chosen on the detail screen; its id, limit and registered_num drive the quota
     * check before submitting.
     */
    private ActivityListBean.DataBean activityInfo;
    /**
     * Head-count picker, created on the first tap of iv_num_select and reused afterwards.
     */
    private NumSelectView numSelectView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_activity_sign;
    }

    /**
     * Left empty, so this screen changes neither the given back icon nor the title view.
     */
    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {

    }

    @Override
    protected void initData() {
        // Replies to postSignActivity come through the listener set here, and its what code is
        // never checked.
        activityModel = new ActivityModel();
        activityModel.setDataResponseListener(new MyBaseModel.OnDataResponseListener() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, String response) {
                // One PromptWindow serves every reply and is only built when first needed.
                if (promptWindow == null) {
                    promptWindow = new PromptWindow(ActivitySignActivity.this);
                }
                // true is passed on this success path and false on the failure path below, with
                // the same prompt type.
                promptWindow.setData(true, Constance.PROMPT_ACTIVITY_SIGN);
                promptWindow.showPopupWindow();

            }

            @Override
            public void onFailed(int what, String response) {
                // The failure body is parsed as a BaseResponse; a null result, or any code other
                // than 444, falls through to the generic failure prompt.
                BaseResponse baseResponse = JSON.parseObject(response, BaseResponse.class);
                if (baseResponse != null && baseResponse.getCode() == 444) {
                    ToastUtils.showLong(baseResponse.getMsg());
                    // The server's message is toasted first, then the sign-up screen closes.
                    finish();
                } else {

                    if (promptWindow == null) {
                        promptWindow = new PromptWindow(ActivitySignActivity.this);
                    }
                    promptWindow.setData(false, Constance.PROMPT_ACTIVITY_SIGN);
                    promptWindow.showPopupWindow();
                }

            }

            @Override
            public void onFinish(int what) {

            }
        });
    }

    @Override
    protected void initView() {
        // The bean must be a Serializable extra under "activity_bean"; CampaignDetailActivity puts
        // it there before starting this screen.
        activityInfo = (ActivityListBean.DataBean) getIntent().getSerializableExtra("activity_bean");
        StatusBarUtil.setColor(this, Color.parseColor("#508cfd"));
        activityNameTv.setText(activityInfo.getActivity_name());
        // The count starts at one and is stored with the 位 suffix, which both parsers below
        // remove.
        numTv.setText("1位");
    }

    @OnClick({R.id.tv_sign, R.id.iv_num_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sign:
                String name = nameEt.getText().toString();
                String phoneNum = phoneEt.getText().toString();
                // Recovers the count from the label, e.g. "3位" becomes 3.
                int num = Integer.parseInt(numTv.getText().toString().replace("位", ""));
                // A limit of 0 means no cap, so the check is skipped. Otherwise the count must fit
                // the remaining places: limit 10 with 8 registered leaves 2, so a count of 3 shows
                // the toast and sends nothing.
                if (activityInfo.getLimit() != 0) {
                    if (num > activityInfo.getLimit() - activityInfo.getRegistered_num()) {
                        ToastUtils.showShort("报名数超过了名额限制");
                        return;
                    }
                }
                // The result is handled by the listener set in initData.
                activityModel.postSignActivity(activityInfo.getId(), name, phoneNum, num);
                break;
            case R.id.iv_num_select:
                if (numSelectView == null) {
                    numSelectView = new NumSelectView(this);
                }
                // The picker receives the fixed value 6 and the current count parsed from the
                // label.
                numSelectView.setData(6, Integer.parseInt(numTv.getText().toString().replace("位", "")));
                // The listener is set again on every tap; the chosen value is written back with
                // the suffix so the submit path can parse it.
                numSelectView.setOnNumberSelectListener(new NumSelectView.OnItemClickListener() {
                    @Override
                    public void itemClick(int data) {
                        numTv.setText(data + "位");
                    }
                });
                numSelectView.showPopupWindow();
                break;
        }
    }
}

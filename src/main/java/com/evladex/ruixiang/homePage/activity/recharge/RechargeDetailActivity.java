/*
 * Loads one recharge record whose id arrives in the launching intent under "record_id". initData
 * attaches a response listener to a new RechargeModel and then asks the model for that record's
 * detail. On success the JSON body is parsed, its data is kept in dataBean, and initView runs
 * again. On failure the server's message, if there is one, is shown as a toast.
 */
package com.evladex.ruixiang.homePage.activity.recharge;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.homePage.bean.RechargeDetailRsp;
import com.evladex.ruixiang.homePage.model.RechargeModel;
import com.evladex.ruixiang.personal.activity.scoreshop.model.po.BaseResponse;

//充值详情页
public class RechargeDetailActivity extends BaseActivity {

    private RechargeModel rechargeModel;
    /**
     * Stays null until a successful response carries a data object; initView acts only once it is
     * set.
     */
    private RechargeDetailRsp.DataBean dataBean;
    private int detailId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_detail;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {

    }

    @Override
    protected void initData() {
        // Falls back to 0 when the extra is absent, and that 0 is still sent in the request below.
        detailId = getIntent().getIntExtra("record_id", 0);
        rechargeModel = new RechargeModel();
        // The listener must be attached before getRechargeDetail is called, otherwise the response
        // would have no handler.
        rechargeModel.setDataResponseListener(new MyBaseModel.OnDataResponseListener() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, String response) {
                try {
                    RechargeDetailRsp detailRsp = JSON.parseObject(response, RechargeDetailRsp.class);
                    // A null parse result or a missing data object leaves dataBean and the screen
                    // unchanged.
                    if (detailRsp != null && detailRsp.getData() != null) {
                        dataBean = detailRsp.getData();
                        initView();
                    }
                } catch (Exception e) {
                    // Malformed JSON is only logged, so the user sees no change and no message.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int what, String response) {
                try {
                    BaseResponse baseResponse = JSON.parseObject(response, BaseResponse.class);
                    // The toast appears only when the error body parses and carries a non-empty
                    // msg; other failures stay silent.
                    if (baseResponse != null && !TextUtils.isEmpty(baseResponse.getMsg())) {
                        ToastUtils.showShort(baseResponse.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish(int what) {

            }
        });
        rechargeModel.getRechargeDetail(detailId);
    }

    @Override
    protected void initView() {
        if (dataBean != null) {

        }
    }
}

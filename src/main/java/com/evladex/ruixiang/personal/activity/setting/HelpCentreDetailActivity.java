/*
 * Shows one help question. It reads the id passed as the "id" extra, requests that question's
 * detail through HelpCentreModel and fills the question, answer and working-time text from the
 * parsed HelpDetailInfo. The parsed data is kept in a field so the service row can dial its phone
 * number once it has loaded.
 */
package com.evladex.ruixiang.personal.activity.setting;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.personal.activity.blackgoldcard.bean.HelpDetailInfo;
import com.evladex.ruixiang.personal.model.HelpCentreModel;

public class HelpCentreDetailActivity extends BaseActivity {

    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.tv_answer)
    TextView tvAnswer;
    @BindView(R.id.tv_worktime)
    TextView tvWorktime;
    @BindView(R.id.rl_service)
    RelativeLayout rlService;


    private HelpCentreModel helpCentreModel;
    private int id;
    /**
     * This stays null until a detail response arrives, and onViewClicked checks it before reading
     * the phone number.
     */
    private HelpDetailInfo.DataBean data;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_helpcentre_detail;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText(R.string.helpcentre_detail);
    }

    @Override
    protected void initData() {

        if (helpCentreModel == null){
            helpCentreModel = new HelpCentreModel();
        }

        // -1 is the default when no "id" extra was given, so in that case no request is made.
        if (id != -1){

            helpCentreModel.setDataResponseListener(new MyBaseModel.OnDataResponseListener() {
                @Override
                public void onStart(int what) {

                }

                @Override
                public void onSucceed(int what, String response) {
                    HelpDetailInfo helpDetailInfo = JSON.parseObject(response, HelpDetailInfo.class);
                    data = helpDetailInfo.getData();
                    tvQuestion.setText(data.getQuestion());
                    tvAnswer.setText(data.getAnswer());
                    tvWorktime.setText(data.getTime());
                }

                @Override
                public void onFailed(int what, String response) {

                }

                @Override
                public void onFinish(int what) {

                }
            });


            // The listener is attached before this request so that the reply has a receiver.
            helpCentreModel.getDataDetail(id);
        }
    }

    @Override
    protected void initView() {
        id = getIntent().getIntExtra("id",-1);
    }

    @OnClick(R.id.rl_service)
    public void onViewClicked() {
        String tel = data != null ? data.getTel() : null;
        // A null or empty tel, including before the data loads, makes the click do nothing;
        // otherwise the number goes to the inherited callPhone.
        if (!TextUtils.isEmpty(tel)){
            callPhone(tel);
        }
    }
}

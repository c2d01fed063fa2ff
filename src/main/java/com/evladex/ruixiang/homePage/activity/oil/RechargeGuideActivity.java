/*
 * Shows a recharge guide chosen by the "type" extra: 2 loads getOilDes, 1 loads getOilDes1, and
 * any other value, including a missing extra (which reads as 0), sends no request. In either case
 * the reply's description2 is rendered as HTML in the WebView when it is non-empty.
 */
package com.evladex.ruixiang.homePage.activity.oil;

import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.homePage.bean.GuideRsp;
import com.evladex.ruixiang.homePage.model.OilModel;

public class RechargeGuideActivity extends BaseActivity {
  
  
      @BindView(R.id.tv_tip)
      WebView tipTv;
      private OilModel oilModel;
      private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rechargeguide;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        // The type is read here, and initData branches on it.
        type = getIntent().getIntExtra("type", 0);
        tv_title.setText(getResources().getString(R.string.text_guide));
    }

    @Override
    protected void initData() {
        oilModel = new OilModel();
        if(type == 2){
            // Start, failure and finish do nothing, so a failed request leaves the WebView blank.
            oilModel.getOilDes(cancelsign, new MyBaseModel.OnDataResponseListener() {
                @Override
                public void onStart(int what) {

                }

                @Override
                public void onSucceed(int what, String response) {
                    GuideRsp guideRsp = JSON.parseObject(response, GuideRsp.class);
                    if(guideRsp!=null&&guideRsp.getData()!=null){
                        if(!TextUtils.isEmpty(guideRsp.getData().getDescription2())){
                            tipTv.loadDataWithBaseURL(null, guideRsp.getData().getDescription2(), "text/html", "UTF-8",null);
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
        }else if(type == 1){
            // Handled the same way as type 2, except that the request goes through getOilDes1.
            oilModel.getOilDes1(cancelsign, new MyBaseModel.OnDataResponseListener() {
                @Override
                public void onStart(int what) {

                }

                @Override
                public void onSucceed(int what, String response) {
                    GuideRsp guideRsp = JSON.parseObject(response, GuideRsp.class);
                    if(guideRsp!=null&&guideRsp.getData()!=null){
                        if(!TextUtils.isEmpty(guideRsp.getData().getDescription2())){
                            tipTv.loadDataWithBaseURL(null, guideRsp.getData().getDescription2(), "text/html", "UTF-8",null);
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
        }
    }

    @Override
    protected void initView() {

    }
}

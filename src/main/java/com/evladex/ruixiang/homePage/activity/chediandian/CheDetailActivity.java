/*
 * Shows one coupon's picture, title, price and HTML description, lets the user choose a quantity
 * of at least 1, and passes that quantity and the loaded detail to OrderConfirmActivity. setmTitle
 * stores the id from the intent, and initData sends the detail request with it, so setmTitle must
 * run first. initView does nothing until dataBean is set, and the success callback calls it again
 * once the response is parsed. A sticky EventBus subscription closes the page when
 * MSG_RECHARGE_SUCCESS arrives.
 */
package com.evladex.ruixiang.homePage.activity.chediandian;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MessageEvent;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.homePage.activity.CustomerWebViewActivity;
import com.evladex.ruixiang.homePage.bean.che.CheDetailRsp;
import com.evladex.ruixiang.homePage.model.CheModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CheDetailActivity extends BaseActivity {

    /**
     * view
     */
    @BindView(R.id.iv_pic)
    ImageView picIv;
    @BindView(R.id.tv_name)
    TextView nameTv;
    @BindView(R.id.tv_price)
    TextView priceTv;
    @BindView(R.id.tv_num)
    TextView numTv;
    @BindView(R.id.tv_add)
    TextView addTv;
    @BindView(R.id.tv_jian)
    TextView jianTv;
    @BindView(R.id.tv_buy)
    TextView buyTv;
    @BindView(R.id.webview)
    WebView webView;
    /**
     * model
     */
    private CheModel cheModel;
    /**
     * params
     */
    private int id;
    /**
     * Stays null until a detail response parses with non-null data; the buy button passes it
     * unchanged as the "che_bean" extra.
     */
    private CheDetailRsp.DataBean dataBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_che_detail;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText("车点点券详情");
        // A missing extra gives 0, and the request in initData is still sent with that value.
        id = getIntent().getIntExtra("che_id", 0);
    }

    @Override
    protected void initView() {
        if (dataBean != null) {
            Glide.with(this).load(dataBean.getListpic()).into(picIv);
            priceTv.setText(dataBean.getPrice());
            nameTv.setText(dataBean.getTitle());
            jianTv.setTextColor(getResources().getColor(R.color.color_cfcfcf));
            // numTv must hold digit text from the layout. A quantity of 1 gives tv_jian
            // color_cfcfcf, the same colour the minus handler sets when the count drops back to 1;
            // any other count gets color_979797.
            if (Integer.parseInt(numTv.getText().toString()) == 1) {
                jianTv.setTextColor(getResources().getColor(R.color.color_cfcfcf));
            } else {
                jianTv.setTextColor(getResources().getColor(R.color.color_979797));
            }
            // The description arrives as HTML text, so it is rendered directly instead of being
            // loaded from a URL.
            webView.loadDataWithBaseURL(null, dataBean.getDesc(), "text/html", "UTF-8", null);
        }
    }

    @Override
    protected void initData() {
        // The subscriber is sticky, so a MessageEvent posted with postSticky before this
        // registration is delivered as soon as it runs.
        EventBus.getDefault().register(this);
        cheModel = new CheModel();
        cheModel.setDataResponseListener(new MyBaseModel.OnDataResponseListener() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, String response) {
                switch (what) {
                    // coupon detail response
                    case Constance.GET_CHE_DETAIL:
                        // A parse failure is only printed, so the page stays blank and no error is
                        // shown.
                        try {
                            CheDetailRsp cheDetailRsp = JSON.parseObject(response, CheDetailRsp.class);
                            if (cheDetailRsp != null && cheDetailRsp.getData() != null) {
                                dataBean = cheDetailRsp.getData();
                                initView();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }

            @Override
            public void onFailed(int what, String response) {

            }

            @Override
            public void onFinish(int what) {

            }
        });
        // Only a success callback whose what equals Constance.GET_CHE_DETAIL is handled; the
        // failure callback is empty.
        cheModel.getCheList(id);
    }

    @OnClick({R.id.tv_add, R.id.tv_jian, R.id.tv_buy, R.id.tv_shop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                // There is no upper limit. For example, "3" becomes "4", and tv_jian gets the
                // active colour because the count is now above 1.
                numTv.setText(String.valueOf((Integer.parseInt(numTv.getText().toString()) + 1)));
                jianTv.setTextColor(getResources().getColor(R.color.color_979797));
                break;
            case R.id.tv_jian:
                // At 1 a toast shows and the method returns, so the count never drops below 1.
                if (Integer.parseInt(numTv.getText().toString()) == 1) {
                    ToastUtils.showShort("最少购买1张");
                    return;
                }
                numTv.setText(String.valueOf((Integer.parseInt(numTv.getText().toString()) - 1)));
                // For example, "2" becomes "1" here, and tv_jian changes to the colour used at the
                // minimum.
                if (Integer.parseInt(numTv.getText().toString()) == 1) {
                    jianTv.setTextColor(getResources().getColor(R.color.color_cfcfcf));
                }
                break;
            case R.id.tv_buy:
                Intent buyIntent = new Intent(this, OrderConfirmActivity.class);
                // The quantity is read from the displayed text when the button is clicked, so it
                // always matches what the user sees.
                buyIntent.putExtra("che_amount", Integer.parseInt(numTv.getText().toString()));
                buyIntent.putExtra("che_bean", dataBean);
                toActivity(buyIntent);
                break;
            case R.id.tv_shop:
                Intent intent = new Intent(this, CustomerWebViewActivity.class);
                intent.putExtra("url_type", "chediandian");
                intent.putExtra("webview_url", "https://open.chediandian.com/service/shops?id=YOUR_PARTNER_ID&ApiKey=YOUR_API_KEY&ApiSt=1524109875&ApiSign=YOUR_API_SIGN");
                toActivity(intent);
                break;
        }
    }


    @Subscribe(sticky = true)
    public void getMsgEvent(MessageEvent messageEvent) {
        if (messageEvent != null) {
            switch (messageEvent.getWhat()) {
                // close this page after the purchase flow finishes
                case Constance.MSG_RECHARGE_SUCCESS:
                    finish();
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData, so the activity stops receiving events once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}

/*
 * Shows the detail of one card item fetched by id, lets the user pick a quantity, and passes the
 * item and the quantity on to OrderConfirmActivity. setmTitle reads the id from the starting
 * intent, and initData requests the detail through WalmartModel. The success callback parses the
 * JSON into dataBean and calls initView again to fill the views. Between initData and onDestroy
 * the screen listens on EventBus and closes itself when a recharge-success message arrives.
 */
package com.evladex.ruixiang.homePage.activity.walmart;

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
import com.evladex.ruixiang.homePage.activity.chediandian.OrderConfirmActivity;
import com.evladex.ruixiang.homePage.bean.walmart.WalmartDetailRsp;
import com.evladex.ruixiang.homePage.model.WalmartModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WalmartDetailActivity extends BaseActivity {

    /**
     * Read from the "walmart_id" extra and passed to getWalmartDetail; it is 0 when the extra is
     * missing.
     */
    private int id;

    @BindView(R.id.iv_pic)
    ImageView picIv;

    @BindView(R.id.tv_price)
    TextView priceTv;

    @BindView(R.id.tv_name)
    TextView nameTv;

    @BindView(R.id.webview)
    WebView webView;

    @BindView(R.id.tv_num)
    TextView numTv;

    @BindView(R.id.tv_jian)
    TextView jianTv;

    @BindView(R.id.tv_add)
    TextView addTv;

    @BindView(R.id.tv_buy)
    TextView buyTv;


    /**
     * Null until the detail response is parsed; initView and the buy intent both read it.
     */
    private WalmartDetailRsp.DataBean dataBean;
    private WalmartModel walmartModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_walmart_detail;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText("沃尔玛卡详情");
        // initData sends this id to getWalmartDetail, so the id must be read before that call
        // runs.
        id = getIntent().getIntExtra("walmart_id", 0);
    }

    @Override
    protected void initView() {
        // Does nothing while dataBean is null, so a call made before the response arrives leaves
        // the views empty; onSucceed calls this method again once the data is set.
        if (dataBean != null) {
            Glide.with(this).load(dataBean.getListpic()).into(picIv);
            priceTv.setText(dataBean.getPrice() + "");
            jianTv.setTextColor(getResources().getColor(R.color.color_cfcfcf));
            // The minus button is greyed when the quantity is 1, the lowest value the click
            // handler allows.
            if (dataBean.getNum() == 1) {
                jianTv.setTextColor(getResources().getColor(R.color.color_cfcfcf));
            } else {
                jianTv.setTextColor(getResources().getColor(R.color.color_979797));
            }
            // The description is loaded as an HTML string with no base URL.
            webView.loadDataWithBaseURL(null, dataBean.getDesc(), "text/html", "UTF-8", null);
        }
    }

    @Override
    protected void initData() {
        // Paired with the unregister in onDestroy, because the bus keeps a reference to this
        // activity while it is registered.
        EventBus.getDefault().register(this);//订阅
        walmartModel = new WalmartModel();
        walmartModel.setDataResponseListener(new MyBaseModel.OnDataResponseListener() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, String response) {
                try {
                    // A null response or null data leaves the screen as it was. Parse errors are
                    // printed and swallowed, so a malformed response also leaves it unchanged.
                    WalmartDetailRsp walmartDetailRsp = JSON.parseObject(response, WalmartDetailRsp.class);
                    if (walmartDetailRsp != null) {
                        if (walmartDetailRsp.getData() != null) {
                            dataBean = walmartDetailRsp.getData();
                            initView();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int what, String response) {

            }

            @Override
            public void onFinish(int what) {

            }
        });
        walmartModel.getWalmartDetail(id);
    }

    @OnClick({R.id.tv_jian, R.id.tv_add, R.id.tv_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_jian:
                // The quantity lives only as numTv's text and is parsed on each click. For
                // example, at 2 a minus tap sets 1 and greys the button, and a further tap shows
                // the toast and keeps 1.
                if (Integer.parseInt(numTv.getText().toString()) == 1) {
                    ToastUtils.showShort("最少购买1张");
                    return;
                }
                numTv.setText(String.valueOf(Integer.parseInt(numTv.getText().toString()) - 1));

                if (Integer.parseInt(numTv.getText().toString()) == 1) {
                    jianTv.setTextColor(getResources().getColor(R.color.color_cfcfcf));
                }
                break;
            case R.id.tv_add:
                numTv.setText(String.valueOf(Integer.parseInt(numTv.getText().toString()) + 1));
                break;
            case R.id.tv_buy:
                Intent intent1 = new Intent(this, OrderConfirmActivity.class);
                // type 1 marks this as a card purchase for OrderConfirmActivity, and the quantity
                // and the whole dataBean go with it.
                intent1.putExtra("type", 1);//沃尔玛卡
                intent1.putExtra("che_amount", Integer.parseInt(numTv.getText().toString()));
                intent1.putExtra("walmart_bean", dataBean);
                toActivity(intent1);
                break;
        }
    }

    /**
     * Because the subscriber is sticky, registering also delivers the most recent sticky
     * MessageEvent posted earlier, so a recharge success posted before this screen registered
     * still closes it.
     */
    @Subscribe(sticky = true)
    public void getMsgEvent(MessageEvent messageEvent) {
        if (messageEvent != null) {
            if (messageEvent.getWhat() == Constance.MSG_RECHARGE_SUCCESS) {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);//解除订阅
    }
}

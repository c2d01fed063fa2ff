/*
 * Shows one car's details: a title line, a price range, an optional service phone, an HTML
 * description in a WebView and an auto-playing image banner. initData reads the "car_id" extra
 * written by CarListActivity (0 when absent) and requests that car through CarModel. A successful
 * reply stores the parsed data in the carBean field and calls initView again to fill the screen.
 * initView therefore runs in two states: with carBean null it only applies the WebView settings,
 * and once data is present it also populates every view.
 */
package com.evladex.ruixiang.homePage.activity.car;

import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.homePage.bean.CarBean;
import com.evladex.ruixiang.homePage.model.CarModel;
import com.evladex.ruixiang.homePage.view.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

public class CarDetailActivity extends BaseActivity {
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.tv_model)
    TextView modelTv;
    @BindView(R.id.tv_price)
    TextView priceTv;
    @BindView(R.id.tv_tel)
    TextView telTv;
    private CarModel carModel;
    private int carId;
    /**
     * Null until the detail reply arrives; initView checks it to decide whether to fill the views.
     */
    private CarBean.DataBean carBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_detail;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText("详情");
    }

    @Override
    protected void initData() {
        carId = getIntent().getIntExtra("car_id", 0);
        carModel = new CarModel();
        carModel.setDataResponseListener(new MyBaseModel.OnDataResponseListener() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, String response) {
                try {
                    // This local carBean hides the field of the same name, which is why the
                    // assignment below qualifies the field with CarDetailActivity.this.
                    CarBean carBean = JSON.parseObject(response, CarBean.class);
                    // A reply without data leaves the field null, and any exception is only
                    // logged, so the screen stays as the first initView call left it.
                    if (carBean.getData() != null) {
                        CarDetailActivity.this.carBean = carBean.getData();
                        initView();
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
        carModel.getDetail(carId);
    }

    @Override
    protected void initView() {
        // A wide viewport with overview mode fits the page to the screen width, and the
        // single-column layout reflows text to that width. These settings are applied again on
        // every initView call.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setJavaScriptEnabled(true);
        if (carBean != null) {
            // Brand and model are joined with no separator, e.g. brand "A" and model "B" show as
            // "AB". The price is min and max joined by a hyphen, e.g. 10 and 20 give "10-20".
            titleTv.setText(carBean.getBrand() + carBean.getModel());
            modelTv.setText(carBean.getBrand() + carBean.getModel());
            priceTv.setText(carBean.getMin_price() + "-" + carBean.getMax_price());
            // Without a phone number the tel view is left unchanged.
            if (!TextUtils.isEmpty(carBean.getTel())) {
                telTv.setText("客服电话：" + carBean.getTel());
            }
            // The description HTML is placed unescaped inside body. The surrounding page gives
            // tables collapsed grey borders, sets span text to 14px and scales images to full
            // width.
            webView.loadDataWithBaseURL(null, "<!DOCTYPE html>\n" +
                    "<html>\n" +
                    "<head>\n" +
                    "<meta charset=\"UTF-8\">\n" +
                    "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n" +
                    "<title>Document</title>\n" +
                    "<style>\n" +
                    "\t\t\ttable {\n" +
                    "\t\t\t\tborder-collapse: collapse;\n" +
                    "\t\t\t}\n" +
                    "\t\t\ttable,td,th {\n" +
                    "\t\t\t\tborder: 1px solid grey;\n" +
                    "\t\t\t}\n" +
                    "\t\t\tspan {\n" +
                    "\t\t\t\tfont-size: 14px;\n" +
                    "\t\t\t}\n" +
                    "\t\t\timg {width: 100%;height:auto;}\n" +
                    "\t\t\n" +
                    "\t\t</style>" +
                    "</head>\n" +
                    "<body>" +
                    carBean.getContent() +
                    "</body>\n" +
                    "</html>", "text/html", "UTF-8", null);
            // One placeholder title is added per album image, so both lists keep the same length.
            List<String> images = new ArrayList<>();
            List<String> titles = new ArrayList<>();
            for (String imagePath : carBean.getAlbum()) {
                images.add(imagePath);
                titles.add("a");
            }
            mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            //设置图片加载器
            mBanner.setImageLoader(new GlideImageLoader());
            //设置图片集合
            mBanner.setImages(images);
            //设置标题集合（当banner样式有显示title时）
            mBanner.setBannerTitles(titles);
            //设置banner动画效果
            mBanner.setBannerAnimation(Transformer.DepthPage);
            //设置自动轮播
            mBanner.isAutoPlay(true);
            //设置轮播时间
            mBanner.setDelayTime(1500);
            //设置指示器位置（当banner模式中有指示器时）
            mBanner.setIndicatorGravity(BannerConfig.CENTER);
            //设置viewpager是否可滑动
            mBanner.setViewPagerIsScroll(true);
            //banner设置方法全部调用完毕时最后调用
            mBanner.start();
        }

    }
}

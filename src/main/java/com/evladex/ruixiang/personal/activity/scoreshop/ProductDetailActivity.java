/*
 * Shows one score-shop product by its goods_id extra and starts its redemption. initData registers
 * for EventBus, attaches a listener and requests the details. The parsed GoodsPo data then fills
 * the banner, name, score and two WebViews, which initView builds as the pages of a two-tab
 * ViewPager. The exchange button opens a dialog whose mail and pickup buttons both start
 * GetProductWayActivity with the loaded product and the chosen TYPE. A score-success message
 * posted after a redemption closes this screen.
 */
package com.evladex.ruixiang.personal.activity.scoreshop;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.flyco.tablayout.SlidingTabLayout;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.AlertDialogUtil;
import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.Utils.DeviceUtil;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MessageEvent;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.homePage.view.GlideImageLoader;
import com.evladex.ruixiang.personal.activity.scoreshop.model.ScoreShopModel;
import com.evladex.ruixiang.personal.activity.scoreshop.model.po.GoodsPo;
import com.evladex.ruixiang.widget.ViewPagerForScrollView;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ProductDetailActivity extends BaseActivity {
    @BindView(R.id.detail_banner)
    Banner detailBanner;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.slidingTab)
    SlidingTabLayout slidingTab;
    @BindView(R.id.viewpager)
    ViewPagerForScrollView viewpager;

    private ScoreShopModel scoreShopModel;
    /**
     * One Intent is reused across dialog openings. Each button overwrites the TYPE and
     * product_bean extras before starting the activity.
     */
    private Intent intent;
    /**
     * Product from the detail response, null until it arrives. setData and both dialog buttons
     * read it.
     */
    private GoodsPo.DataBean goodsInfo;
    private WebView webView1, webView2;
    /**
     * Falls back to 0 when the extra is missing and is sent as is to getGoodsDetail.
     */
    private int goodsId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_detail;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText(R.string.product_detail);
    }

    @Override
    protected void initData() {
        // Registration pairs with the unregister in onDestroy and lets getChooseAddress receive
        // MessageEvent posts.
        EventBus.getDefault().register(this);
        goodsId = getIntent().getIntExtra("goods_id", 0);
        scoreShopModel = new ScoreShopModel();
        scoreShopModel.setDataResponseListener(new MyBaseModel.OnDataResponseListener() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, String response) {
                try {
                    // Every success is parsed as goods detail without checking what, since
                    // getGoodsDetail is the only request this model sends here.
                    GoodsPo goodsPo = JSON.parseObject(response, GoodsPo.class);
                    if (goodsPo != null) {
                        goodsInfo = goodsPo.getData();
                        setData();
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
        // The response handler calls setData, which writes to views and WebViews that initView
        // creates.
        scoreShopModel.getGoodsDetail(goodsId);
    }

    @Override
    protected void initView() {
        detailBanner.setImageLoader(new GlideImageLoader());
        LayoutInflater inflater = LayoutInflater.from(this);
        // The pages are inflated without a parent. The pager adapter adds them to its container
        // when it needs them.
        View v1 = inflater.inflate(R.layout.layout_product_describe1, null, false);
        View v2 = inflater.inflate(R.layout.layout_product_describe2, null, false);

        webView1 = v1.findViewById(R.id.wv_webview1);
        webView2 = v2.findViewById(R.id.wv_webview2);

        webView1.getSettings().setUseWideViewPort(true);//将图片调整到适合WebVIew的大小
        webView1.getSettings().setDomStorageEnabled(true);
        webView1.getSettings().setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webView1.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//支持自适应布局
        webView1.getSettings().setJavaScriptEnabled(true);  //支持js

        webView2.getSettings().setUseWideViewPort(true);//将图片调整到适合WebVIew的大小
        webView2.getSettings().setDomStorageEnabled(true);
        webView2.getSettings().setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webView2.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//支持自适应布局
        webView2.getSettings().setJavaScriptEnabled(true);  //支持js

        // final so the anonymous adapter can keep the list. Page order here fixes which tab shows
        // which WebView.
        final List<View> listViews = new ArrayList<>();
        listViews.add(v1);
        listViews.add(v2);
        viewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return listViews.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                // Each page view is its own key, because instantiateItem returns the view it
                // added.
                return view == o;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // A page is added on request and removed in destroyItem, so the same two views are
                // reused whenever the user pages back and forth.
                container.addView(listViews.get(position));
                return listViews.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView(listViews.get(position));
            }
        });

        //盛放Tab标题的list
        String list[] = new String[]{"图文详情", "产品参数"};
        //绑定tabView和viewpager
        slidingTab.setViewPager(viewpager, list);
    }


    @OnClick(R.id.btn_excharge)
    public void onViewClicked() {
        showExchargeWindow();
    }

    void showExchargeWindow() {
        // The Intent is created on the first dialog and kept in the field for later ones.
        if (intent == null) {
            intent = new Intent(this, GetProductWayActivity.class);
        }
        AlertDialogUtil.Builder builder = new AlertDialogUtil(ProductDetailActivity.this)
                .createBuilder(R.layout.window_excharge_type);
        // The dialog is shown with an offset of minus DeviceUtil.px_dpToppx(this, 18.0F), and the
        // returned AlertDialog lets each button close it.
        final AlertDialog show = builder.showAndsetGraty(-DeviceUtil.px_dpToppx(ProductDetailActivity.this, 18.0F));

        builder.setClick(R.id.btn_post, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mail choice sends ONLINE_MAIL, so GetProductWayActivity shows the remark and
                // freight rows.
                intent.putExtra("TYPE", BaseActivity.ONLINE_MAIL);
                intent.putExtra("product_bean", goodsInfo);
                toActivity(intent);
                show.dismiss();
            }
        });

        builder.setClick(R.id.btn_pickup, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pickup choice sends PICKUP_INSTORE, so the checkout shows the pickup date
                // and the preset store.
                intent.putExtra("TYPE", BaseActivity.PICKUP_INSTORE);
                intent.putExtra("product_bean", goodsInfo);
                toActivity(intent);
                show.dismiss();
            }
        });
        // Tapping outside the dialog closes it without starting the checkout.
        show.setCanceledOnTouchOutside(true);
    }

    private void setData() {
        // A null response body leaves the screen as it is.
        if (goodsInfo != null) {
            tvName.setText(goodsInfo.getName());
            tvScore.setText(goodsInfo.getScore() + "");
            // The banner shows the album list through the GlideImageLoader set in initView.
            detailBanner.setImages(goodsInfo.getAlbum());
            detailBanner.start();

            // The server HTML fragment is wrapped in a full page whose style stretches each image
            // to full width with proportional height. The base URL is null.
            webView1.loadDataWithBaseURL(null, "<!DOCTYPE html>\n" +
                    "<html>\n" +
                    "<head>\n" +
                    "<meta charset=\"UTF-8\">\n" +
                    "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n" +
                    "<title>Document</title>\n" +
                    "<style>\nimg " +
                    "{width: 100%;" +
                    "height:auto;}\n</style>\n" +
                    "</head>\n" +
                    "<body>" + goodsInfo.getContent() + "</body>\n" +
                    "</html>", "text/html", "UTF-8", (String) null);
            // The same wrapper shows the parameters fragment on the second tab.
            webView2.loadDataWithBaseURL(null, "<!DOCTYPE html>\n" +
                    "<html>\n" +
                    "<head>\n" +
                    "<meta charset=\"UTF-8\">\n" +
                    "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n" +
                    "<title>Document</title>\n" +
                    "<style>\nimg " +
                    "{width: 100%;" +
                    "height:auto;}\n</style>\n" +
                    "</head>\n" +
                    "<body>" + goodsInfo.getParameters() + "</body>\n" +
                    "</html>", "text/html", "UTF-8", (String) null);
            webView1.invalidate();
            webView2.invalidate();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getChooseAddress(MessageEvent event) {
        // Any other MessageEvent is ignored. This one is posted by GetProductWayActivity after a
        // successful exchange, so it closes the detail screen as well.
        if (event.getWhat() == Constance.MSG_SCORE_SUCCESS) {
            finish();
        }
    }
}

/*
 * Builds the rows of the score shop home list from one ScoreShopIndexPo.DataBean: a head row with
 * banners, the user's score and three shortcut buttons, a hot-goods grid, a recommended-goods
 * grid, and one row per mall category. The constructor maps each item type in the initial list to
 * a layout. convert then dispatches on the view type to a bind method, and each bind method reads
 * its goods from the shared mDataSource. Taps start activities through mContext, open a mini
 * program page, or post an EventBus message.
 */
package com.evladex.ruixiang.personal.adapter.scoreshop;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.RXApplication;
import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.Utils.DeviceUtil;
import com.evladex.ruixiang.Utils.WxOpenPlatformMode;
import com.evladex.ruixiang.Utils.statusbarutil.ListUtil;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MessageEvent;
import com.evladex.ruixiang.homePage.activity.CustomerWebViewActivity;
import com.evladex.ruixiang.homePage.view.GlideImageLoader;
import com.evladex.ruixiang.personal.activity.blackgoldcard.SignInActivity;
import com.evladex.ruixiang.personal.activity.scoreshop.ExchangeScoreActivity;
import com.evladex.ruixiang.personal.activity.scoreshop.ProductDetailActivity;
import com.evladex.ruixiang.personal.activity.scoreshop.model.po.ScoreShopIndexPo;
import com.evladex.ruixiang.personal.bean.ScoreShopHomeInfo;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ScoreShopHomeAdapter extends BaseMultiItemQuickAdapter<ScoreShopHomeInfo,BaseViewHolder>{

    /**
     * Shared by every bind method and read again inside the click listeners, so goods lists are
     * looked up at tap time rather than captured at bind time.
     */
    private ScoreShopIndexPo.DataBean mDataSource;
    /**
     * Context used to build and start every Intent this adapter fires.
     */
    private Context mContext;

    public ScoreShopHomeAdapter(Context context, List<ScoreShopHomeInfo> data, ScoreShopIndexPo.DataBean dataSource) {
        super(data);
        mContext=context;
        mDataSource=dataSource;
        // Registers layouts only for item types present in data at construction, so a type first
        // added later has no layout here. Any type other than the three constants gets the
        // mall-category layout: for data [BANNER, HOT_EXCHARGE, 0, 1], types 0 and 1 both get
        // recyitem_score_shop_life. A duplicate type just registers the same pair again.
        for (ScoreShopHomeInfo shopHomeInfo : data) {
            switch (shopHomeInfo.getItemType()) {
                case ScoreShopHomeInfo.RECOMMEND:
                    addItemType(ScoreShopHomeInfo.RECOMMEND, R.layout.recyitem_score_shop_recommend);
                    break;

                case ScoreShopHomeInfo.HOT_EXCHARGE:
                    addItemType(ScoreShopHomeInfo.HOT_EXCHARGE, R.layout.recyitem_score_shop_hotexcharge);
                    break;

                case ScoreShopHomeInfo.BANNER:
                    addItemType(ScoreShopHomeInfo.BANNER, R.layout.recyitem_score_shop_head);
                    break;
                default:
                    addItemType(shopHomeInfo.getItemType(), R.layout.recyitem_score_shop_life);
                    break;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreShopHomeInfo item) {
        // Dispatches on the holder's view type; the default branch passes the item's own type,
        // which initMallCate uses as an index into getMallCate().
        switch (helper.getItemViewType()){
            case ScoreShopHomeInfo.BANNER:
                initBanner(helper);
                break;
            case ScoreShopHomeInfo.HOT_EXCHARGE:
                initHotExchange(helper);
                break;
            case ScoreShopHomeInfo.RECOMMEND:
                initRecommend(helper);
                break;
            default:
                initMallCate(helper,item.getItemType());
                break;

        }
    }

    private void initBanner(BaseViewHolder helper) {
        final List<ScoreShopIndexPo.DataBean.BannerBean> bannerList = mDataSource.getBanner();
        // One listener serves all three shortcut buttons and picks its action by view id.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_excharge:
                        Intent intent=new Intent(mContext,ExchangeScoreActivity.class);
                        intent.putExtra("TYPE",BaseActivity.EXCHANGE_TO_BALANCE);
                        mContext.startActivity(intent);
                        break;
                    case R.id.tv_signin:
                        mContext.startActivity(new Intent(mContext, SignInActivity.class));
                        break;
                    case R.id.tv_score_rolls:
                        WxOpenPlatformMode.getInstance(RXApplication.getIwxapi(mContext)).jumpTominiProgram("/pages/bgc/score_lottery");
                        break;
                }
            }
        };
        Banner banner = helper.getView(R.id.banner_score);
        TextView tv_excharge = helper.getView(R.id.tv_excharge);
        TextView tv_score_rolls = helper.getView(R.id.tv_score_rolls);
        TextView tv_signin = helper.getView(R.id.tv_signin);
        tv_excharge.setOnClickListener(listener);
        tv_score_rolls.setOnClickListener(listener);
        tv_signin.setOnClickListener(listener);
        // The score label is set only when vip data exists; otherwise its text stays as the layout
        // or an earlier bind left it.
        if(mDataSource!=null&&mDataSource.getVip()!=null){
            helper.setText(R.id.tv_score,"我的积分："+mDataSource.getVip().getScore());
        }

        banner.setImageLoader(new GlideImageLoader());
        // With an empty or missing banner list, no images are set and no click listener is
        // attached.
        if(!ListUtil.isCollectionEmpty(bannerList)) {
            List<String> list = new ArrayList<>();
            // URLs are added in list order, so the position given to OnBannerClick indexes
            // bannerList directly: tapping the second image reads bannerList.get(1).
            for (ScoreShopIndexPo.DataBean.BannerBean bannerBean : bannerList) {
                list.add(bannerBean.getBanner());
            }
            banner.setImages(list).start();
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // Only an islink value of 1 opens the link in CustomerWebViewActivity under
                    // the webview_url extra; any other value ignores the tap.
                    if (bannerList.get(position).getIslink() == 1) {
                        Intent intent = new Intent(mContext, CustomerWebViewActivity.class);
                        intent.putExtra("webview_url", bannerList.get(position).getLink());
                        mContext.startActivity(intent);
                    }
                }
            });
        }

    }
    /**
     * Binds the hot-goods grid: each bind builds a new RecommendToYouAdapter over getHotGoods() in
     * three columns, and a tap opens ProductDetailActivity with that item's id under goods_id.
     */
    private void initHotExchange(BaseViewHolder helper) {
        RecyclerView rvRecommend = helper.getView(R.id.rvcyclerview);
        RecommendToYouAdapter recommendToYouAdapter=new RecommendToYouAdapter(mDataSource.getHotGoods());
        recommendToYouAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(mContext,ProductDetailActivity.class);
                // The list is fetched again at tap time; position lines up because the adapter was
                // built from the same list.
                intent.putExtra("goods_id",mDataSource.getHotGoods().get(position).getId());
                mContext.startActivity(intent);
            }
        });
        rvRecommend.setLayoutManager(new GridLayoutManager(mContext,3));
        // convert runs again whenever a recycled holder is rebound, and addItemDecoration stacks
        // decorations. The Boolean tag keyed by the view's id records that the spacing decoration
        // is already attached, so it is added once per RecyclerView.
        if (rvRecommend.getTag(R.id.rvcyclerview) == null) {
            rvRecommend.setTag(R.id.rvcyclerview, Boolean.TRUE);
            rvRecommend.addItemDecoration(new RecommendItemDecoration(3, DeviceUtil.px_dpToppx(mContext,1)));
        }
        rvRecommend.setAdapter(recommendToYouAdapter);
    }
    /**
     * Same steps as initHotExchange, but over getRecommendGoods() and the rv_recommend view, with
     * the guard tag keyed by R.id.rv_recommend.
     */
    private void initRecommend(BaseViewHolder helper) {
        RecyclerView rvRecommend = helper.getView(R.id.rv_recommend);
        RecommendToYouAdapter recommendToYouAdapter=new RecommendToYouAdapter(mDataSource.getRecommendGoods());
        recommendToYouAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(mContext,ProductDetailActivity.class);
                intent.putExtra("goods_id",mDataSource.getRecommendGoods().get(position).getId());
                mContext.startActivity(intent);
            }
        });
        rvRecommend.setLayoutManager(new GridLayoutManager(mContext,3));
        if (rvRecommend.getTag(R.id.rv_recommend) == null) {
            rvRecommend.setTag(R.id.rv_recommend, Boolean.TRUE);
            rvRecommend.addItemDecoration(new RecommendItemDecoration(3,DeviceUtil.px_dpToppx(mContext,1)));
        }
        rvRecommend.setAdapter(recommendToYouAdapter);
    }

    /**
     * i is the row's item type, used as an index into getMallCate(). Category rows must therefore
     * be created with types 0, 1, 2 and so on in category order, and there must be fewer than 98
     * categories to stay clear of the fixed types. For example, a row of type 1 takes its title
     * from getMallCate().get(1).getName().
     */
    private void initMallCate(BaseViewHolder helper, final int i) {
        helper.setText(R.id.tv_title,mDataSource.getMallCate().get(i).getName());
        helper.getView(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The more button does not navigate itself; it posts the category under
                // Constance.MSG_GOODS_CATE_SELECTED on the default EventBus for a subscriber to
                // act on.
                EventBus.getDefault().post(new MessageEvent(Constance.MSG_GOODS_CATE_SELECTED,mDataSource.getMallCate().get(i)));
            }
        });
        RecyclerView recyclerView = helper.getView(R.id.rvcyclerview);
        // Each category row gets its own LifeAdapter over that category's goods, laid out in two
        // columns.
        LifeAdapter lifeAdapter = new LifeAdapter(mDataSource.getMallCate().get(i).getMallGoods());
        lifeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(mContext,ProductDetailActivity.class);
                intent.putExtra("goods_id",mDataSource.getMallCate().get(i).getMallGoods().get(position).getId());
                mContext.startActivity(intent);
            }
        });
        recyclerView.setAdapter(lifeAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,2));
        // Same once-only decoration guard as the other grids, keyed by R.id.rvcyclerview on this
        // row's own RecyclerView.
        if (recyclerView.getTag(R.id.rvcyclerview) == null) {
            recyclerView.setTag(R.id.rvcyclerview, Boolean.TRUE);
            recyclerView.addItemDecoration(new RecommendItemDecoration(2,DeviceUtil.px_dpToppx(mContext,1)));
        }
    }



}

/*
 * Builds a mixed feed from one HotData bean: an optional banner carousel, then news rows, then
 * campaign rows. getItemCount, getItemViewType and onBindViewHolder each recompute the banner flag
 * and list sizes from the same bean. All three must agree for a position to map to the right
 * section and index. onCreateViewHolder turns the view type into one of three holders, and
 * onBindViewHolder picks the section by holder class. Tapping a linked banner, a news row or a
 * campaign row starts the matching activity from the stored context.
 */
package com.evladex.ruixiang.interaction.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.statusbarutil.ListUtil;
import com.evladex.ruixiang.homePage.activity.CustomerWebViewActivity;
import com.evladex.ruixiang.homePage.adapter.holder.ViewHolderBanner;
import com.evladex.ruixiang.homePage.view.GlideImageLoader;
import com.evladex.ruixiang.interaction.activity.CampaignDetailActivity;
import com.evladex.ruixiang.interaction.activity.NewDetailActivity;
import com.evladex.ruixiang.interaction.bean.HotData;
import com.evladex.ruixiang.interaction.holder.ViewHolderCampaignList;
import com.evladex.ruixiang.interaction.holder.ViewHolderHotList;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Interaction > Adapters-hots
 */

public class InteractionHotsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The row order is the banner at position 0 (when there are banners), then each news item, then
     * each campaign. For example, 3 news and 2 campaigns put news at positions 1–3 and campaigns at
     * 4–5; without banners, at 0–2 and 3–4.
     */
    private static final int VIEW_TYPE_0 = 0;
    private static final int VIEW_TYPE_1 = 1;
    private static final int VIEW_TYPE_2 = 2;

    private android.view.LayoutInflater mInflater;

    /**
     * One bean supplies all three sections: banners, news list and campaign list. Any of these may
     * be null or empty, which removes that section from the feed.
     */
    private HotData.DataBean mDatas;
    private Context mContext;

    public InteractionHotsAdapter(Context context, HotData.DataBean categoryList) {
        this.mDatas = categoryList;
        this.mContext = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Re-read from the parent's context on each onCreateViewHolder call.
        this.mInflater = android.view.LayoutInflater.from(viewGroup.getContext());

        RecyclerView.ViewHolder holder;

        switch (i) {
            case VIEW_TYPE_0:
                View view0 = this.mInflater.inflate(R.layout.item_hot_banner, viewGroup, false);
                holder = new ViewHolderBanner(view0);
                break;
            case VIEW_TYPE_1:
                View view1 = this.mInflater.inflate(R.layout.item_interaction_hot, viewGroup, false);
                holder = new ViewHolderHotList(view1);
                break;
            case VIEW_TYPE_2:
                View view2 = this.mInflater.inflate(R.layout.item_interaction_campaign, viewGroup, false);
                holder = new ViewHolderCampaignList(view2);
                break;
            // getItemViewType only returns 0, 1 or 2, so it never leads here. This fallback
            // inflates a news row.
            default:
                View defaultView = this.mInflater.inflate(R.layout.item_interaction_hot, viewGroup, false);
                holder = new ViewHolderHotList(defaultView);
                break;
        }

        return holder;
    }

    /**
     * Unlike getItemCount, this method reads mDatas without a null check. It is only reached when
     * getItemCount is non-zero, which requires a non-null bean.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        int newsSize = ListUtil.isCollectionEmpty(mDatas.getNewslist()) ? 0 : mDatas.getNewslist().size();
        // All banners share a single row, so the banner section counts as 0 or 1 rows however many
        // images there are.
        int bannerSize = ListUtil.isCollectionEmpty(mDatas.getBanner()) ? 0 : 1;
        if (viewHolder instanceof ViewHolderBanner) {
            ViewHolderBanner viewHolderBanner = (ViewHolderBanner) viewHolder;
            Banner banner = viewHolderBanner.banner;
            List<String> images = new ArrayList<>();
            List<String> titles = new ArrayList<>();
            // Each banner adds its image URL and one title, so the image and title lists keep the
            // same length and order as getBanner(). The click handler below indexes getBanner() by
            // page.
            for (HotData.DataBean.BannerBean bannerBean : mDatas.getBanner()) {
                images.add(bannerBean.getBanner());
                titles.add("a");
            }
            // 设置banner样式
            banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            // 设置图片加载器
            banner.setImageLoader(new GlideImageLoader());
            // 设置图片集合
            banner.setImages(images);

            banner.setBannerTitles(titles);

            // 设置banner动画效果
            banner.setBannerAnimation(Transformer.DepthPage);

            // 设置自动轮播
            banner.isAutoPlay(true);

            // 设置轮播时间
            banner.setDelayTime(1500);
            // 设置指示器位置（当banner模式中有指示器时）
            banner.setIndicatorGravity(BannerConfig.CENTER);
            //ViewPage是否能滚动
            banner.setViewPagerIsScroll(true);
            // banner设置方法全部调用完毕时最后调用
            banner.start();

            // The callback's position is the carousel page index, which shadows the adapter
            // position. It indexes the same banner list the images came from.
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // Only a banner whose islink is 1 opens a page, passing its link under
                    // webview_url to the web view activity. Other banners ignore the tap.
                    if (mDatas.getBanner().get(position).getIslink() == 1) {
                        Intent intent = new Intent(mContext, CustomerWebViewActivity.class);
                        intent.putExtra("webview_url", mDatas.getBanner().get(position).getLink());
                        mContext.startActivity(intent);
                    }
                }
            });
        } else if (viewHolder instanceof ViewHolderHotList) {
            // The first row after the banner row (if any) is the first news item, at index 0.
            final HotData.DataBean.NewslistBean newsBean = mDatas.getNewslist().get(position - bannerSize);
            // Fills title, picture and comment count. A news type of 1 gets the first label, and
            // any other type the 新闻 label.
            ViewHolderHotList viewHolderHotList = (ViewHolderHotList) viewHolder;
            viewHolderHotList.title.setText(newsBean.getTitle());
            Glide.with(mContext).load(newsBean.getPic()).into(viewHolderHotList.pictureIv);
            viewHolderHotList.numTv.setText(newsBean.getComment_num() + "");
            if (newsBean.getType() == 1) {
                viewHolderHotList.type.setText("瑞祥动态");
            } else {
                viewHolderHotList.type.setText("新闻");
            }
            // The detail screen receives the news type and id as the extras news_type and news_id.
            viewHolderHotList.itemBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, NewDetailActivity.class);
                    intent.putExtra("news_type", newsBean.getType());
                    intent.putExtra("news_id", newsBean.getId());
                    mContext.startActivity(intent);
                }
            });
        } else if (viewHolder instanceof ViewHolderCampaignList) {
            ViewHolderCampaignList viewHolderCampaign = (ViewHolderCampaignList) viewHolder;
            // Campaigns follow the banner row and all news rows, so both are subtracted. With a
            // banner and 3 news items, position 4 reads campaign index 0; without a banner,
            // position 3 does.
            final HotData.DataBean.ActlistBean actlistBean = mDatas.getActlist().get(position - bannerSize - newsSize);
            viewHolderCampaign.titleTv.setText(actlistBean.getTitle());
            Glide.with(mContext).load(actlistBean.getPic()).into(viewHolderCampaign.pictureIv);
            viewHolderCampaign.numTv.setText("活动已报名：" + actlistBean.getRegistered_num());
            viewHolderCampaign.locationTv.setText(actlistBean.getAddress());
            viewHolderCampaign.dateTv.setText(actlistBean.getActivity_time());
            // Statuses 1 and 2 share the open background, and 3 uses the ended one. Any other
            // value sets neither text nor background, so a recycled row keeps what its previous
            // campaign showed.
            switch (actlistBean.getIson()) {
                case 1:
                    viewHolderCampaign.statusTv.setText("未开始");
                    viewHolderCampaign.statusTv.setBackground(mContext.getResources().getDrawable(R.drawable.bg_baoming));
                    break;
                case 2:
                    viewHolderCampaign.statusTv.setText("报名中");
                    viewHolderCampaign.statusTv.setBackground(mContext.getResources().getDrawable(R.drawable.bg_baoming));
                    break;
                case 3:
                    viewHolderCampaign.statusTv.setText("报名截止");
                    viewHolderCampaign.statusTv.setBackground(mContext.getResources().getDrawable(R.drawable.bg_end));
                    break;
            }
            // Only is_hot equal to 1 shows the hot tag. Both branches set visibility, so recycled
            // rows are reset.
            if (actlistBean.getIs_hot() == 1) {
                viewHolderCampaign.hotTv.setVisibility(View.VISIBLE);
            } else {
                viewHolderCampaign.hotTv.setVisibility(View.GONE);
            }
            // The whole row opens the campaign detail screen, passing the campaign's id under
            // activity_id.
            viewHolderCampaign.rootRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, CampaignDetailActivity.class);
                    intent.putExtra("activity_id", actlistBean.getId());
                    mContext.startActivity(intent);
                }
            });
        }
    }

    /**
     * A null bean gives an empty list. Otherwise there is one banner row when any banners exist,
     * plus one row per news item and per campaign. For example, 4 banners, 3 news and 2 campaigns
     * make 6 rows.
     */
    @Override
    public int getItemCount() {
        int itemCount = 0;
        if (mDatas != null) {
            int bannerSize = ListUtil.isCollectionEmpty(mDatas.getBanner()) ? 0 : 1;
            int newsSize = ListUtil.isCollectionEmpty(mDatas.getNewslist()) ? 0 : mDatas.getNewslist().size();
            int ActivitySize = ListUtil.isCollectionEmpty(mDatas.getActlist()) ? 0 : mDatas.getActlist().size();
            itemCount = bannerSize + newsSize + ActivitySize;
        }
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        int type = VIEW_TYPE_0;

        // Only the sign of bannerPosition is used: a negative value means there is no banner row.
        int bannerPosition = ListUtil.isCollectionEmpty(mDatas.getBanner()) ? -1 : 1;
        int newsSize = ListUtil.isCollectionEmpty(mDatas.getNewslist()) ? 0 : mDatas.getNewslist().size();
        int ActivitySize = ListUtil.isCollectionEmpty(mDatas.getActlist()) ? 0 : mDatas.getActlist().size();

        // position 0 is the banner, then the news items, then the campaign items; without banners
        // the news items start at 0
        if (bannerPosition < 0) position++;
        // After the shift, news items occupy 1 to newsSize and campaigns newsSize + 1 to newsSize
        // + ActivitySize. For example, with no banners, 3 news and 2 campaigns, position 3 becomes
        // 4, which is above 3 and at most 5, so it is a campaign row. A position past both ranges
        // keeps the initial VIEW_TYPE_0.
        if (position == 0) {
            type = VIEW_TYPE_0;
        } else if (position > 0 && position <= newsSize) {
            type = VIEW_TYPE_1;
        } else if (position > newsSize && position <= newsSize + ActivitySize) {
            type = VIEW_TYPE_2;
        }
        return type;
    }

}

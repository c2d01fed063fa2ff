/*
 * Shows film posters as RecyclerView items, optionally after one header view. Positions below the
 * header count become headers built from the stored view; later positions map into datas by
 * subtracting that count. Each poster loads its avatar through Glide or falls back to a bundled
 * drawable, and the last poster gets a right margin sized from the list width. Tapping a poster
 * scrolls the list horizontally by the gap between the poster's on-screen center and the list's
 * center. The width and RecyclerView passed to the constructor serve only that sizing and
 * scrolling.
 */
package com.evladex.ruixiang.homePage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.homePage.bean.CinemaShowRsp;

import java.util.ArrayList;
import java.util.List;

public class MoviePictureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Must not be null, because getItemCount reads its size without a check.
     */
    private List<CinemaShowRsp.DataBean.FilmBeanX.FilmBean> datas;
    /**
     * Stays null until setHeaderView runs, and holds at most one view after that.
     */
    private List<View> mHeaderViews;
    private static final int TYPE_HEADER = 1;  //说明是带有Header的
    private static final int TYPE_ITEM = 0;    //说明是不带有header和footer的
    /**
     * Half of this width is the list center used by both the margin and the tap-scroll math.
     */
    private int mRecyclerViewWidth;
    private RecyclerView mRecyclerView;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public MoviePictureAdapter(Context context, int recyclerViewWidth, RecyclerView recyclerview,
                               List<CinemaShowRsp.DataBean.FilmBeanX.FilmBean> datas) {
        this.mContext = context;
        this.mRecyclerViewWidth = recyclerViewWidth;
        this.mRecyclerView = recyclerview;
        mInflater = LayoutInflater.from(context);
        this.datas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        //view type is header
        if (viewType == TYPE_HEADER) {
            // Every header position uses the first and only stored header view.
            holder = new HeaderViewHolder(mHeaderViews.get(0));
        } else {
            View v = mInflater.inflate(R.layout.item_movie_picture,
                    parent, false);
            holder = new ViewHolder(v);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            // Example: with one header, position 3 maps to datas index 2; with no header the
            // position is used unchanged.
            final int realPosition = position - (mHeaderViews == null ? 0 : mHeaderViews.size());
            ViewHolder itemHolder = (ViewHolder) holder;
            final CinemaShowRsp.DataBean.FilmBeanX.FilmBean entity = datas.get(realPosition);
            // A null or empty avatar shows the bundled drawable instead of a Glide load.
            if (!TextUtils.isEmpty(entity.getAvatar()))
                Glide.with(mContext).load(entity.getAvatar()).into(itemHolder.pictureIv);
            else
                itemHolder.pictureIv.setImageResource(R.drawable.drawable1);
            final ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) itemHolder.rootRl.getLayoutParams();
            // Example: a list width of 1080 and an item width of 300 give 540 - 150 = 390.
            int margin = (int) (mRecyclerViewWidth / 2 - p.width * 0.5);
            // Only the last poster gets the extra right margin. A 390 margin after a 300-wide
            // poster at the end of a 1080-wide list spans the poster over 390 to 690, centered at
            // 540. Other rows reset both margins to 0.
            if (realPosition == datas.size() - 1) {
                p.leftMargin = 0;
                p.rightMargin = margin;
            } else {
                p.leftMargin = 0;
                p.rightMargin = 0;
                itemHolder.rootRl.setLayoutParams(p);
            }

            itemHolder.rootRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int location[] = new int[2];
                    // Reads the tapped row's left edge in screen coordinates.
                    v.getLocationOnScreen(location);
                    int currentX = location[0];
                    // p.width / 2 is integer division before scaling: a width of 300 gives 150 *
                    // 0.9 = 135, so a row at x 600 has a center of 735.
                    int currentCenterX = (int) (currentX + p.width / 2 * 0.9f);
                    int recyclerViewCenterX = mRecyclerViewWidth / 2;
                    int offX = currentCenterX - recyclerViewCenterX;
                    // Continuing the example: a list center of 540 gives offX 195, which is above
                    // 150 * 0.21 = 31.5, so the list scrolls by 195. Offsets of 31 or less leave
                    // the list where it is.
                    if (Math.abs(offX) > p.width / 2 * 0.21f) {
                        mRecyclerView.smoothScrollBy(offX, 0);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Header count plus poster count, with no header counting as zero.
        return ((mHeaderViews == null) ? 0 : mHeaderViews.size()) + datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Header positions come first, ahead of every poster.
        if (mHeaderViews != null && position < mHeaderViews.size()) {
            return TYPE_HEADER;
        }
        return TYPE_ITEM;
    }

    //添加头布局
    public void setHeaderView(View headView) {
        // Created on the first call only.
        if (mHeaderViews == null) {
            mHeaderViews = new ArrayList<>();
        }
        mHeaderViews.clear();//避免重复添加头布局
        mHeaderViews.add(headView);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_root)
        RelativeLayout rootRl;
        @BindView(R.id.iv_picture)
        ImageView pictureIv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Wraps the header view as given, with no view lookups.
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

}

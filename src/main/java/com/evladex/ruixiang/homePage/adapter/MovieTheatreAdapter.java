/*
 * Shows a list of Category.MenuItem entries as item_movie_theatre rows in a RecyclerView. The
 * ViewHolder binds each row's views. onBindViewHolder attaches a click handler to the root layout
 * that reports the row's position to the listener from setOnItemClickListener.
 */
package com.evladex.ruixiang.homePage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evladex.ruixiang.R;
import com.evladex.ruixiang.homePage.bean.Category;
import com.evladex.ruixiang.homePage.view.OnItemClickListener;

import java.util.List;

public class MovieTheatreAdapter extends RecyclerView.Adapter<MovieTheatreAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private OnItemClickListener mItemClickListener;
    /**
     * A null list counts as zero items in getItemCount.
     */
    private List<Category.MenuItem> mDatas;


    public MovieTheatreAdapter(Context context, List<Category.MenuItem> menuList) {
        this.mDatas = menuList;
        this.mContext = context;
    }

    /**
     * Must be set before any tap, because the click handler calls it without a null check.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Taken from the parent's context and replaced on every call.
        mInflater = LayoutInflater.from(viewGroup.getContext());
        ViewHolder viewHolder = new ViewHolder(mInflater.inflate(R.layout.item_movie_theatre, viewGroup, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        final Category.MenuItem entity = mDatas.get(position);

        viewHolder.rootRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position the row had when it was bound.
                mItemClickListener.itemClick(position);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the position as the type, so holders are pooled per position instead of shared
        // between rows.
        return position;
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Holds the ten row views; ButterKnife.bind in the constructor fills them by id.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_theatre_name)
        TextView nameTv;
        @BindView(R.id.tv_price)
        TextView priceTv;
        @BindView(R.id.tv_distance)
        TextView distanceTv;
        @BindView(R.id.tv_address)
        TextView addressTv;
        @BindView(R.id.tv_time)
        TextView timeTv;
        @BindView(R.id.iv_zuo)
        ImageView zuoIv;
        @BindView(R.id.iv_tui)
        ImageView tuiIv;
        @BindView(R.id.iv_imax)
        ImageView imaxIv;
        @BindView(R.id.iv_3d)
        ImageView d3Iv;
        @BindView(R.id.rl_root)
        RelativeLayout rootRl;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}

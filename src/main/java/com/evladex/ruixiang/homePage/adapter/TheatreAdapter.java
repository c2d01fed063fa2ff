/*
 * Shows one row per cinema from a cinema list response, with the name, the area plus street
 * address, and the distance. A tap on a row is passed on as its position to the listener given
 * through setOnItemClickListener, which has to be set before any row is tapped. ButterKnife finds
 * each holder's views when the holder is created.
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
import com.evladex.ruixiang.homePage.bean.CinemaListRsp;
import com.evladex.ruixiang.homePage.view.OnItemClickListener;

import java.util.List;

public class TheatreAdapter extends RecyclerView.Adapter<TheatreAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private List<CinemaListRsp.DataBean> mDatas;
    private OnItemClickListener mItemClickListener;

    private Context mContext;

    public TheatreAdapter(Context context, List<CinemaListRsp.DataBean> menuList) {
        this.mDatas = menuList;
        this.mContext = context;

    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        // The parent's context is used for inflation, not the one given to the constructor.
        // attachToRoot is false because RecyclerView attaches the row itself.
        mInflater = LayoutInflater.from(viewGroup.getContext());
        return new ViewHolder(mInflater.inflate(R.layout.item_theatre, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        final CinemaListRsp.DataBean entity = mDatas.get(i);
        viewHolder.nameTv.setText(entity.getCinemaName());
        // Area and address are joined with no separator. The distance value is printed as given
        // with a km suffix, so 1.2 becomes 1.2km.
        viewHolder.addressTv.setText(entity.getAreaName() + entity.getCinemaAddr());
        viewHolder.distanceTv.setText(entity.getDistance() + "km");
        viewHolder.rootRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the position captured when the row was last bound.
                mItemClickListener.itemClick(i);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position as the view type gives every row its own type, so a holder is
        // only reused for the same position.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list rather than failing.
        return mDatas == null ? 0 : mDatas.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_theatre_name)
        TextView nameTv;
        @BindView(R.id.tv_price)
        TextView priceTv;
        @BindView(R.id.tv_distance)
        TextView distanceTv;
        @BindView(R.id.tv_address)
        TextView addressTv;
        @BindView(R.id.tv_card)
        TextView cardTv;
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

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}

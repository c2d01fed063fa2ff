/*
 * Shows movie actor entries in a RecyclerView: each row gets a name, a description and an avatar
 * picture loaded by Glide. A tap on the row's root layout reports the row position to the listener
 * from setOnItemClickListener. The constructor's list is kept by reference and read on each bind;
 * a null list gives zero rows.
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

import com.bumptech.glide.Glide;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.homePage.bean.MovieDetailRsp;
import com.evladex.ruixiang.homePage.view.OnItemClickListener;

import java.util.List;

public class MovieActorAdapter extends RecyclerView.Adapter<MovieActorAdapter.ViewHolder>{

    private List<MovieDetailRsp.DataBean.YyBean> mDatas;
    private Context mContext;
    private LayoutInflater mInflater;
    private OnItemClickListener mItemClickListener;

    public MovieActorAdapter(Context context,  List<MovieDetailRsp.DataBean.YyBean> menuList) {
        this.mDatas = menuList;
        this.mContext = context;
    }
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        mInflater = LayoutInflater.from(viewGroup.getContext());
        return new ViewHolder(mInflater.inflate(R.layout.item_movie_actor, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        MovieDetailRsp.DataBean.YyBean entity = mDatas.get(position);
        viewHolder.nameTv.setText(entity.getName());
        viewHolder.actorTv.setText(entity.getDescription());
        // Glide.with uses the adapter's Context, so requests follow that context's lifecycle.
        // into() cancels any earlier request on the same ImageView before starting this one, which
        // matters when a holder is rebound.
        Glide.with(mContext).load(entity.getAvatar()).into(viewHolder.picIv);
        // The listener must be set before a tap, as it is called unchecked; it gets the position
        // captured at bind time.
        viewHolder.rootRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.itemClick(position);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as view type means a holder is only reused for the row it was made
        // for.
        return position;
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.rl_root)
        RelativeLayout rootRl;
        @BindView(R.id.tv_name)
        TextView nameTv;
        @BindView(R.id.tv_actor)
        TextView actorTv;
        @BindView(R.id.iv_pic)
        ImageView picIv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}

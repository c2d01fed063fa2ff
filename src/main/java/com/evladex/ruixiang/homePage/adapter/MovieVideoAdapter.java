/*
 * Lists a movie's photos and videos in a RecyclerView, with one row per PhotoBean. Each row uses
 * Glide, with the constructor's context, to load the entry's img into the picture, and shows a
 * play icon only when the entry's url ends in mp4. A tap on the row and a tap on the play icon
 * both go to the same listener with the row position, so the listener cannot tell which of the two
 * was tapped.
 */
package com.evladex.ruixiang.homePage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.homePage.bean.MovieDetailRsp;
import com.evladex.ruixiang.homePage.view.OnItemClickListener;

import java.util.List;

public class MovieVideoAdapter extends RecyclerView.Adapter<MovieVideoAdapter.ViewHolder> {

    private List<MovieDetailRsp.PhotoBean> mDatas; //这个集合放所有基本数据实体
    private Context mContext;
    private LayoutInflater mInflater;
    private OnItemClickListener mItemClickListener;

    public MovieVideoAdapter(Context context, List<MovieDetailRsp.PhotoBean> menuList) {
        mDatas = menuList;
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener=itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        mInflater = LayoutInflater.from(viewGroup.getContext());
        return new ViewHolder(mInflater.inflate(R.layout.item_movie_video, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        MovieDetailRsp.PhotoBean entity = mDatas.get(position);
        // Glide loads img into picIv in the background. url is a separate field, read here only to
        // decide on the play icon.
        Glide.with(mContext).load(entity.getImg()).into(viewHolder.picIv);
        // The test is a plain, case-sensitive suffix match: "clip.mp4" shows the icon, while
        // "clip.MP4" or "clip.mp4?x=1" hides it.
        if(entity.getUrl().endsWith("mp4")){
            viewHolder.playIv.setVisibility(View.VISIBLE);
        }else{
            viewHolder.playIv.setVisibility(View.GONE);
        }
        //设置item点击监听事件
        viewHolder.rootRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mItemClickListener.itemClick(position);
            }
        });
        // Sends the same report as a row tap, so both targets behave alike.
        viewHolder.playIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mItemClickListener.itemClick(position);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position means a holder is only reused for the same position.
        return position;
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Holds one row's views, which ButterKnife.bind fills through
     * MovieVideoAdapter$ViewHolder_ViewBinding.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_pic)
        ImageView picIv;
        @BindView(R.id.iv_play)
        ImageView playIv;
        @BindView(R.id.rl_root)
        RelativeLayout rootRl;

        public ViewHolder(View itemView) {

            super(itemView);
            //绑定黄油刀
            ButterKnife.bind(this, itemView);

        }
    }

}

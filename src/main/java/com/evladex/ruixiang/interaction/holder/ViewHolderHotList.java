/*
 * Holds the five views of one row in the hot list for an adapter to fill. The constructor binds
 * them all from the row's root view.
 */
package com.evladex.ruixiang.interaction.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evladex.ruixiang.R;

/**
 *
 *  热门交流ViewHolder
 *
 */

public class ViewHolderHotList extends RecyclerView.ViewHolder implements View.OnClickListener{

    @BindView(R.id.tv_title)
    public TextView title;   //大标题

    @BindView(R.id.tv_type)
    public TextView type;   //小标题

    @BindView(R.id.rl_data_bg)
    public View itemBg;   //根布局

    @BindView(R.id.iv_pic)
    public ImageView pictureIv;  //图片

    @BindView(R.id.tv_comment_num)
    public TextView numTv;

    /**
     * The row view must contain all five ids, or the bind call fails.
     */
    public ViewHolderHotList(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onClick(View v) {
    }
}

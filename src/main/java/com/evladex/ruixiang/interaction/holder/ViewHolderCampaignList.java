/*
 * Holds the views of one row in the campaign sign-up list, so an adapter can fill them without
 * looking them up again. The constructor binds every annotated field from the row's root view.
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
 *  活动报名列表ViewHolder
 *
 */

public class ViewHolderCampaignList extends RecyclerView.ViewHolder implements View.OnClickListener{

    @BindView(R.id.tv_title)
    public TextView titleTv;   //大标题

    @BindView(R.id.rl_data_bg)
    public View rootRl;   //根布局

    @BindView(R.id.iv_baoming_num)
    public TextView numTv;   //报名人数

    @BindView(R.id.tv_comment_num)
    public TextView dateTv;

    @BindView(R.id.tv_location)
    public TextView locationTv;   //位置地点

    @BindView(R.id.iv_pic)
    public ImageView pictureIv;  //图片

    @BindView(R.id.tv_status)
    public TextView statusTv;   //活动状态

    @BindView(R.id.tv_hot)
    public TextView hotTv;   //热门

    /**
     * itemView must come from a layout that holds every id listed above, because ButterKnife fails
     * when a required view is missing.
     */
    public ViewHolderCampaignList(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onClick(View v) {
    }
}

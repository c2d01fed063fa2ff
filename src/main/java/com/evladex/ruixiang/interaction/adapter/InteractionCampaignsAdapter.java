/*
 * Lists campaigns in a RecyclerView, one item_interaction_campaign row per
 * ActivityListBean.DataBean, held in a ViewHolderCampaignList. Binding writes the title, picture,
 * registration count, address and time, a status label chosen by ison, and a hot badge. Row taps
 * reach the listener from setOnItemClickListener when one is set.
 */
package com.evladex.ruixiang.interaction.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.interaction.bean.ActivityListBean;
import com.evladex.ruixiang.interaction.holder.ViewHolderCampaignList;

import java.util.List;

public class InteractionCampaignsAdapter extends RecyclerView.Adapter<ViewHolderCampaignList> {

    private LayoutInflater mInflater;
    private List<ActivityListBean.DataBean> mDatas;
    private Context mContext;

    /**
     * 设置回调监听
     *
     * @param listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    private OnItemClickListener mItemClickListener;

    public interface OnItemClickListener {
        void itemClick(int position);
    }

    public InteractionCampaignsAdapter(Context context, List<ActivityListBean.DataBean> menuList) {
        mDatas = menuList;
        mContext = context;
    }

    @Override
    public ViewHolderCampaignList onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        mInflater = LayoutInflater.from(viewGroup.getContext());
        return new ViewHolderCampaignList(mInflater.inflate(R.layout.item_interaction_campaign, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolderCampaignList viewHolder, final int position) {

        ActivityListBean.DataBean data = mDatas.get(position);

        viewHolder.titleTv.setText(data.getTitle());
        Glide.with(mContext).load(data.getPic()).into(viewHolder.pictureIv);
        // The count follows a fixed label, e.g. registered_num 12 shows 活动已报名：12.
        viewHolder.numTv.setText("活动已报名："+data.getRegistered_num());
        viewHolder.locationTv.setText(data.getAddress());
        viewHolder.dateTv.setText(data.getActivity_time());
        // ison 1 and 2 share the start background and 3 uses the end one; any other value leaves
        // the label as the layout or an earlier bind left it.
        switch (data.getIson()){
            case 1:
                viewHolder.statusTv.setText("未开始");
                viewHolder.statusTv.setBackground(mContext.getResources().getDrawable(R.drawable.bg_start));
                break;
            case 2:
                viewHolder.statusTv.setText("报名中");
                viewHolder.statusTv.setBackground(mContext.getResources().getDrawable(R.drawable.bg_start));
                break;
            case 3:
                viewHolder.statusTv.setText("报名截止");
                viewHolder.statusTv.setBackground(mContext.getResources().getDrawable(R.drawable.bg_end));
                break;
        }
        // Only is_hot equal to 1 shows the badge; it is hidden otherwise, so a rebound row drops a
        // badge left from earlier data.
        if(data.getIs_hot() == 1){
            viewHolder.hotTv.setVisibility(View.VISIBLE);
        }else {
            viewHolder.hotTv.setVisibility(View.GONE);
        }

        viewHolder.rootRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps with no listener set are ignored.
                if(mItemClickListener != null){
                    mItemClickListener.itemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are reused only within the same row
        // position.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return mDatas == null ? 0 : mDatas.size();
    }
}

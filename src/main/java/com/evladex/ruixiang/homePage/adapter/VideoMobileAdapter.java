/*
 * Shows one row per recharge account from a recharge info response, with only its account text.
 * Tapping a row forwards its position to the listener passed to setOnItemClickListener, so that
 * listener must be set before the list can be tapped.
 */
package com.evladex.ruixiang.homePage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evladex.ruixiang.R;
import com.evladex.ruixiang.homePage.bean.video.RechargeInfoRsp;
import com.evladex.ruixiang.homePage.view.OnItemClickListener;

import java.util.List;

//选择手机号码列表Adapter
public class VideoMobileAdapter extends RecyclerView.Adapter<VideoMobileAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    /**
     * The list is held by reference, so changes made by the caller appear once the adapter is
     * notified.
     */
    private List<RechargeInfoRsp.DataBean.ListBean> mDatas;
    private OnItemClickListener mItemClickListener;

    private Context mContext;

    public VideoMobileAdapter(Context context, List<RechargeInfoRsp.DataBean.ListBean> menuList) {
        this.mDatas = menuList;
        this.mContext = context;

    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        mInflater = LayoutInflater.from(viewGroup.getContext());
        // Rows come from item_mobile, inflated with the parent's context and attached later by
        // RecyclerView.
        return new ViewHolder(mInflater.inflate(R.layout.item_mobile, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        final RechargeInfoRsp.DataBean.ListBean entity = mDatas.get(i);
        viewHolder.mobileTv.setText(entity.getAccount());
        viewHolder.rootRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This passes the position captured at bind time, not the entry itself. The
                // listener then looks the entry up in its own list.
                mItemClickListener.itemClick(i);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so holders are only reused for the same position.
        return position;
    }

    @Override
    public int getItemCount() {
        // With a null list the adapter reports zero rows.
        return mDatas == null ? 0 : mDatas.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_mobile)
        TextView mobileTv;
        @BindView(R.id.rl_root)
        RelativeLayout rootRl;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}

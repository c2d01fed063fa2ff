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
import com.evladex.ruixiang.homePage.bean.video.VideoVipHistoryRsp;
import com.evladex.ruixiang.homePage.view.OnItemClickListener;

import java.util.List;

/**
 * Lists past video membership purchases, one row per account, with the service's logo and name,
 * like OilAdapter does for fuel cards.
 */
public class HistoryRecordAdapter extends RecyclerView.Adapter<HistoryRecordAdapter.ViewHolder> {

    private List<VideoVipHistoryRsp.DataBean> mDatas;
    private Context mContext;
    private OnItemClickListener mItemClickListener;

    /**
     * The list is held, not copied, and a null list shows no rows.
     */
    public HistoryRecordAdapter(Context context, List<VideoVipHistoryRsp.DataBean> data) {
        mContext = context;
        mDatas = data;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_oil, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        VideoVipHistoryRsp.DataBean dataBean = mDatas.get(position);
        int logo = 0;
        String type = "";
        // Type 11 is Youku and 12 iQiyi, as in VideoRechargeRecordAdapter.
        switch (dataBean.getType()) {
            case 11:
                logo = R.drawable.xfjl_youku;
                type = "优酷会员";
                break;
            case 12:
                logo = R.drawable.xfjl_aiqiyi;
                type = "爱奇艺会员";
                break;
        }
        Glide.with(mContext).load(logo).into(viewHolder.iconIv);
        viewHolder.typeTv.setText(type);
        viewHolder.accountTv.setText(dataBean.getVideo_account());
        viewHolder.rootRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mItemClickListener.itemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView iconIv;
        @BindView(R.id.tv_type)
        TextView typeTv;
        @BindView(R.id.tv_account)
        TextView accountTv;
        @BindView(R.id.rl_root)
        RelativeLayout rootRl;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

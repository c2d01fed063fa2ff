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
import com.evladex.ruixiang.homePage.bean.OilHistoryInfo;
import com.evladex.ruixiang.homePage.view.OnItemClickListener;

import java.util.List;

/**
 * Lists recent phone recharges, one row per number, with a credit or data icon and label, like
 * OilAdapter does for fuel cards.
 */
public class RechargeAdapter extends RecyclerView.Adapter<RechargeAdapter.ViewHolder> {

    private List<OilHistoryInfo.DataBean> mDatas;
    private Context mContext;
    private OnItemClickListener mItemClickListener;

    /**
     * The list is held, not copied, and a null list shows no rows.
     */
    public RechargeAdapter(Context context, List<OilHistoryInfo.DataBean> data) {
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
        OilHistoryInfo.DataBean dataBean = mDatas.get(position);
        // Type 1 is phone credit and type 2 mobile data, as in RechargeRecordAdapter.
        if (dataBean.getType() == 1) {
            Glide.with(mContext).load(R.drawable.icon_huafei).into(viewHolder.iconIv);
            viewHolder.typeTv.setText("话费");
        } else {
            Glide.with(mContext).load(R.drawable.icon_liuliang).into(viewHolder.iconIv);
            viewHolder.typeTv.setText("流量");
        }
        viewHolder.accountTv.setText(dataBean.getMobile());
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

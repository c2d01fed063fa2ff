/*
 * Shows goods rows with a name and a price, styled as selected or unselected from each item's
 * isSelect flag. A tap only reports the position through the nested listener. Changing the flag
 * and refreshing the list is left to the caller, and the new styling appears on the next bind.
 */
package com.evladex.ruixiang.homePage.adapter;

import android.annotation.SuppressLint;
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

import java.util.List;

public class RechargeInfoAdapter extends RecyclerView.Adapter<RechargeInfoAdapter.ViewHolder> {

    private List<RechargeInfoRsp.DataBean.GoodsBean> mDatas;
    private Context mContext;
    private LayoutInflater mInflater;
    private OnItemClickListener mItemClickListener;

    public RechargeInfoAdapter(Context context, List<RechargeInfoRsp.DataBean.GoodsBean> menuList) {
        mDatas = menuList;
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener){
        mItemClickListener = itemClickListener;
    }

    @Override
    public RechargeInfoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mInflater = LayoutInflater.from(parent.getContext());
        return new RechargeInfoAdapter.ViewHolder(mInflater.inflate(R.layout.item_video_recharge_info,parent,false));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(final RechargeInfoAdapter.ViewHolder holder, final int position) {
        // The items come from the caller's list, and this adapter only reads them.
        RechargeInfoRsp.DataBean.GoodsBean goodsBean = mDatas.get(position);
        holder.amountTv.setText(goodsBean.getName());
        // The price is shown with a fixed suffix joined to the value by string concatenation.
        holder.priceTv.setText(goodsBean.getPrice()+"元");
        holder.rootRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be set before any tap, because it is used without a null
                // check.
                mItemClickListener.itemClick(position);
            }
        });
        // The look comes only from isSelect, so a tap changes nothing here until the caller
        // updates the flag and notifies the adapter.
        if (goodsBean.isSelect()){
            holder.rootRl.setBackgroundResource(R.drawable.bg_recharge_selected);
            holder.amountTv.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.priceTv.setTextColor(mContext.getResources().getColor(R.color.white));
        }else {
            holder.rootRl.setBackgroundResource(R.drawable.bg_recharge_unselected);
            holder.amountTv.setTextColor(mContext.getResources().getColor(R.color.color_508cfd));
            // In the unselected state the name and the price share one colour.
            holder.priceTv.setTextColor(mContext.getResources().getColor(R.color.color_508cfd));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Giving each position its own view type keeps holders from being reused across positions.
        return position;
    }


    @Override
    public int getItemCount() {
        // A null list yields no rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_amount)
        TextView amountTv;
        @BindView(R.id.tv_price)
        TextView priceTv;
        @BindView(R.id.rl_root)
        RelativeLayout rootRl;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Reports the tapped position within this adapter's list.
     */
    public interface OnItemClickListener {
        void itemClick(int positon);
    }
}

/*
 * Turns a list of dynamic entries into RecyclerView rows that use the same item_interaction_hot
 * layout as the news list. Each row gets a title, a fixed label, a comment count and a
 * Glide-loaded picture. The caller's list is read in place, so changes to it only show after the
 * caller calls a notify method. A tap on the row background reports the position to an optional
 * listener.
 */
package com.evladex.ruixiang.interaction.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.interaction.bean.DynamicListBean;

import java.util.List;

public class InteractionTrendsAdapter extends RecyclerView.Adapter<InteractionTrendsAdapter.ViewHolder> {
    /**
     * Caller's own list, kept by reference; null counts as zero rows.
     */
    private List<DynamicListBean.DataBean> mDatas;
    private LayoutInflater mInflater;
    private Context mContext;
    private OnItemClickListener mItemClickListener;

    public InteractionTrendsAdapter(Context context, List<DynamicListBean.DataBean> menuList){
        mDatas = menuList;
        mContext = context;
    }

    //RecyclerView的Item的监听事件
    public interface OnItemClickListener{
        void itemClick(int position);

    }
    public void setOnItemClickListener(OnItemClickListener itemClickListener){
        this.mItemClickListener=itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflater is taken from the parent's context, and the row is not attached because
        // RecyclerView attaches it.
        mInflater = LayoutInflater.from(viewGroup.getContext());
        ViewHolder holder = new ViewHolder(mInflater.inflate(R.layout.item_interaction_hot, viewGroup,false));
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder,final int position) {
        DynamicListBean.DataBean dataBean = mDatas.get(position);
        viewHolder.title.setText(dataBean.getTitle());
        // Every row gets the same label, whatever the entry holds.
        viewHolder.type.setText("示例动态");
        // Appending "" makes the count a string, so setText shows it as text.
        viewHolder.commentNumTv.setText(dataBean.getComment_num()+"");
        Glide.with(mContext).load(dataBean.getPic()).into(viewHolder.picIv);

        // Rebinding replaces the listener, so a tap always reports the most recently bound
        // position.
        viewHolder.itemBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mItemClickListener !=null){
                    mItemClickListener.itemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row a distinct view type, so holders are only reused
        // at their own position.
        return position;
    }

    @Override
    public int getItemCount() {
        return mDatas==null?0:mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)TextView title;
        @BindView(R.id.tv_type)TextView type;
        @BindView(R.id.rl_data_bg)View itemBg;
        @BindView(R.id.tv_comment_num)TextView commentNumTv;
        @BindView(R.id.iv_pic)ImageView picIv;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

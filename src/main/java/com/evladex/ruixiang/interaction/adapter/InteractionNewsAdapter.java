/*
 * Turns a list of news entries into RecyclerView rows inflated from item_interaction_hot. Each row
 * shows a title, a picture loaded by Glide, a comment count and a label picked from the entry's
 * type. The adapter reads the caller's list directly, so the caller changes that list and then
 * calls a notify method. A tap on the row background passes the row position to one optional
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
import com.evladex.ruixiang.interaction.bean.NewsBean;

import java.util.List;

public class InteractionNewsAdapter extends RecyclerView.Adapter<InteractionNewsAdapter.ViewHolder> {
    /**
     * Same list object the caller passed in; it may be null, which getItemCount treats as empty.
     */
    private List<NewsBean.DataBean> mDatas;
    private LayoutInflater mInflater;
    private Context mContext;
    private OnItemClickListener mItemClickListener;

    /**
     * mContext is later used for Glide loads; mInflater is only set when the first row is created.
     */
    public InteractionNewsAdapter(Context context, List<NewsBean.DataBean> menuList){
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
        // The inflater comes from the parent's context on each call, not from mContext.
        mInflater = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false because RecyclerView adds the row view to itself.
        ViewHolder holder = new ViewHolder(mInflater.inflate(R.layout.item_interaction_hot, viewGroup,false));
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder,final int position) {
        NewsBean.DataBean dataBean = mDatas.get(position);
        viewHolder.title.setText(dataBean.getTitle());
        Glide.with(mContext).load(dataBean.getPic()).into(viewHolder.pictureIv);
        // Joining with "" turns the count into a string, so it is shown as text.
        viewHolder.numTv.setText(""+dataBean.getComment_num());
        // Only type 1 gets the first label; every other value, 0 included, gets the news label.
        if(dataBean.getType()==1){
            viewHolder.type.setText("示例动态");
        }else{
            viewHolder.type.setText("新闻");
        }

        // A new listener is set on each bind, and it reports the position this row had when it was
        // bound.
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
        // Each position becomes its own view type, so a holder is only reused for the same
        // position; onCreateViewHolder ignores the type.
        return position;
    }

    @Override
    public int getItemCount() {
        return mDatas==null?0:mDatas.size();
    }

    /**
     * Fields stay package-visible so the generated binding class can assign them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)TextView title;
        @BindView(R.id.tv_type)TextView type;
        @BindView(R.id.rl_data_bg)View itemBg;
        @BindView(R.id.iv_pic)ImageView pictureIv;
        @BindView(R.id.tv_comment_num)TextView numTv;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

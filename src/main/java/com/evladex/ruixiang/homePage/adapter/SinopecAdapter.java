/*
 * Shows amount options as tiles whose background and text colour follow each item's isAdd flag. A
 * tap only reports the position through the shared OnItemClickListener. The caller is expected to
 * update the flags and refresh the list, and then onBindViewHolder redraws the selected look.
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
import com.evladex.ruixiang.homePage.bean.Category;
import com.evladex.ruixiang.homePage.view.OnItemClickListener;

import java.util.List;

public class SinopecAdapter extends RecyclerView.Adapter<SinopecAdapter.ViewHolder> {

    /**
     * The list is the caller's own, and this adapter reads it without changing it.
     */
    private List<Category.MenuItem> mDatas;
    private Context mContext;
    private LayoutInflater mInflater;
    private OnItemClickListener mItemClickListener;

    public SinopecAdapter(Context context, List<Category.MenuItem> menuList) {
        mDatas = menuList;
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener){
        mItemClickListener = itemClickListener;
    }

    @Override
    public SinopecAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mInflater = LayoutInflater.from(parent.getContext());
        return new SinopecAdapter.ViewHolder(mInflater.inflate(R.layout.item_sinopec,parent,false));
    }

    @Override
    public void onBindViewHolder(final SinopecAdapter.ViewHolder holder, final int position) {
        Category.MenuItem menu = mDatas.get(position);
        holder.amountTv.setText(menu.getTitle());
        // Only isAdd decides the look, so more than one tile can appear selected if several items
        // have the flag set.
        if (menu.isAdd()){
            holder.rootRl.setBackground(mContext.getResources().getDrawable(R.drawable.bg_recharge_selected));
            holder.amountTv.setTextColor(mContext.getResources().getColor(R.color.white));
        }else {
            holder.rootRl.setBackground(mContext.getResources().getDrawable(R.drawable.bg_recharge_unselected));
            holder.amountTv.setTextColor(mContext.getResources().getColor(R.color.color_508cfd));
        }
        holder.rootRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be set before a tap, because this field is used without a null
                // check.
                mItemClickListener.itemClick(position);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // The view type equals the position, so each row keeps its own holder.
        return position;
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mDatas == null ? 0 : mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_amount)
        TextView amountTv;
        @BindView(R.id.rl_root)
        RelativeLayout rootRl;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}

/*
 * Fills home menu rows from Category.MenuItem entries: each row's ItemView gets the entry's title
 * and icon resource, and a tap reports the row position to the listener from
 * setOnItemClickListener. The menu list is kept by reference and read on each bind, and a null
 * list counts as zero rows.
 */
package com.evladex.ruixiang.homePage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evladex.ruixiang.R;
import com.evladex.ruixiang.homePage.bean.Category;
import com.evladex.ruixiang.homePage.view.ItemView;
import com.evladex.ruixiang.homePage.view.OnItemClickListener;

import java.util.List;

/**
 * 首页menu菜单
 */
public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.ViewHolder> {

    private List<Category.MenuItem> mDatas;
    private Context mContext;
    private LayoutInflater mInflater;
    private OnItemClickListener mItemClickListener;

    public MenuAdapter(Context context,  List<Category.MenuItem> menuList) {
        this.mDatas = menuList;
        this.mContext = context;
    }
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        mInflater = LayoutInflater.from(viewGroup.getContext());
        return new ViewHolder(mInflater.inflate(R.layout.item_home_menu, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        Category.MenuItem menu = mDatas.get(position);
        ItemView itemview = viewHolder.itemView;
        itemview.setTitle(menu.getTitle());
        itemview.setIcon(menu.getResourceId());
        // The listener must be set before a tap, since it is called without a null check. The
        // click is set on the bound ItemView, not on the inflated row view.
        itemview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.itemClick(position);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are not shared between positions.
        return position;
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        /**
         * This field hides RecyclerView.ViewHolder.itemView, so viewHolder.itemView in this
         * adapter is the bound ItemView, not the inflated row.
         */
        @BindView(R.id.iv_menu)
        ItemView itemView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}

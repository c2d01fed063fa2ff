/*
 * Shows ShopIndexBean category entries in a RecyclerView, with one item_home_menu row per entry.
 * Each row's ItemView gets the entry's name as its title and either its icon URL or its drawable
 * id as its icon. A tap hands the row position to the OnItemClickListener given to
 * setOnItemClickListener. The list is kept by reference, so the row count and contents follow
 * whatever that list holds whenever RecyclerView asks.
 */
package com.evladex.ruixiang.homePage.adapter.shop;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evladex.ruixiang.R;
import com.evladex.ruixiang.homePage.bean.shop.ShopIndexBean;
import com.evladex.ruixiang.homePage.view.ItemView;
import com.evladex.ruixiang.homePage.view.OnItemClickListener;

import java.util.List;

public class ShopMenuAdapter extends RecyclerView.Adapter<ShopMenuAdapter.ViewHolder> {

    private List<ShopIndexBean.DataBean.CatelistBean> mDatas;

    private OnItemClickListener mItemClickListener;

    private Context mContext;
    private LayoutInflater mInflater;

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_menu)
        ItemView itemView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView field from the inflated row. A row without an ItemView at
            // R.id.iv_menu makes this throw.
            ButterKnife.bind(this,itemView);
        }
    }

    public ShopMenuAdapter(Context context,  List<ShopIndexBean.DataBean.CatelistBean> menuList) {
        mDatas = menuList;
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The inflater comes from the parent's context on every call. The row is inflated with
        // attachToRoot false because RecyclerView attaches it itself.
        mInflater = LayoutInflater.from(viewGroup.getContext());
        return new ViewHolder(mInflater.inflate(R.layout.item_home_menu, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        final ShopIndexBean.DataBean.CatelistBean catelistBean = mDatas.get(position);
        ItemView itemview = viewHolder.itemView;
        itemview.setTitle(catelistBean.getName());
        // Fall back to the bundled drawable when no icon URL is provided
        if (TextUtils.isEmpty(catelistBean.getIcon())){
            itemview.setIcon(catelistBean.getDrawableId());
        }else{
            itemview.setIcon(catelistBean.getIcon());
        }
        itemview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when the row was bound. The listener is called
                // without a null check, so it has to be set before rows can be tapped.
                mItemClickListener.itemClick(position);
            }
        });

    }

    @Override
    public int getItemViewType(int position) {
        // Each position becomes its own view type, so a holder built for one position is only
        // reused for that same position.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is drawn and mDatas.get is never reached.
        return mDatas == null ? 0 : mDatas.size();
    }
}

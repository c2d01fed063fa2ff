package com.evladex.ruixiang.homePage.adapter.shop;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evladex.ruixiang.R;
import com.evladex.ruixiang.homePage.bean.shop.ShopDetailBean;

import java.util.List;

/**
 * Lists a shop's reviews, one item_comment row per entry. The entries carry no fields yet, so
 * every row shows the layout as it is.
 */
public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.ViewHolder> {

    private List<ShopDetailBean.CommentBean> mDatas;

    public CommentAdapter(Context context, List<ShopDetailBean.CommentBean> data) {
        mDatas = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_comment, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}

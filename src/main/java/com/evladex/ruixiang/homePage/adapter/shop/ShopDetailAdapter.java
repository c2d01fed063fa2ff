/*
 * Shows a shop's detail page as a fixed three-row RecyclerView: row 0 is a header, row 1 a nested
 * comment list and row 2 a footer. getItemViewType returns the position and getItemCount returns
 * 3, so each position has its own view type, and onCreateViewHolder maps that type to a layout and
 * holder class. onBindViewHolder then fills the comment row and wires the header's more-comments
 * link. The footer is inflated but not bound.
 */
package com.evladex.ruixiang.homePage.adapter.shop;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evladex.ruixiang.R;
import com.evladex.ruixiang.homePage.activity.shop.CommentListActivity;
import com.evladex.ruixiang.homePage.bean.shop.ShopDetailBean;

/**
 * 商户详情 Item 适配
 */
public class ShopDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types are also row positions, so these constants stand for positions 0, 1 and 2.
     */
    private static final int VIEW_TYPE_0 = 0;
    private static final int VIEW_TYPE_1 = 1;
    private static final int VIEW_TYPE_2 = 2;

    private LayoutInflater mInflater;
    /**
     * The bean is kept by reference, and its comment list is read each time the comment row is
     * bound.
     */
    private ShopDetailBean mDatas;

    private Context mContext;

    public ShopDetailAdapter(Context context, ShopDetailBean dataBean) {
        mDatas = dataBean;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater comes from the parent's context on each call; mInflater is used only in
        // this method.
        mInflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case VIEW_TYPE_0:
                holder = new ViewHolder(mInflater.inflate(R.layout.item_activity_shop_detail_head, parent, false));
                break;
            case VIEW_TYPE_1:
                holder = new ListViewHolder(mInflater.inflate(R.layout.item_activity_shop_detail_comment, parent, false));
                break;
            case VIEW_TYPE_2:
                holder = new BottomViewHolder(mInflater.inflate(R.layout.item_activity_shop_detail_bottom, parent, false));
                break;
            // Reached only for a type outside 0 to 2, which getItemViewType cannot return while
            // the count stays 3; such a row would get the header layout.
            default:
                holder = new ViewHolder(mInflater.inflate(R.layout.item_activity_shop_detail_head, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The two holder classes are unrelated, so the order of these tests does not change which
        // branch a holder takes; BottomViewHolder matches neither and stays as inflated.
        if (holder instanceof ListViewHolder) { //评论列表
            ListViewHolder listViewHolder = (ListViewHolder) holder;
            //创建adapter
            CommentAdapter commentAdapter = new CommentAdapter(mContext, mDatas.getCommentList());
            //给RecyclerView设置adapter
            listViewHolder.commentRv.setLayoutManager(new LinearLayoutManager(mContext));
            // A new adapter is set on each bind and replaces the old one, so a rebind shows the
            // bean's current comment list.
            listViewHolder.commentRv.setAdapter(commentAdapter);
        } else if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).moreCommentTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The intent carries no extras, so CommentListActivity gets nothing about this
                    // shop from it.
                    Intent intent = new Intent(mContext, CommentListActivity.class);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The count is fixed at three rows, whatever the bean holds.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_more_comment)
        TextView moreCommentTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class ListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_comment_list)
        RecyclerView commentRv;

        public ListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class BottomViewHolder extends RecyclerView.ViewHolder {

        public BottomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Turns a list of review entries into RecyclerView rows inflated from item_comment. Binding writes
 * no data into the row; it only attaches a click handler that passes the bound position to the
 * listener. The row count follows the list given at construction, and a null list gives zero rows.
 */
package com.evladex.ruixiang.homePage.adapter.ticket;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evladex.ruixiang.R;
import com.evladex.ruixiang.homePage.bean.ticket.TicketCommentRsp;
import com.evladex.ruixiang.homePage.view.OnItemClickListener;

import java.util.List;

/**
 * Lists a scenic spot's reviews, one item_comment row per entry, each reporting its position on
 * click. The entries carry no fields yet, so every row shows the layout as it is.
 */
public class TicketCommentAdapter extends RecyclerView.Adapter<TicketCommentAdapter.ViewHolder> {

    private List<TicketCommentRsp> mDatas;
    /**
     * Must be set before any row is tapped, since the click handler calls it directly.
     */
    private OnItemClickListener mItemClickListener;

    public TicketCommentAdapter(Context context, List<TicketCommentRsp> data) {
        mDatas = data;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false gives the row its layout params from the
        // RecyclerView and leaves attaching it to the RecyclerView.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_comment, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // Each bind replaces the handler, so a recycled row reports the position of the item it
        // shows now, not the one it showed before.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mItemClickListener.itemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before any data arrives.
        return mDatas == null ? 0 : mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}

/*
 * Shows TicketListRsp entries in a RecyclerView with item_gate_ticket rows. onCreateViewHolder
 * inflates a row and ButterKnife fills the holder's fields. onBindViewHolder makes a tap on the
 * row root report its position to the OnItemClickListener set through setOnItemClickListener. The
 * list is kept by reference, so its size drives getItemCount directly.
 */
package com.evladex.ruixiang.homePage.adapter.ticket;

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

import com.evladex.ruixiang.R;
import com.evladex.ruixiang.homePage.bean.ticket.TicketListRsp;
import com.evladex.ruixiang.homePage.view.OnItemClickListener;

import java.util.List;

public class TicketAdapter extends RecyclerView.Adapter<TicketAdapter.ViewHolder> {

    private List<TicketListRsp> mDatas;

    private OnItemClickListener mItemClickListener;

    private Context mContext;
    private LayoutInflater mInflater;

    public TicketAdapter(Context context, List<TicketListRsp> menuList) {
        mDatas = menuList;
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The inflater is fetched from the parent's context on each call. attachToRoot is false
        // because RecyclerView adds the row to the parent itself.
        mInflater = LayoutInflater.from(viewGroup.getContext());
        return new ViewHolder(mInflater.inflate(R.layout.item_gate_ticket, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        TicketListRsp rsp = mDatas.get(position);
        viewHolder.rootRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position from bind time to the listener. The listener is used without
                // a null check, so it must be set before any row is tapped.
                mItemClickListener.itemClick(position);
            }
        });

    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only reused for the position it was
        // first created for.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_pic)
        ImageView pictureIv;
        @BindView(R.id.tv_name)
        TextView nameTv;
        @BindView(R.id.tv_book)
        TextView bookTv;
        @BindView(R.id.tv_count)
        TextView countTv;
        @BindView(R.id.tv_percent)
        TextView percentTv;
        @BindView(R.id.tv_address)
        TextView addressTv;
        @BindView(R.id.tv_price)
        TextView priceTv;
        @BindView(R.id.rl_root)
        RelativeLayout rootRl;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

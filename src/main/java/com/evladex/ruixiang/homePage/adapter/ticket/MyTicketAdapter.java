/*
 * Shows MyTicketRsp entries in a RecyclerView using item_my_ticket rows. onCreateViewHolder
 * inflates a row and lets ButterKnife fill the holder's fields. onBindViewHolder attaches a click
 * handler to the row root that passes the position to the OnItemClickListener set beforehand. The
 * list is held by reference, not copied.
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

import com.lai.library.ButtonStyle;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.homePage.bean.ticket.MyTicketRsp;
import com.evladex.ruixiang.homePage.view.OnItemClickListener;

import java.util.List;

public class MyTicketAdapter extends RecyclerView.Adapter<MyTicketAdapter.ViewHolder> {

    private List<MyTicketRsp> mDatas;

    private OnItemClickListener mItemClickListener;

    private Context mContext;
    private LayoutInflater mInflater;

    public MyTicketAdapter(Context context, List<MyTicketRsp> menuList) {
        mDatas = menuList;
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The inflater is taken from the parent's context each time. Inflating with attachToRoot
        // false leaves attaching the row to RecyclerView.
        mInflater = LayoutInflater.from(viewGroup.getContext());
        return new ViewHolder(mInflater.inflate(R.layout.item_my_ticket, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        MyTicketRsp rsp = mDatas.get(position);
        viewHolder.rootRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the listener with the position captured at bind time. No null check is
                // made, so setOnItemClickListener must run before a row can be tapped.
                mItemClickListener.itemClick(position);
            }
        });

    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row a distinct view type, so holders are only
        // recycled into the position they were created for.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.v_blank)
        View blankV;
        @BindView(R.id.iv_delete)
        ImageView deleteIv;
        @BindView(R.id.tv_name)
        TextView nameTv;
        @BindView(R.id.tv_date)
        TextView dateTv;
        @BindView(R.id.tv_count)
        TextView countTv;
        @BindView(R.id.tv_status)
        TextView statusTv;
        @BindView(R.id.btn_confirm)
        ButtonStyle confirmBtn;
        @BindView(R.id.rl_root)
        RelativeLayout rootRl;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

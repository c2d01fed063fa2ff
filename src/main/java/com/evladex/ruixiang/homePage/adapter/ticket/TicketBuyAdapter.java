/*
 * Shows BuyTicketRsp entries in a RecyclerView with item_buy_ticket rows. Each row has three tap
 * targets: the root layout, the confirm button and the explain text. Each target reports a fixed
 * number plus the row position to the adapter's own OnItemClickListener, which takes two
 * arguments, unlike the one-argument listener the other adapters use. The list is held by
 * reference, and a null list shows no rows.
 */
package com.evladex.ruixiang.homePage.adapter.ticket;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lai.library.ButtonStyle;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.homePage.bean.ticket.BuyTicketRsp;

import java.util.List;

public class TicketBuyAdapter extends RecyclerView.Adapter<TicketBuyAdapter.ViewHolder> {

    private List<BuyTicketRsp> mDatas;

    /**
     * Typed as the nested TicketBuyAdapter.OnItemClickListener, so callers implement the
     * two-argument itemClick.
     */
    private OnItemClickListener mItemClickListener;

    private Context mContext;
    private LayoutInflater mInflater;

    public TicketBuyAdapter(Context context, List<BuyTicketRsp> menuList) {
        mDatas = menuList;
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        mInflater = LayoutInflater.from(viewGroup.getContext());
        // The inflater comes from the parent's context each time, and attachToRoot false lets
        // RecyclerView attach the row.
        return new ViewHolder(mInflater.inflate(R.layout.item_buy_ticket, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        BuyTicketRsp rsp = mDatas.get(position);
        // Click type: 0 = whole item, 1 = confirm button, 2 = explain text
        viewHolder.rootRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three handlers capture the same bind-time position. They call the listener
                // without a null check, so it must be set before any of the three views is tapped.
                mItemClickListener.itemClick(0, position);
            }
        });
        viewHolder.confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm button sits inside the root layout, but a tap on the button goes to
                // its own listener and reports 1, not 0.
                mItemClickListener.itemClick(1, position);
            }
        });
        viewHolder.explainTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The explain text also has its own click listener, so a tap on it reports 2
                // instead of falling through to the root's 0.
                mItemClickListener.itemClick(2, position);
            }
        });

    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is only recycled into the position it
        // was built for.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    public interface OnItemClickListener {
        /**
         * viewId receives the constant chosen in onBindViewHolder, not a view id: for example, a
         * tap on the confirm button in the third row arrives as itemClick(1, 2).
         */
        void itemClick(int viewId, int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView nameTv;
        @BindView(R.id.tv_price)
        TextView priceTv;
        @BindView(R.id.tv_deadline)
        TextView deadlineTv;
        @BindView(R.id.tv_online)
        TextView onLineTv;
        @BindView(R.id.tv_return)
        TextView returnTv;
        @BindView(R.id.tv_ori_price)
        TextView oriPriceTv;
        @BindView(R.id.tv_explain)
        TextView explainTv;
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

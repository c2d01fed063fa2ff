/*
 * Feeds a RecyclerView of the passengers on a train order. Rows come from
 * item_train_order_passenger and their views are bound through ButterKnife in ViewHolder. A tap on
 * a row's root layout passes its position to the OnItemClickListener. The list given to the
 * constructor is kept by reference and sets the row count. Binding only installs the click handler
 * on the row.
 */
package com.evladex.ruixiang.homePage.adapter.train;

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
import com.evladex.ruixiang.homePage.bean.train.Common;
import com.evladex.ruixiang.homePage.view.OnItemClickListener;

import java.util.List;

public class TrainOrderPassengerAdapter extends RecyclerView.Adapter<TrainOrderPassengerAdapter.ViewHolder> {

    private List<Common> mDatas;
    private LayoutInflater mInflater;
    /*上下文*/
    private Context mContext;

    private OnItemClickListener mItemClickListener;


    public TrainOrderPassengerAdapter(Context mContext, List<Common> datas) {
        this.mDatas = datas;
        this.mContext = mContext;
    }

    /**提供set方法*/
    public void setOnItemClickListener(OnItemClickListener l) {
        this.mItemClickListener = l;
    }

    @Override
    public TrainOrderPassengerAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The inflater is taken from the parent's context each time a holder is created.
        mInflater = LayoutInflater.from(viewGroup.getContext());
        // With attachToRoot false, RecyclerView attaches the row while the parent still provides
        // its layout params.
        View itemView = mInflater.inflate(R.layout.item_train_order_passenger, viewGroup, false);
        TrainOrderPassengerAdapter.ViewHolder holder = new TrainOrderPassengerAdapter.ViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(TrainOrderPassengerAdapter.ViewHolder viewHolder, final int position) {

        Common entity = mDatas.get(position);
        // With no listener set (the order detail screen sets none), a tap does nothing.
        viewHolder.rootRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
           /** 对子view设置监听器*/
                if (mItemClickListener != null) mItemClickListener.itemClick(position);

            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are not shared between positions. With 5
        // passengers, 5 holders are created.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list means no rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView nameTv;
        @BindView(R.id.tv_type)
        TextView typeTv;
        @BindView(R.id.tv_card_no)
        TextView cardNoTv;
        @BindView(R.id.tv_price)
        TextView priceTv;
        @BindView(R.id.tv_seat_type)
        TextView seatTypeTv;
        @BindView(R.id.rl_root)
        RelativeLayout rootRl;

        public ViewHolder(View view) {
            super(view);
           /**初始化控件*/
            ButterKnife.bind(this, view);
        }
    }
}

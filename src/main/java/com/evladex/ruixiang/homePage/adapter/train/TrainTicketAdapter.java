/*
 * Feeds a RecyclerView of trains. Each item_train_ticket row has its views bound through
 * ButterKnife and shows either a summary block or a nested seat list, chosen by the entry's
 * isExpand flag. In the seat-list case, the row gets its own TrainSeatAdapter and a
 * LinearLayoutManager built from mContext. A tap on the row's root layout reports the position to
 * the OnItemClickListener, which must be set before the first tap. The constructor's list is kept
 * by reference and gives the row count.
 */
package com.evladex.ruixiang.homePage.adapter.train;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evladex.ruixiang.R;
import com.evladex.ruixiang.homePage.bean.train.Common;
import com.evladex.ruixiang.homePage.view.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class TrainTicketAdapter extends RecyclerView.Adapter<TrainTicketAdapter.ViewHolder> {

    private List<Common> mDatas;
    private LayoutInflater mInflater;
    /*上下文*/
    private Context mContext;

    private OnItemClickListener mItemClickListener;


    public TrainTicketAdapter(Context mContext, List<Common> datas) {
        this.mDatas = datas;
        this.mContext = mContext;
    }

    /**提供set方法*/
    public void setOnItemClickListener(OnItemClickListener l) {
        this.mItemClickListener = l;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        mInflater = LayoutInflater.from(viewGroup.getContext());
        View itemView = mInflater.inflate(R.layout.item_train_ticket, viewGroup, false);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {

        Common entity = mDatas.get(position);

        // Both branches set both views, so a rebound holder never keeps the visibility left from
        // an earlier entry.
        if(entity.isExpand()){
            viewHolder.leftInfoLl.setVisibility(View.VISIBLE);
            viewHolder.ticketRv.setVisibility(View.GONE);
        }else {
            viewHolder.leftInfoLl.setVisibility(View.GONE);
            viewHolder.ticketRv.setVisibility(View.VISIBLE);

            // Each bind in this branch builds a new list of three empty Common objects. The nested
            // list therefore shows three seat rows, and the third has no divider.
            List<Common> dataList = new ArrayList<>();
            dataList.add(new Common());
            dataList.add(new Common());
            dataList.add(new Common());
            TrainSeatAdapter trainSeatAdapter = new TrainSeatAdapter(mContext, dataList);
            // A new layout manager and a new adapter are set on each bind. The nested RecyclerView
            // needs the layout manager before it can lay out its rows.
            viewHolder.ticketRv.setLayoutManager(new LinearLayoutManager(mContext));
            viewHolder.ticketRv.setAdapter(trainSeatAdapter);
        }
        viewHolder.rootRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
           /** 对子view设置监听器*/
                mItemClickListener.itemClick(position);

            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type gives each row its own holder, so a row's nested
        // adapter is not carried to another position.
        return position;
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_time_start)
        TextView timeStartTv;
        @BindView(R.id.tv_city_start)
        TextView cityStartTv;
        @BindView(R.id.tv_train)
        TextView trainTv;
        @BindView(R.id.tv_time)
        TextView timeTv;
        @BindView(R.id.tv_time_end)
        TextView timeEndTv;
        @BindView(R.id.tv_city_end)
        TextView cityEndTv;
        @BindView(R.id.tv_price)
        TextView priceTv;
        @BindView(R.id.rl_left_info)
        RelativeLayout leftInfoLl;
        @BindView(R.id.ll_ticket_info)
        LinearLayout ticketInfoLl;
        @BindView(R.id.rv_ticket)
        RecyclerView ticketRv;
        @BindView(R.id.rl_root)
        RelativeLayout rootRl;

        public ViewHolder(View view) {
            super(view);
           /**初始化控件*/
            ButterKnife.bind(this, view);
        }
    }
}

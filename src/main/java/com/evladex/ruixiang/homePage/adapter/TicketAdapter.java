/*
 * Shows one row per purchased ticket. Each row has the film poster loaded with Glide, the cinema,
 * a status and price coloured by ticket state, the film with its ticket count, the show date and
 * time, and the hall with its seats. The seat text is parsed from a JSON string kept on each
 * ticket. A row tap sends its position to the listener from setOnItemClickListener, which must be
 * set first.
 */
package com.evladex.ruixiang.homePage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.statusbarutil.ListUtil;
import com.evladex.ruixiang.homePage.bean.TicketListRsp;
import com.evladex.ruixiang.homePage.view.OnItemClickListener;

import java.util.List;

public class TicketAdapter extends RecyclerView.Adapter<TicketAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private List<TicketListRsp.DataBean> mDatas;
    private OnItemClickListener mItemClickListener;

    private Context mContext;

    public TicketAdapter(Context context, List<TicketListRsp.DataBean> menuList) {
        this.mDatas = menuList;
        this.mContext = context;

    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        // The inflater is rebuilt from the parent's context on every call, and rows are not
        // attached to the parent here.
        mInflater = LayoutInflater.from(viewGroup.getContext());
        return new ViewHolder(mInflater.inflate(R.layout.item_ticket, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        final TicketListRsp.DataBean entity = mDatas.get(i);
        Glide.with(mContext).load(entity.getFilmavatar()).into(viewHolder.pictureIv);
        viewHolder.theatreNameTv.setText(entity.getCinemaname());

        // Only status 0 counts as 未消费 (not yet used), with status and price in the highlight
        // colour. Any other value shows as 已完成 (completed) in grey.
        if (entity.getTkstatus() == 0) {
            viewHolder.stateTv.setTextColor(mContext.getResources().getColor(R.color.color_fa4075));
            viewHolder.priceTv.setTextColor(mContext.getResources().getColor(R.color.color_fa4075));
            viewHolder.stateTv.setText("未消费");
        } else {
            viewHolder.stateTv.setTextColor(mContext.getResources().getColor(R.color.color_a3a2a2));
            viewHolder.priceTv.setTextColor(mContext.getResources().getColor(R.color.color_a3a2a2));
            viewHolder.stateTv.setText("已完成");
        }
        // The price is divided by 100 before display. If the getter returns a whole number, the
        // remainder is dropped.
        viewHolder.priceTv.setText("总价:"+entity.getPrice()/100+"元");
        // The count gets the suffix 张, so a film with 2 tickets reads as name, a space, then 2张.
        viewHolder.movieNameTv.setText(entity.getFilmname()+" "+entity.getNum()+"张");
        viewHolder.timeTv.setText(entity.getDate()+" "+entity.getStart());

        // The hall name and a trailing space start the seat text. With no seats the row shows just
        // that.
        StringBuffer stringBuffer = new StringBuffer(entity.getHallname()+" ");

        String seatData =  entity.getSeats();
        if (!TextUtils.isEmpty(seatData)) {
            // This turns a quoted, escaped JSON object into plain JSON. For example,
            // "{\"list\":[...]}" loses its backslashes, then the quote before { and the quote
            // after } are dropped, leaving {"list":[...]}.
            seatData = seatData.replace("\\", "").replace("\"{", "{").replace("}\"", "}");
            TicketListRsp.SeatData data = JSON.parseObject(seatData, TicketListRsp.SeatData.class);
            if (!ListUtil.isCollectionEmpty(data.getList())) {
                for (TicketListRsp.SeatData.ListBean bean : data.getList()) {
                    // Each seat appends row, 排, column, 座 and a comma, for example 5排8座,.
                    stringBuffer.append(bean.getRowId() + "排" + bean.getColumnId() + "座,");
                }
            }
        }
        String data = stringBuffer.toString();
        // The last seat's comma is removed. Hall 3 with seats (5,8) and (5,9) ends as the hall
        // name, a space, and 5排8座,5排9座.
        if (data.endsWith(",")) {
            data = data.substring(0, data.length() - 1);
        }
        viewHolder.seatTv.setText(data);

        viewHolder.rootRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.itemClick(i);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // The position is the view type, so each row gets its own type and holders are not shared
        // across positions.
        return position;
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_picture)
        ImageView pictureIv;
        @BindView(R.id.tv_theatre_name)
        TextView theatreNameTv;
        @BindView(R.id.tv_return)
        TextView returnTv;
        @BindView(R.id.tv_time)
        TextView timeTv;
        @BindView(R.id.tv_movie_name)
        TextView movieNameTv;
        @BindView(R.id.tv_seat)
        TextView seatTv;
        @BindView(R.id.tv_price)
        TextView priceTv;
        @BindView(R.id.tv_state)
        TextView stateTv;
        @BindView(R.id.rl_root)
        RelativeLayout rootRl;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}

/*
 * Feeds the nested seat list that is shown inside a train row. Each row comes from
 * item_ticket_left and has its views bound through ButterKnife. Binding only toggles the divider
 * so that the last row has none. The constructor's list is kept by reference and gives the row
 * count.
 */
package com.evladex.ruixiang.homePage.adapter.train;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lai.library.ButtonStyle;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.homePage.bean.train.Common;
import com.evladex.ruixiang.homePage.view.OnItemClickListener;

import java.util.List;

public class TrainSeatAdapter extends RecyclerView.Adapter<TrainSeatAdapter.ViewHolder> {

    private List<Common> mDatas;
    private LayoutInflater mInflater;
    /*上下文*/
    private Context mContext;

    private OnItemClickListener mItemClickListener;


    public TrainSeatAdapter(Context mContext, List<Common> datas) {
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
        // With attachToRoot false, RecyclerView attaches the row itself and the parent supplies
        // its layout params.
        View itemView = mInflater.inflate(R.layout.item_ticket_left, viewGroup, false);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {

        Common entity = mDatas.get(position);

        // The divider is hidden only on the last row. With 3 entries, rows 0 and 1 show it and row
        // 2 gets GONE. The else branch resets it to VISIBLE for a former last row that is rebound
        // after the list grows.
        if(position == mDatas.size() - 1){
            viewHolder.lineV.setVisibility(View.GONE);
        }else {
            viewHolder.lineV.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public int getItemViewType(int position) {
        // Every position is a separate view type, so each row keeps its own holder.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_type)
        TextView typeTv;
        @BindView(R.id.tv_price)
        TextView priceTv;
        @BindView(R.id.tv_left_count)
        TextView countTv;
        @BindView(R.id.btn_confirm)
        ButtonStyle confirmBtn;
        @BindView(R.id.v_line1)
        View lineV;

        public ViewHolder(View view) {
            super(view);
           /**初始化控件*/
            ButterKnife.bind(this, view);
        }
    }
}

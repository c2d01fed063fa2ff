/*
 * Shows a list of show times in a RecyclerView, with one row per entry of the list passed to the
 * constructor. onCreateViewHolder inflates item_movie_time, and the ViewHolder binds its views
 * through ButterKnife. onBindViewHolder fills in the start, end, type, hall and merchant price,
 * and shows the confirm button only for entries that can be bought. A tap on that button reports
 * the row's position to the listener given to setOnItemClickListener, so that listener should be
 * set before rows can be tapped.
 */
package com.evladex.ruixiang.homePage.adapter;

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
import com.evladex.ruixiang.homePage.bean.CinemaShowRsp;
import com.evladex.ruixiang.homePage.view.OnItemClickListener;

import java.util.List;

public class MovieTimeAdapter extends RecyclerView.Adapter<MovieTimeAdapter.ViewHolder> {

    private List<CinemaShowRsp.DataBean.FilmBeanX.CdBean.CcBean> mDatas; //这个集合放所有基本数据实体
    private Context mContext;
    private LayoutInflater mInflater;
    private OnItemClickListener mItemClickListener;

    /**
     * Keeps the list reference as given. A null list yields zero rows through getItemCount.
     */
    public MovieTimeAdapter(Context context, List<CinemaShowRsp.DataBean.FilmBeanX.CdBean.CcBean> menuList) {
        mDatas = menuList;
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener=itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The inflater is taken from the parent's context on every call, so mInflater only holds
        // the latest one.
        mInflater = LayoutInflater.from(viewGroup.getContext());
        return new ViewHolder(mInflater.inflate(R.layout.item_movie_time, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        CinemaShowRsp.DataBean.FilmBeanX.CdBean.CcBean entity = mDatas.get(position);
        viewHolder.timeTv.setText(entity.getStart());
        viewHolder.endTimeTv.setText(entity.getEnd());
        viewHolder.typeTv.setText(entity.getTypel());
        viewHolder.addressTv.setText(entity.getHallname());
        // Concatenating with an empty string turns the merchant price into text for setText.
        viewHolder.priceTv.setText(""+entity.getMerchantprice());
        // Only a canbuy value of exactly 1 shows the button. Any other value removes it from the
        // layout with GONE.
        if(entity.getCanbuy()==1){
            viewHolder.confirmBtn.setVisibility(View.VISIBLE);
        }else{
            viewHolder.confirmBtn.setVisibility(View.GONE);
        }

        // The listener receives the position captured at bind time. A new listener is set on every
        // bind, so a reused holder reports its current row.
        viewHolder.confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mItemClickListener.itemClick(position);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports its own view type, so a holder created for one position is reused
        // only for that same position.
        return position;
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Holds one row's views. ButterKnife.bind fills them in the constructor through
     * MovieTimeAdapter$ViewHolder_ViewBinding.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_time)
        TextView timeTv;
        @BindView(R.id.tv_end_time)
        TextView endTimeTv;
        @BindView(R.id.tv_type)
        TextView typeTv;
        @BindView(R.id.tv_address)
        TextView addressTv;
        @BindView(R.id.tv_price)
        TextView priceTv;
        @BindView(R.id.tv_cost_price)
        TextView costPriceTv;
        @BindView(R.id.btn_confirm)
        ButtonStyle confirmBtn;

        public ViewHolder(View itemView) {

            super(itemView);
            //绑定黄油刀
            ButterKnife.bind(this, itemView);

        }
    }

}

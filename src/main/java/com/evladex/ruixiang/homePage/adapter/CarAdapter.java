/*
 * Shows a list of cars in a RecyclerView. Each row has an image loaded by Glide, the edition,
 * brand and model, and a price range. The list passed in is kept by reference and read on every
 * bind. Clicks on a row's root layout report the bound position to the listener given through
 * setOnItemClickListener.
 */
package com.evladex.ruixiang.homePage.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.homePage.bean.CarListBean;
import com.evladex.ruixiang.homePage.view.OnItemClickListener;

import java.util.List;

public class CarAdapter extends RecyclerView.Adapter<CarAdapter.ViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<CarListBean.DataBean> mDatas;
    /**
     * Must be set before any row is clicked, because onClick calls it with no null check.
     */
    private OnItemClickListener mItemClickListener;


    public CarAdapter(Context context, List<CarListBean.DataBean> menuList) {
        mDatas = menuList;
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The inflater comes from the parent's context each time a holder is created.
        mInflater = LayoutInflater.from(viewGroup.getContext());
        return new ViewHolder(mInflater.inflate(R.layout.item_car, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        final CarListBean.DataBean car = mDatas.get(position);
        // Glide loads listpic asynchronously into the image view.
        Glide.with(mContext).load(car.getListpic()).into(viewHolder.pictureIv);
        viewHolder.typeTv.setText(car.getEdition());
        // Brand and model are joined with no separator, so brand "A" and model "B" show as "AB".
        viewHolder.modelTv.setText(car.getBrand() + car.getModel());
        // The range reads min, dash, max, so 10 and 20 give "10-20".
        viewHolder.priceTv.setText(car.getMin_price() + "-" + car.getMax_price());
        viewHolder.rootRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time, not the holder's current adapter
                // position.
                mItemClickListener.itemClick(position);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Each position returns its own view type, so RecyclerView reuses a holder only for the
        // same position.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created or bound.
        return mDatas == null ? 0 : mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_picture)
        ImageView pictureIv;
        @BindView(R.id.tv_type)
        TextView typeTv;
        @BindView(R.id.tv_model)
        TextView modelTv;
        @BindView(R.id.tv_price)
        TextView priceTv;
        @BindView(R.id.rl_root)
        RelativeLayout rootRl;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind fills the annotated fields through
            // CarAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}

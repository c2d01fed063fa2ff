/*
 * Holds the views of a car row: title, model and price texts, a main image and three
 * MarketItemView slots. They are public so code outside the holder can fill them directly.
 * ButterKnife sets them from the row view in the constructor, so they are ready as soon as the
 * holder exists.
 */
package com.evladex.ruixiang.homePage.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evladex.ruixiang.R;
import com.evladex.ruixiang.homePage.view.MarketItemView;

public class ViewHolderCar extends RecyclerView.ViewHolder implements View.OnClickListener {

    @BindView(R.id.tv_title)
    public TextView titleTv;
    @BindView(R.id.tv_model)
    public TextView modelTv;
    @BindView(R.id.tv_price)
    public TextView priceTv;
    @BindView(R.id.iv_main)
    public ImageView mainIv;
    @BindView(R.id.miv_1)
    public MarketItemView marketItemView1;
    @BindView(R.id.miv_2)
    public MarketItemView marketItemView2;
    @BindView(R.id.miv_3)
    public MarketItemView marketItemView3;

    public ViewHolderCar(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onClick(View v) {

    }
}

/*
 * Holds one RecyclerView row and exposes a title, model and price text, a main image and three
 * MarketItemView entries as public fields for an adapter to fill. The fields are set by
 * ButterKnife.bind in the constructor, so they are usable as soon as the holder exists.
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

public class ViewHolderShopping extends RecyclerView.ViewHolder implements View.OnClickListener {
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
    public ViewHolderShopping(View itemView) {
        super(itemView);
        // Every annotated id must be present in itemView; a missing one throws here rather than at
        // first use.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onClick(View v) {

    }
}

/*
 * Holds a row like ViewHolderShopping, but with six MarketItemView slots plus the row's root
 * RelativeLayout and a main LinearLayout, all public so an adapter sets them directly. The
 * constructor binds every field from itemView through ButterKnife, which finds its lookups in
 * ViewHolderShopping1_ViewBinding.
 */
package com.evladex.ruixiang.homePage.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evladex.ruixiang.R;
import com.evladex.ruixiang.homePage.view.MarketItemView;

public class ViewHolderShopping1 extends RecyclerView.ViewHolder implements View.OnClickListener {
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
    @BindView(R.id.miv_4)
    public MarketItemView marketItemView4;
    @BindView(R.id.miv_5)
    public MarketItemView marketItemView5;
    @BindView(R.id.miv_6)
    public MarketItemView marketItemView6;
    @BindView(R.id.rl_root)
    public RelativeLayout rootRL;
    @BindView(R.id.ll_main)
    public LinearLayout mainLl;
    public ViewHolderShopping1(View itemView) {
        super(itemView);
        // All twelve annotated ids must be in the inflated layout, because each binding is
        // required.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onClick(View v) {

    }
}

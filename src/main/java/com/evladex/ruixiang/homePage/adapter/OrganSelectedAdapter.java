/*
 * Binds each organisation's pay-unit name into an item_mobile row and reports taps by position
 * through OnItemClickListener, which the caller sets after construction.
 */
package com.evladex.ruixiang.homePage.adapter;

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
import com.evladex.ruixiang.homePage.bean.LivingPaymentMechanismBean;
import com.evladex.ruixiang.homePage.view.OnItemClickListener;

import java.util.ArrayList;

/**
 * Lists the payment organisations (water, electricity or gas companies), one name per row, in the
 * single-text row that MobileAdapter uses.
 */
public class OrganSelectedAdapter extends RecyclerView.Adapter<OrganSelectedAdapter.ViewHolder> {

    private ArrayList<LivingPaymentMechanismBean.LivingPaymentMechanismData> mDatas;
    private OnItemClickListener mItemClickListener;

    /**
     * The list is held, not copied, and a null list shows no rows.
     */
    public OrganSelectedAdapter(Context context, ArrayList<LivingPaymentMechanismBean.LivingPaymentMechanismData> data) {
        mDatas = data;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Rows come from item_mobile; here its tv_mobile view shows the unit name.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_mobile, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // Reads from the caller's list at bind time, so entries the caller adds appear once it
        // notifies the adapter.
        viewHolder.nameTv.setText(mDatas.get(position).getPayUnitName());
        viewHolder.rootRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one from this bind, and the listener is called directly, so
                // it must be set before any row can be tapped.
                mItemClickListener.itemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * An inner, non-static class that ButterKnife binds to rl_root and tv_mobile in the
     * constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_root)
        RelativeLayout rootRl;
        @BindView(R.id.tv_mobile)
        TextView nameTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

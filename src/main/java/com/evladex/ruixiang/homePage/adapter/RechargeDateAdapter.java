/*
 * Shows recharge options, each with a name and a price text, in rows that light up while pressed.
 * A tap reports the row position through the nested OnItemClickListener. A touch listener on the
 * same root view switches the background and text colours between DOWN and UP or CANCEL. The
 * highlight lasts only as long as the touch, because nothing in the items records which option was
 * chosen.
 */
package com.evladex.ruixiang.homePage.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evladex.ruixiang.R;
import com.evladex.ruixiang.homePage.bean.PhoneDataRsp;

import java.util.List;

public class RechargeDateAdapter extends RecyclerView.Adapter<RechargeDateAdapter.ViewHolder> {

    /**
     * The caller's list is held directly and never changed here.
     */
    private List<PhoneDataRsp.DataBean.PriceArrBean.FlewBean> mDatas;
    private Context mContext;
    private LayoutInflater mInflater;
    private OnItemClickListener mItemClickListener;

    public RechargeDateAdapter(Context context, List<PhoneDataRsp.DataBean.PriceArrBean.FlewBean> menuList) {
        mDatas = menuList;
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener){
        mItemClickListener = itemClickListener;
    }

    @Override
    public RechargeDateAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mInflater = LayoutInflater.from(parent.getContext());
        return new RechargeDateAdapter.ViewHolder(mInflater.inflate(R.layout.item_recharge_info,parent,false));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(final RechargeDateAdapter.ViewHolder holder, final int position) {
        PhoneDataRsp.DataBean.PriceArrBean.FlewBean menu = mDatas.get(position);
        // The name and the pricesub value are shown exactly as the item provides them, with no
        // formatting added.
        holder.amountTv.setText(menu.getName());
        holder.priceTv.setText(menu.getPricesub());
        holder.rootRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A listener must be set before the first tap, because this field is used without
                // a null check.
                mItemClickListener.itemClick(position);
            }
        });

        // The highlight follows the finger: DOWN shows the selected look, and UP or CANCEL
        // restores the unselected colours. Other actions leave the look unchanged.
        holder.rootRl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN){
                    v.setBackgroundResource(R.drawable.bg_recharge_selected);
                    holder.amountTv.setTextColor(mContext.getResources().getColor(R.color.white));
                    holder.priceTv.setTextColor(mContext.getResources().getColor(R.color.white));
                }else if (event.getAction() == MotionEvent.ACTION_UP
                        || event.getAction() == MotionEvent.ACTION_CANCEL){
                    v.setBackgroundResource(R.drawable.bg_recharge_unselected);
                    holder.amountTv.setTextColor(mContext.getResources().getColor(R.color.color_508cfd));
                    holder.priceTv.setTextColor(mContext.getResources().getColor(R.color.color_a3a2a2));
                }
                // Returning false leaves the event unconsumed, so the view's normal touch handling
                // still runs and the click listener above still gets the tap.
                return false;
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are not shared between positions and no
        // pressed colours carry over to another row.
        return position;
    }


    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_amount)
        TextView amountTv;
        @BindView(R.id.tv_price)
        TextView priceTv;
        @BindView(R.id.rl_root)
        RelativeLayout rootRl;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Receives the index of the tapped row, counted in this adapter's list.
     */
    public interface OnItemClickListener {
        void itemClick(int positon);
    }
}

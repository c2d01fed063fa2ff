/*
 * Shows a list of pay methods, each with an icon, a title, a check box and an optional fee line,
 * and keeps exactly the tapped entry marked as selected. The data list is shared with the caller,
 * and the adapter writes the selection back into the list items through setAdd. A tap first
 * reports the position to the listener, then rewrites the flags, then posts a full refresh.
 * Rebinding reads those flags back to set the boxes. setFee supplies the fee text and redraws
 * every row.
 */
package com.evladex.ruixiang.homePage.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.homePage.bean.Category;
import com.evladex.ruixiang.homePage.view.OnItemClickListener;

import java.util.List;

/**
 * Lists the pay methods with a check box each, and keeps only one of them selected.
 */
public class PayMethodAdapter extends RecyclerView.Adapter<PayMethodAdapter.ViewHolder> {

    /**
     * The caller's list is held directly, so selection changes made here show up in the caller's
     * items as well.
     */
    private List<Category.MenuItem> mDatas;
    private Context mContext;
    private LayoutInflater mInflater;
    private OnItemClickListener mItemClickListener;
    private String hjFee;
    /**
     * Fee text for the card row; it is shown only when it is non-empty and not exactly "0".
     */
    private String slFee;

    /**
     * Both fees are stored and every row is rebound, so the fee line appears or hides right away.
     */
    public void setFee(String hjFee, String slFee) {
        this.hjFee = hjFee;
        this.slFee = slFee;
        notifyDataSetChanged();
    }

    public PayMethodAdapter(Context context, List<Category.MenuItem> menuList) {
        mDatas = menuList;
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener){
        mItemClickListener = itemClickListener;
    }

    @Override
    public PayMethodAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is taken from the parent's context each time a holder is created and
        // replaces any earlier one.
        mInflater = LayoutInflater.from(parent.getContext());
        return new PayMethodAdapter.ViewHolder(mInflater.inflate(R.layout.item_pay_method,parent,false));
    }

    @Override
    public void onBindViewHolder(final PayMethodAdapter.ViewHolder holder, final int position) {
        Category.MenuItem entity = mDatas.get(position);
        Glide.with(mContext).load(entity.getResourceId()).into(holder.iconIv);
        holder.typeTv.setText(entity.getTitle());
        // The old listener is removed before setChecked. Otherwise setting the box from the data
        // would fire the previous row's callback and rewrite the selection during binding.
        holder.selectCb.setOnCheckedChangeListener(null);
        if (entity.isAdd()){
            holder.selectCb.setChecked(true);
        }else {
            holder.selectCb.setChecked(false);
        }
        // The fee line appears only for titles containing this fixed text and only when slFee has
        // a value. The check is on the exact string, so "0" hides the line but "0.00" shows it.
        if (entity.getTitle().contains("商联卡支付") && !TextUtils.isEmpty(slFee) && !slFee.equals("0")){
            holder.feeTv.setVisibility(View.VISIBLE);
            holder.feeTv.setText(String.format(mContext.getString(R.string.tip_fee),slFee));
        }else {
            holder.feeTv.setVisibility(View.GONE);
        }
        holder.selectCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // setOnItemClickListener must have been called before the first tap, because this
                // field is used without a null check.
                mItemClickListener.itemClick(position);
                // Selects the tapped item and clears the others.
                for (int i = 0; i < mDatas.size(); i++) {
                    // With four items and a tap at position 2, only item 2 ends with add true.
                    // Tapping the box that is already checked unticks it on screen, but the loop
                    // sets it true again and the refresh ticks it back.
                    mDatas.get(i).setAdd(i == position);
                }
                // The redraw is queued rather than run inside the check-box callback, so the
                // adapter is not refreshed while the box is still dispatching its change.
                specialUpdate();
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position as the view type gives every row its own type, so a holder is
        // never reused for a different position.
        return position;
    }


    @Override
    public int getItemCount() {
        // A null list is treated as empty, with zero rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        ImageView iconIv;
        @BindView(R.id.tv_type)
        TextView typeTv;
        @BindView(R.id.tv_fee)
        TextView feeTv;
        @BindView(R.id.cb_select)
        CheckBox selectCb;
        @BindView(R.id.rl_root)
        RelativeLayout rootRl;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    private void specialUpdate() {
        // The Handler is tied to the looper of the calling thread, which is the UI thread here
        // because the call comes from a view callback.
        Handler handler = new Handler();
        Runnable r=new Runnable() {
            public void run() {
                //update ui here
                notifyDataSetChanged();
            }
        };
        handler.post(r);
    }
}

/*
 * Subclasses choose the icon, kind and account text for each item. This class inflates the shared
 * row, binds those three values, and forwards taps with the row's position to the
 * OnItemClickListener. Glide loads the icon as a drawable resource id.
 */
package com.evladex.ruixiang.homePage.adapter;

import android.content.Context;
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
import com.evladex.ruixiang.homePage.view.OnItemClickListener;

import java.util.List;

/**
 * One item_oil row per past recharge account (icon, kind, account), tapped to recharge it again.
 * The list is held, not copied, and a null list shows no rows.
 */
public abstract class HistoryRowAdapter<T> extends RecyclerView.Adapter<HistoryRowAdapter.ViewHolder> {

    private List<T> mDatas;
    private Context mContext;
    private OnItemClickListener mItemClickListener;

    public HistoryRowAdapter(Context context, List<T> data) {
        mContext = context;
        mDatas = data;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    /** The row's icon. */
    protected abstract int icon(T item);

    /** The row's kind of recharge. */
    protected abstract String type(T item);

    /** The account recharged. */
    protected abstract String account(T item);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating against the parent without attaching gives the row its layout params from
        // viewGroup.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_oil, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // mDatas is read at bind time, so changes the caller makes to its list show after a notify
        // call.
        T item = mDatas.get(position);
        Glide.with(mContext).load(icon(item)).into(viewHolder.iconIv);
        viewHolder.typeTv.setText(type(item));
        viewHolder.accountTv.setText(account(item));
        // The tap reports the position given at this bind and calls the listener directly, so
        // setOnItemClickListener has to run before any row can be tapped.
        viewHolder.rootRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mItemClickListener.itemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * ButterKnife fills these fields from item_oil by id in the constructor, so that layout must
     * contain all four ids.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView iconIv;
        @BindView(R.id.tv_type)
        TextView typeTv;
        @BindView(R.id.tv_account)
        TextView accountTv;
        @BindView(R.id.rl_root)
        RelativeLayout rootRl;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

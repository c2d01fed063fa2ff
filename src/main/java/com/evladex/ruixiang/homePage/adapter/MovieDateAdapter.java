/*
 * Shows a set of date entries in a RecyclerView, one item_movie_date row per CdBean. Each bound
 * row shows the entry's dd text, and shows its line image only when the entry is marked current.
 * Tapping a row reports its position to the listener given to setOnItemClickListener, which must
 * be set before any tap.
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

import com.evladex.ruixiang.R;
import com.evladex.ruixiang.homePage.bean.CinemaShowRsp;
import com.evladex.ruixiang.homePage.view.OnItemClickListener;

import java.util.List;

public class MovieDateAdapter extends RecyclerView.Adapter<MovieDateAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private OnItemClickListener mItemClickListener;
    /**
     * A null list counts as zero items in getItemCount.
     */
    private List<CinemaShowRsp.DataBean.FilmBeanX.CdBean> mDatas;


    public MovieDateAdapter(Context context, List<CinemaShowRsp.DataBean.FilmBeanX.CdBean> menuList) {
        this.mDatas = menuList;
        this.mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Taken from the parent's context and replaced on every call.
        mInflater = LayoutInflater.from(viewGroup.getContext());
        ViewHolder viewHolder = new ViewHolder(mInflater.inflate(R.layout.item_movie_date, viewGroup, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        final CinemaShowRsp.DataBean.FilmBeanX.CdBean entity = mDatas.get(position);
        viewHolder.dateTv.setText(entity.getDd());
        // Both branches set visibility, so the line reflects only this entry's current flag and
        // not that of an earlier bind.
        if (entity.isCurrent())
            viewHolder.lineIv.setVisibility(View.VISIBLE);
        else
            viewHolder.lineIv.setVisibility(View.GONE);
        viewHolder.rootRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time; the handler has no null check on the
                // listener.
                mItemClickListener.itemClick(position);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the position itself as the type, so holders are pooled per position rather than
        // shared.
        return position;
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_line)
        ImageView lineIv;
        @BindView(R.id.tv_date)
        TextView dateTv;
        @BindView(R.id.rl_root)
        RelativeLayout rootRl;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}

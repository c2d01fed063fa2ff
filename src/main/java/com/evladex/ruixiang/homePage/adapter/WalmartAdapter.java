/*
 * RecyclerView adapter for a list of card entries. Each row loads the entry's picture with only
 * its top corners rounded and shows the price as its name text. A click on the row or on its
 * button reports the row's position to one listener. The list is kept by reference, not copied, so
 * the caller must notify the adapter after changing it. setOnItemClickListener must be called
 * before any click, because both handlers call the listener directly.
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
import com.bumptech.glide.request.RequestOptions;
import com.lai.library.ButtonStyle;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.homePage.bean.WalmartCardsRsp;
import com.evladex.ruixiang.homePage.view.OnItemClickListener;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class WalmartAdapter extends RecyclerView.Adapter<WalmartAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private List<WalmartCardsRsp.DataBean> mDatas;
    private Context        mContext;
    private OnItemClickListener mItemClickListener;

    public WalmartAdapter(Context context, List<WalmartCardsRsp.DataBean> menuList) {
        mDatas = menuList;
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        mInflater = LayoutInflater.from(viewGroup.getContext());
        // Passing the parent with attachToRoot false applies the parent's layout params without
        // adding the view; RecyclerView attaches it later.
        ViewHolder mViewHolder = new ViewHolder(mInflater.inflate(R.layout.item_walmart_card, viewGroup, false));
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        final WalmartCardsRsp.DataBean entity = mDatas.get(position);
        // The arguments mean radius 8, margin 0, and rounding only the two top corners, so the
        // picture's bottom edge stays square against the rest of the card.
        Glide.with(mContext).load(entity.getListpic()).apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(8, 0, RoundedCornersTransformation.CornerType.TOP))).into(viewHolder.pictureIv);
        viewHolder.nameTv.setText(""+entity.getPrice());
        viewHolder.rootRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is fixed when the row is bound, so the listener receives the index the
                // row had at bind time.
                mItemClickListener.itemClick(position);
            }
        });

        // The button reports the same position as the row, so the listener cannot tell which of
        // the two was tapped.
        viewHolder.stateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.itemClick(position);
            }
        });

    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type. A holder is then reused only
        // for that same position, so onCreateViewHolder runs once for each position.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before data arrives.
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * The fields are package-private so that WalmartAdapter$ViewHolder_ViewBinding can assign them
     * in ButterKnife.bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_picture)
        ImageView pictureIv;

        @BindView(R.id.tv_name)
        TextView nameTv;

        @BindView(R.id.btn_state)
        ButtonStyle stateBtn;

        @BindView(R.id.rl_root)
        RelativeLayout rootRl;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }


}

/*
 * Shows CheListRsp.DataBean items in a RecyclerView, one row per list element, each with a rounded
 * picture, a price, a fixed unit label and a title. onCreateViewHolder inflates a row, and the
 * ViewHolder binds its views. onBindViewHolder fills those views from the element at that position
 * and sends taps on both the state button and the whole row to the same listener, with the row's
 * position. The list is stored as given, not copied, so later changes to it appear once the caller
 * notifies the adapter.
 */
package com.evladex.ruixiang.homePage.adapter.che;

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
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.homePage.bean.che.CheListRsp;
import com.evladex.ruixiang.homePage.view.OnItemClickListener;
import com.evladex.ruixiang.widget.GlideRoundTransform;

import java.util.List;

public class CheListAdapter extends RecyclerView.Adapter<CheListAdapter.ViewHolder> {

    /**
     * Row data; a null list gives zero rows in getItemCount.
     */
    private List<CheListRsp.DataBean> mDatas;

    private LayoutInflater mInflater;

    private Context mContext;

    /**
     * Receives the taps wired in onBindViewHolder; set it through setOnItemClickListener before
     * any row can be tapped.
     */
    private OnItemClickListener mItemClickListener;

    public CheListAdapter(Context context, List<CheListRsp.DataBean> menuList) {
        this.mDatas = menuList;
        this.mContext = context;

    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    /** 自定义的ViewHolder，持有每个Item的的所有界面元素 */
    class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.iv_pic)
        ImageView picIv;
        @BindView(R.id.tv_price)
        TextView priceTv;
        @BindView(R.id.tv_unit)
        TextView unitTv;
        @BindView(R.id.tv_name)
        TextView nameTv;
        @BindView(R.id.btn_state)
        TextView stateBtn;
        @BindView(R.id.rl_root)
        RelativeLayout rootRl;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The inflater comes from the parent's context, while mContext from the constructor is
        // used only for image loading.
        mInflater = LayoutInflater.from(viewGroup.getContext());
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // without adding it; RecyclerView attaches the row itself.
        return new ViewHolder(mInflater.inflate(R.layout.item_cdd_list, viewGroup, false));
    }


    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

        final CheListRsp.DataBean entity = mDatas.get(position);

        // Glide loads listpic into the image, with corners rounded by GlideRoundTransform built
        // with 5 as its argument.
        Glide.with(mContext).load(entity.getListpic())
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(mContext, 5)))
                .into(viewHolder.picIv);
        // Appending an empty string makes the price text, so a numeric price shows as digits
        // instead of going to setText as a resource id.
        viewHolder.priceTv.setText(entity.getPrice() + "");
        viewHolder.unitTv.setText("元/张");
        viewHolder.nameTv.setText(entity.getTitle());

        // The button and the whole row report the same position, so the listener cannot tell which
        // of them was tapped.
        viewHolder.stateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.itemClick(position);
            }
        });
        viewHolder.rootRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.itemClick(position);
            }
        });

    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type; onCreateViewHolder receives it but inflates the
        // same layout for every type.
        return position;
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

}

/*
 * Shows car categories, each with a Glide-loaded image and a name. It sets margins on two spacer
 * views, hV and vV, by position. Even positions get a left margin on hV and odd positions a right
 * one. The first row's vV gets top spacing and the last two rows' vV get bottom spacing. Row
 * clicks report the bound position to the listener set through setOnItemClickListener.
 */
package com.evladex.ruixiang.homePage.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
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
import com.evladex.ruixiang.homePage.bean.CarCate;
import com.evladex.ruixiang.homePage.view.OnItemClickListener;

import java.util.List;

public class CarCateAdapter extends RecyclerView.Adapter<CarCateAdapter.ViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<CarCate.DataBean> mDatas;
    private OnItemClickListener mItemClickListener;
    /**
     * The dp_30 dimension in pixels, read once in the constructor and used for every margin below.
     */
    int spacingInPixels;


    public CarCateAdapter(Context context, List<CarCate.DataBean> menuList) {
        mDatas = menuList;
        mContext = context;
        spacingInPixels = mContext.getResources().getDimensionPixelSize(R.dimen.dp_30);
    }

    /**
     * Must be called before any row is clicked, since onClick uses the listener without a null
     * check.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        mInflater = LayoutInflater.from(viewGroup.getContext());
        return new ViewHolder(mInflater.inflate(R.layout.item_car_cate, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        CarCate.DataBean carCate = mDatas.get(position);
        Glide.with(mContext).load(carCate.getListpic()).into(viewHolder.picIv);
        viewHolder.cateTv.setText(carCate.getName());
        viewHolder.rootRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time.
                mItemClickListener.itemClick(position);
            }
        });
        // Even positions put the spacing on hV's left, and odd positions on its right. For
        // example, position 3 gets a right margin. setMargins zeroes the other three sides.
        if (position % 2 == 0) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.hV.getLayoutParams();
            params.setMargins(spacingInPixels, 0, 0, 0);
            viewHolder.hV.setLayoutParams(params);
        }
        else if (position % 2 == 1) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.hV.getLayoutParams();
            params.setMargins(0, 0, spacingInPixels, 0);
            viewHolder.hV.setLayoutParams(params);
        }
        // Only position 0 gets top spacing on vV. Position 1 does not, even though it follows the
        // same even/odd pattern.
        if (position == 0) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.vV.getLayoutParams();
            params.setMargins(0, spacingInPixels, 0, 0);
            viewHolder.vV.setLayoutParams(params);
        }
        // The last two items get the spacing below vV. With 5 items, positions 3 and 4 match.
        // setMargins replaces all four sides, so with one or two items position 0 also matches
        // here and its top margin is set again.
        if (position == mDatas.size() - 1 || position == mDatas.size() - 2) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.vV.getLayoutParams();
            params.setMargins(0, position == 0 ? spacingInPixels : 0, 0, spacingInPixels);
            viewHolder.vV.setLayoutParams(params);
        }


    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder and its margins are reused only for the
        // same position.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return mDatas == null ? 0 : mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_cate_pic)
        ImageView picIv;
        @BindView(R.id.tv_cate_name)
        TextView cateTv;
        @BindView(R.id.rl_root)
        RelativeLayout rootRl;
        @BindView(R.id.v_h)
        View hV;
        @BindView(R.id.v_v)
        View vV;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Lists the user's own cards in the same row layout as WalmartAdapter: a picture with rounded top
 * corners and the price. Clicks go to this class's nested listener, which receives a code saying
 * what was tapped and the row position. A row tap sends code 1. A button tap sends code 0, but
 * only when the entry's status is not 2. The status also decides the button colour. A listener
 * must be set before any click, because both handlers call it without a check.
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
import com.evladex.ruixiang.homePage.bean.walmart.MyWalmartRsp;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class WalmartMineAdapter extends RecyclerView.Adapter<WalmartMineAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private List<MyWalmartRsp.DataBean> mDatas;
    private Context        mContext;
    private OnItemClickListener mItemClickListener;

    public WalmartMineAdapter(Context context, List<MyWalmartRsp.DataBean> menuList) {
        mDatas = menuList;
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        mInflater = LayoutInflater.from(viewGroup.getContext());
        // The same item_walmart_card layout as WalmartAdapter is used, which is why both holders
        // bind the same four view ids.
        ViewHolder mViewHolder = new ViewHolder(mInflater.inflate(R.layout.item_walmart_card, viewGroup, false));
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        final MyWalmartRsp.DataBean entity = mDatas.get(position);
        Glide.with(mContext).load(entity.getListpic()).apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(8, 0, RoundedCornersTransformation.CornerType.TOP))).into(viewHolder.pictureIv);
        viewHolder.nameTv.setText(""+entity.getPrice());
        viewHolder.rootRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 1 marks a tap on the row itself; position is the index the row had when it
                // was bound.
                mItemClickListener.itemClick(1, position);
            }
        });
        // The button is hidden on every bind, but its label, colour and click rule below are still
        // set.
        viewHolder.stateBtn.setVisibility(View.INVISIBLE);
        viewHolder.stateBtn.setText("已使用");
        // Status 1 and status 2 each set a colour; any other status leaves the button's current
        // colour as it is.
        if (entity.getStatus() == 1){
            viewHolder.stateBtn.setNormalColor(R.color.color_508cfd);
        }else if (entity.getStatus() == 2){
            viewHolder.stateBtn.setNormalColor(R.color.color_c3c3c3);
        }
        viewHolder.stateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status is read from the captured entry when the click happens. A status-2 entry
                // sends no callback, while status 1 or any other value sends code 0.
                if (entity.getStatus() != 2){
                    mItemClickListener.itemClick(0, position);
                }
            }
        });

    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so holders are never shared between positions.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mDatas == null ? 0 : mDatas.size();
    }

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

    /**
     * index tells the listener what was tapped: 1 for the row and 0 for the state button.
     */
    public interface OnItemClickListener {
        void itemClick(int index, int position);
    }
}

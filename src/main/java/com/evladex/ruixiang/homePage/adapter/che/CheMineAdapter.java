/*
 * Lists CheMineRsp.DataBean items, each with a rounded picture, a title and a ButtonStyle state
 * button whose colour follows the item's status. Taps go to the adapter's own OnItemClickListener
 * with an action code and the position: 0 for the state button and 1 for the row.
 * onCreateViewHolder inflates item_cdd_mine, and onBindViewHolder fills and wires each row from
 * the list element at that position.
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
import com.lai.library.ButtonStyle;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.homePage.bean.che.CheMineRsp;
import com.evladex.ruixiang.widget.GlideRoundTransform;

import java.util.List;

public class CheMineAdapter extends RecyclerView.Adapter<CheMineAdapter.ViewHolder> {

    private List<CheMineRsp.DataBean> mDatas;

    private LayoutInflater mInflater;

    private Context mContext;

    /**
     * Uses the two-argument callback declared at the end of this class, not the single-argument
     * one that CheListAdapter uses.
     */
    private OnItemClickListener mItemClickListener;

    public CheMineAdapter(Context context, List<CheMineRsp.DataBean> menuList) {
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
        @BindView(R.id.tv_name)
        TextView nameTv;
        @BindView(R.id.btn_state)
        ButtonStyle stateBtn;
        @BindView(R.id.rl_root)
        RelativeLayout rootRl;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        mInflater = LayoutInflater.from(viewGroup.getContext());
        return new ViewHolder(mInflater.inflate(R.layout.item_cdd_mine, viewGroup, false));
    }


    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

        final CheMineRsp.DataBean entity = mDatas.get(position);

        // Status 1 gets the 508cfd colour resource and every other status gets c3c3c3. Both
        // branches set a colour, so a recycled holder never keeps the previous row's colour.
        if (entity.getStatus() == 1) {
            viewHolder.stateBtn.setNormalColor(R.color.color_508cfd);
        }
        else {
            viewHolder.stateBtn.setNormalColor(R.color.color_c3c3c3);
        }

        Glide.with(mContext).load(entity.getListpic())
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(mContext, 5)))
                .into(viewHolder.picIv);
        viewHolder.nameTv.setText(entity.getTitle());

        viewHolder.stateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status 2 makes the button inert, so no action 0 is reported. Every other status,
                // 1 included, reports it.
                if (entity.getStatus() != 2) {
                    mItemClickListener.itemClick(0, position);
                }
            }
        });
        viewHolder.rootRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row taps report action 1 whatever the status, so a status-2 item can still be
                // opened from the row.
                mItemClickListener.itemClick(1, position);
            }
        });

    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * action is 0 for the state button and 1 for the row; position is the adapter position
     * captured when the row was bound.
     */
    public interface OnItemClickListener {
        void itemClick(int action, int position);
    }
}

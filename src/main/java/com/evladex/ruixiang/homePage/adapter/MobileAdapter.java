/*
 * Lists bound mobile numbers from MobileBindListRsp entries, one number per row. A tap on a row's
 * root layout reports the row position to the listener from setOnItemClickListener. The list is
 * kept by reference and read on each bind, and a null list counts as zero rows.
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
import com.evladex.ruixiang.homePage.bean.MobileBindListRsp;
import com.evladex.ruixiang.homePage.view.OnItemClickListener;

import java.util.List;

public class MobileAdapter extends RecyclerView.Adapter<MobileAdapter.ViewHolder>{

    private List<MobileBindListRsp.DataBean.ListBean> mDatas;
    private Context mContext;
    private LayoutInflater mInflater;
    private OnItemClickListener mItemClickListener;

    public MobileAdapter(Context context,  List<MobileBindListRsp.DataBean.ListBean> menuList) {
        this.mDatas = menuList;
        this.mContext = context;
    }
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        mInflater = LayoutInflater.from(viewGroup.getContext());
        return new ViewHolder(mInflater.inflate(R.layout.item_mobile, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        MobileBindListRsp.DataBean.ListBean entity = mDatas.get(position);
        // The number is shown exactly as received, with no masking or formatting.
        viewHolder.mobileTv.setText(entity.getMobile());
        // The listener must be set before any tap, since it is called without a check. The
        // position is the one captured when this row was bound, not re-read at tap time.
        viewHolder.rootRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.itemClick(position);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is reused only at the position it was
        // created for.
        return position;
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.rl_root)
        RelativeLayout rootRl;
        @BindView(R.id.tv_mobile)
        TextView mobileTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}

/*
 * Shows payment methods as rows with an icon, a title and a checkbox, and keeps one selected. The
 * isAdd flag on each MenuItem holds the selection. Binding sets the checkbox from that flag. A
 * user change notifies the listener, clears every flag, sets the flag on the changed row, and then
 * posts notifyDataSetChanged so all checkboxes are rebound from the flags.
 */
package com.evladex.ruixiang.homePage.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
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

public class ChePayMethodAdapter extends RecyclerView.Adapter<ChePayMethodAdapter.ViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<Category.MenuItem> mDatas;
    /**
     * Must be set before a checkbox is toggled, since the change callback calls it without a null
     * check.
     */
    private OnItemClickListener mItemClickListener;


    public ChePayMethodAdapter(Context context, List<Category.MenuItem> menuList) {
        mDatas = menuList;
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        mInflater = LayoutInflater.from(viewGroup.getContext());
        return new ViewHolder(mInflater.inflate(R.layout.item_pay_method, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        final Category.MenuItem entity = mDatas.get(position);
        // getResourceId is handed to Glide as the image source for the icon.
        Glide.with(mContext).load(entity.getResourceId()).into(viewHolder.iconIv);
        viewHolder.typeTv.setText(entity.getTitle());
        // The fee text is hidden on every row.
        viewHolder.feeTv.setVisibility(View.GONE);
        // Detach the previous listener so restoring the checked state does not count as a selection
        viewHolder.selectCb.setOnCheckedChangeListener(null);
        if (entity.isAdd()) {
            viewHolder.selectCb.setChecked(true);
        } else {
            viewHolder.selectCb.setChecked(false);
        }
        viewHolder.selectCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // This fires on uncheck as well as check. Unchecking the selected row still leaves
                // it selected, because its flag is set back to true and the rebind checks it
                // again.
                mItemClickListener.itemClick(position);
                // Clearing every flag first keeps at most one item flagged after each change.
                for (int i = 0; i < mDatas.size(); i++) {
                    mDatas.get(i).setAdd(false);
                }
                mDatas.get(position).setAdd(true);
                // The refresh is posted, not called directly, so it runs after this checkbox
                // callback returns.
                specialUpdate();
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Each position has its own view type, so holders are reused only for the same position.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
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

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private void specialUpdate() {
        // new Handler() uses the calling thread's Looper. Here that is the thread running the
        // checkbox callback.
        Handler handler = new Handler();
        Runnable r = new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        };
        handler.post(r);
    }
}

/*
 * Draws a fixed strip of six sign-in day cells and lets a caller mark how many of them are signed.
 * Binding a position fills its score and day from the data list, resets its icon to the unsigned
 * image, and caches that cell's views in list at the same index. selectSignedItem then restyles
 * the cached cells: indexes below the day count are checked and highlighted, and the rest are
 * greyed. Because this styling lives only on the cached views, it must be called after the cells
 * are bound, and again after a rebind resets the icon.
 */
package com.evladex.ruixiang.personal.adapter.blackgoldcard;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evladex.ruixiang.R;
import com.evladex.ruixiang.personal.activity.blackgoldcard.bean.SignInScore2Bean;

import java.util.ArrayList;
import java.util.List;

public class SignInPicAdapter extends RecyclerView.Adapter<SignInPicAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private OnItemClickListener mItemClickListener;
    /**
     * The constructor keeps the caller's list itself, and setNewData empties and refills that same
     * list.
     */
    private List<SignInScore2Bean> data;
    /**
     * View cache indexed by adapter position; positions not yet bound hold null.
     */
    private List<Item> list = new ArrayList<>();

    public SignInPicAdapter(Context context, List<SignInScore2Bean> list) {
        mContext = context;
        this.data = list;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public void setNewData(List<SignInScore2Bean> list) {
        // A null or empty list is ignored, leaving the current data and cache as they are.
        if (list == null || list.size() <= 0) {
            return;
        }
        // The cache is cleared before reloading so the cells rebound by notifyDataSetChanged
        // repopulate it.
        this.list.clear();
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void selectSignedItem(int days) {
            if (list == null || list.size() == 0)return;
            for (int i = 0; i < list.size(); i++) {
                Item item = list.get(i);
                if (item == null) continue;
                // With days 3, cells 0, 1 and 2 are selected and cells 3 to 5 are unselected.
                if (i < days) {
                    selectItem(item, i);
                } else {
                    unSelectItem(item, i);
                }
            }
    }

    private void selectItem(Item item, int i) {
        item.checkBox.setChecked(true);
        item.ivUP.setImageResource(R.drawable.qiandao_hong);
        item.tvScore.setTextColor(mContext.getResources().getColor(R.color.color_c68f30));
        item.tvDay.setTextColor(mContext.getResources().getColor(R.color.color_eb3200));
    }

    private void unSelectItem(Item item, int i) {
        item.checkBox.setChecked(false);
        item.ivUP.setImageResource(R.drawable.qiandao_hui);
        item.tvScore.setTextColor(mContext.getResources().getColor(R.color.color_c2c2c2));
        item.tvDay.setTextColor(mContext.getResources().getColor(R.color.color_d3d3d3));
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // The inflater is taken from the parent's context each time a holder is created.
        mInflater = LayoutInflater.from(viewGroup.getContext());
        ViewHolder viewHolder = new ViewHolder(mInflater.inflate(R.layout.recyitem_signin_pic, viewGroup,
                false));//false表示不需要立即加入父类
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        ImageView ivUp = viewHolder.ivUp;
        TextView tvscore = viewHolder.tvAddscore;
        TextView tvDay = viewHolder.tvDay;
        ivUp.setImageResource(R.drawable.qiandao_hui);
        // Every position from 0 to 5 is read, so data needs at least six entries.
        SignInScore2Bean bean = data.get(position);
        String score = bean.getScore();
        tvscore.setText(score);
        tvDay.setText(bean.getDay() + "");
        Item e = new Item(ivUp, viewHolder.cbDown, tvscore, tvDay);
        // Cells are cached by position, so a rebind replaces the earlier entry.
        while (list.size() <= position) {
            list.add(null);
        }
        list.set(position, e);
    }

    /**
     * Returning the position as the view type gives each cell its own type, so RecyclerView never
     * reuses one cell's holder for another position.
     */
    @Override
    public int getItemViewType(int position) {
        //返回当前位置，直接赋值给onCreateViewHolder方法的viewType
        return position;
    }

    @Override
    public int getItemCount() {
        //固定显示6天
        return 6;
    }

    public interface OnItemClickListener {
        void itemClick(int position);
    }

    class Item {
        public Item(ImageView ivup, CheckBox checkBox, TextView tvscore, TextView tvday) {
            ivUP = ivup;
            this.checkBox = checkBox;
            tvScore = tvscore;
            tvDay = tvday;
        }

        ImageView ivUP;
        CheckBox checkBox;
        TextView tvScore;
        TextView tvDay;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_up)
        ImageView ivUp;
        @BindView(R.id.cb_down)
        CheckBox cbDown;
        @BindView(R.id.tv_addscore)
        TextView tvAddscore;
        @BindView(R.id.tv_day)
        TextView tvDay;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Shows a list of amount options. The last row is a custom entry with an EditText in place of the
 * amount label. The isAdd flag on each MenuItem switches a row between selected and unselected
 * backgrounds and text colors. Text typed in the custom field is stored as that item's title. A
 * row click reports its position to the nested OnItemClickListener. Clicking the last row first
 * clears focus through the hosting EvcardActivity, then focuses the field and toggles the soft
 * keyboard.
 */
package com.evladex.ruixiang.homePage.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evladex.ruixiang.R;
import com.evladex.ruixiang.homePage.activity.evcard.EvcardActivity;
import com.evladex.ruixiang.homePage.bean.Category;

import java.util.List;

public class EvcardAdapter extends RecyclerView.Adapter<EvcardAdapter.ViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<Category.MenuItem> mDatas;
    /**
     * This is the nested interface declared below, not the one in homePage.view.
     */
    private OnItemClickListener mItemClickListener;


    public EvcardAdapter(Context context, List<Category.MenuItem> menuList) {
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
        return new ViewHolder(mInflater.inflate(R.layout.item_evcard, viewGroup, false));
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        final Category.MenuItem menu = mDatas.get(position);

        // The title plus a fixed suffix. On the last row this label is hidden.
        viewHolder.amountTv.setText(menu.getTitle() + "个");
        // The last position is always the custom row, so a one-item list shows only the custom
        // field.
        if (position == mDatas.size() - 1) {
            viewHolder.amountTv.setVisibility(View.GONE);
            viewHolder.customRl.setVisibility(View.VISIBLE);
        } else {
            viewHolder.amountTv.setVisibility(View.VISIBLE);
            viewHolder.customRl.setVisibility(View.GONE);
        }
        // Selected rows use white text on bg_recharge_selected, and others use color_508cfd on
        // bg_recharge_unselected. The custom label and field follow the same colors.
        if (menu.isAdd()) {
            viewHolder.rootRl.setBackgroundResource(R.drawable.bg_recharge_selected);
            viewHolder.amountTv.setTextColor(mContext.getResources().getColor(R.color.white));
            viewHolder.customTv.setTextColor(mContext.getResources().getColor(R.color.white));
            viewHolder.editText.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            viewHolder.rootRl.setBackgroundResource(R.drawable.bg_recharge_unselected);
            viewHolder.amountTv.setTextColor(mContext.getResources().getColor(R.color.color_508cfd));
            viewHolder.customTv.setTextColor(mContext.getResources().getColor(R.color.color_508cfd));
            viewHolder.editText.setTextColor(mContext.getResources().getColor(R.color.color_508cfd));
        }

        // This focus listener only logs the new focus state.
        viewHolder.editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Log.e(EvcardAdapter.class.getSimpleName(), "焦点改变" + String.valueOf(hasFocus));
            }
        });
        // Typing writes straight into the item's title, so the custom amount is read back from the
        // data. The watcher from the previous bind is removed before the new one is added.
        if (viewHolder.textWatcher != null) {
            viewHolder.editText.removeTextChangedListener(viewHolder.textWatcher);
        }
        viewHolder.textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change stores the field's full current text, so typing "50" leaves the
                // bound item's title as "50".
                menu.setTitle(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        viewHolder.editText.addTextChangedListener(viewHolder.textWatcher);
        viewHolder.rootRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the last row moves focus to the custom field and toggles the keyboard.
                if (position == (mDatas.size() - 1)) {
                    ((EvcardActivity) mContext).clearFocus();
                    viewHolder.editText.requestFocus();
                    InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // With flags 0, this shows the keyboard if it is hidden and hides it if it is
                    // shown.
                    inputManager.toggleSoftInputFromWindow(viewHolder.editText.getWindowToken(), 0, 0);
                }
                // Called for every row, the custom one included, so the listener must be set
                // before any click.
                mItemClickListener.itemClick(position);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Each position has its own view type, so a holder and its watcher are reused only for the
        // same position.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return mDatas == null ? 0 : mDatas.size();
    }

    public interface OnItemClickListener {
        void itemClick(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_amount)
        TextView amountTv;
        @BindView(R.id.rl_root)
        RelativeLayout rootRl;
        @BindView(R.id.rl_custom)
        RelativeLayout customRl;
        @BindView(R.id.et_custom)
        EditText editText;
        @BindView(R.id.tv_custom)
        TextView customTv;
        /**
         * Kept so the next bind of this holder can remove the old watcher before adding a new one.
         */
        TextWatcher textWatcher;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

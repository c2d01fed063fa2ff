/*
 * Lists payment methods as rows with an icon, label and checkbox, keeping at most one row checked.
 * Binding records each checkbox, tags it with the row's index in the data list, and checks it if
 * that index equals selectedPosition. Tapping a row updates the selection across all recorded
 * boxes and then calls the listener with the item and its index.
 */
package com.evladex.ruixiang.personal.adapter.blackgoldcard;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evladex.ruixiang.R;

import java.util.ArrayList;
import java.util.List;

public class OnlineRechargeAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    OnItemClickListener itemClickListener;
    /**
     * Each bound checkbox is held once and tagged with the position of the row it shows.
     */
    List<CheckBox> checkBoxList = new ArrayList<>();
    /**
     * -1 means nothing is selected yet, so no box starts checked.
     */
    int selectedPosition = -1;
    /**
     * The same list object handed to the base adapter; used to find each item's index.
     */
    List<Object> list;

    public OnlineRechargeAdapter(@Nullable List<Object> data) {
        super(R.layout.item_pay_method, data);
        list = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        helper.setText(R.id.tv_type, item.toString());
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        CheckBox checkBox = helper.getView(R.id.cb_select);
        if (!checkBoxList.contains(checkBox)) {
            checkBoxList.add(checkBox);
        }
        // The loop scans to the end, so when equal items repeat the last match wins, and an item
        // that is not found keeps index 0.
        int position = 0;
        for (int i = 0; i < list.size(); i++) {
            if (item.equals(list.get(i))) {
                position = i;
            }
        }
        // Icons follow the index only: indexes 0, 1 and 2 get their own image, and later rows keep
        // whatever image the recycled view had.
        switch (position) {
            case 0:
                iv_icon.setImageResource(R.drawable.icon_weixing);
                break;
            case 1:
                iv_icon.setImageResource(R.drawable.icon_shanglianka);
                break;
            case 2:
                iv_icon.setImageResource(R.drawable.icon_heijingka);
                break;
        }
        RelativeLayout rl_root = helper.getView(R.id.rl_root);
        int finalPosition = position;
        checkBox.setTag(R.id.cb_select, finalPosition);
        // Re-applying the check state here keeps a recycled box from showing another row's choice.
        checkBox.setChecked(finalPosition == selectedPosition);
        rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCheckBox(finalPosition);
                itemClickListener.itemClick(item, finalPosition);
            }
        });
    }

    /**
     * Checks the box bound to this position and unchecks all the others.
     */
    private void selectCheckBox(int position) {
        selectedPosition = position;
        for (int i = 0; i < checkBoxList.size(); i++) {
            CheckBox checkBox = checkBoxList.get(i);
            if (Integer.valueOf(position).equals(checkBox.getTag(R.id.cb_select))) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
        }
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(Object object, int position);
    }

}

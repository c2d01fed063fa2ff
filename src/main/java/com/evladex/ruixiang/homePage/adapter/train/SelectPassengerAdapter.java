/*
 * Lists passengers to pick from, one item_select_passenger row per entry, through
 * BaseQuickAdapter. convert registers each row's iv_edit icon for child clicks, which
 * BaseQuickAdapter reports to its item-child click listener.
 */
package com.evladex.ruixiang.homePage.adapter.train;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.homePage.bean.train.Common;

import java.util.List;

public class SelectPassengerAdapter extends BaseQuickAdapter<Common, BaseViewHolder>{
    public SelectPassengerAdapter(@Nullable List<Common> data) {
        super(R.layout.item_select_passenger, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Common item) {
        helper.addOnClickListener(R.id.iv_edit);
    }
}

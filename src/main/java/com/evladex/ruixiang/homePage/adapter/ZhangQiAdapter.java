/*
 * Shows a list of plain strings, one per row, putting each one into the tv_card_num view of the
 * recyitem_zhangqi layout.
 */
package com.evladex.ruixiang.homePage.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evladex.ruixiang.R;

import java.util.List;

public class ZhangQiAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ZhangQiAdapter(@Nullable List<String> data) {
        // The list may be null, as its annotation allows.
        super(R.layout.recyitem_zhangqi,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_card_num, item);
    }
}

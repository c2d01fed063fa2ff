/*
 * Shows one item_baozhang row per list entry through BaseQuickAdapter. convert sets nothing, so
 * every row shows the layout as inflated and the entries decide only the row count.
 */
package com.evladex.ruixiang.homePage.adapter.train;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.homePage.bean.train.Common;

import java.util.List;

public class TicketBaozhangAdapter extends BaseQuickAdapter<Common, BaseViewHolder>{
    public TicketBaozhangAdapter(@Nullable List<Common> data) {
        super(R.layout.item_baozhang, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Common item) {
    }
}

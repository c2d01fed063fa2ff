/*
 * Shows one item_popup_train row per list entry through BaseQuickAdapter. convert sets nothing, so
 * rows appear as inflated and the entries decide only the row count.
 */
package com.evladex.ruixiang.homePage.adapter.train;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.homePage.bean.train.Common;

import java.util.List;

public class TicketPopupAdapter extends BaseQuickAdapter<Common, BaseViewHolder>{
    public TicketPopupAdapter(@Nullable List<Common> data) {
        super(R.layout.item_popup_train, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Common item) {
    }
}

/*
 * Lists Category.MenuItem entries with the item_return_reason layout, showing each entry's title
 * in R.id.tv_reason through BaseQuickAdapter.
 */
package com.evladex.ruixiang.homePage.adapter.ticket;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.homePage.bean.Category;

import java.util.List;

public class TicketReturnReasonAdapter extends BaseQuickAdapter<Category.MenuItem, BaseViewHolder> {

    public TicketReturnReasonAdapter(@Nullable List<Category.MenuItem> data) {
        // The layout id is passed to BaseQuickAdapter, which inflates it for every row. data is
        // marked @Nullable.
        super(R.layout.item_return_reason, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Category.MenuItem item) {
        // Called once per bound row. Only the title text is set, and nothing else in the row is
        // changed here.
        helper.setText(R.id.tv_reason, item.getTitle());
    }
}

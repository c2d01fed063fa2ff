/*
 * Binds arbitrary objects into the life-item layout and fills only the name text, using each
 * object's toString value.
 */
package com.evladex.ruixiang.personal.adapter.scoreshop;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evladex.ruixiang.R;

import java.util.List;

public class PlayAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    public PlayAdapter(@Nullable List<Object> data) {
        super(R.layout.recyitem_score_shop_life_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Only tv_name is set, so the other views in the layout keep whatever content the layout
        // or an earlier bind gave them.
        helper.setText(R.id.tv_name, item.toString());
    }
}

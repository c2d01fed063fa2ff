/*
 * Shows each item's string form in the consume text of the balance row layout and sets none of
 * that layout's other views.
 */
package com.evladex.ruixiang.personal.adapter.blackgoldcard;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evladex.ruixiang.R;

import java.util.List;

public class ScoreDetailListAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    public ScoreDetailListAdapter(@Nullable List<Object> data) {
        super(R.layout.recyitem_bgcard_balance, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        helper.setText(R.id.tv_consume,item.toString());
    }
}

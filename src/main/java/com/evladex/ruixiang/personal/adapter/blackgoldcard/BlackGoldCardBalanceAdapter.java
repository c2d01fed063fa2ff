/*
 * Binds each balance log entry to one row showing its message, price and creation time.
 */
package com.evladex.ruixiang.personal.adapter.blackgoldcard;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.personal.activity.blackgoldcard.bean.BalanceListInfo;

import java.util.List;

public class BlackGoldCardBalanceAdapter extends BaseQuickAdapter<BalanceListInfo.DataBean.LogarrBean,
        BaseViewHolder> {
    public BlackGoldCardBalanceAdapter(@Nullable List<BalanceListInfo.DataBean.LogarrBean> data) {
        super(R.layout.recyitem_bgcard_balance, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BalanceListInfo.DataBean.LogarrBean item) {
        helper.setText(R.id.tv_consume,item.getMessage());
        // Appending an empty string turns the price into text, so the String form of setText is
        // used rather than an overload that takes a resource id.
        helper.setText(R.id.tv_prices,item.getPrice()+"");
        helper.setText(R.id.tv_time,item.getCreate_time());
    }
}

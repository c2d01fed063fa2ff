/*
 * Fills the shared balance-card row layout with one grabbed red-packet record per row. Each row
 * shows the record's price with a 元 suffix, the nickname of the vip attached to the record's
 * bonus, and the record's creation time.
 */
package com.evladex.ruixiang.personal.adapter.redpkg;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.personal.bean.MyRedPkgInfo;

import java.util.List;

public class MyReceiveRedPkgAdapter extends BaseQuickAdapter<MyRedPkgInfo.DataBean.GrabBonusBean,BaseViewHolder> {
    public MyReceiveRedPkgAdapter(@Nullable List<MyRedPkgInfo.DataBean.GrabBonusBean> data) {
        super(R.layout.recyitem_bgcard_balance,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyRedPkgInfo.DataBean.GrabBonusBean item) {
        TextView price = helper.getView(R.id.tv_prices);
        // The color is set on every bind because rows are recycled and the same tv_prices view is
        // recolored by other adapters that share this layout.
        price.setTextColor(Color.BLACK);
        price.setText(item.getPrice()+"元");
        helper.setText(R.id.tv_consume,item.getBonus().getVip().getNickname());
        helper.setText(R.id.tv_time,item.getCreate_time());
    }
}

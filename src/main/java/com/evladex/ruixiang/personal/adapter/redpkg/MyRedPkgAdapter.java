/*
 * Fills the shared balance-card row layout with one red packet the user handed out per row. Each
 * row shows the packet's total price with a 元 suffix, the nickname of the item's own vip, and the
 * creation time.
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

public class MyRedPkgAdapter extends BaseQuickAdapter<MyRedPkgInfo.DataBean.MyBonusBean, BaseViewHolder> {
    public MyRedPkgAdapter(@Nullable List<MyRedPkgInfo.DataBean.MyBonusBean> data) {
        super(R.layout.recyitem_bgcard_balance,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyRedPkgInfo.DataBean.MyBonusBean item) {
        TextView price = helper.getView(R.id.tv_prices);
        price.setTextColor(Color.BLACK);
        // The whole-packet total is used here rather than a single grab's price; for example a
        // total of 20 becomes the text 20元.
        price.setText(item.getTotal_price()+"元");
        helper.setText(R.id.tv_consume,item.getVip().getNickname());
        helper.setText(R.id.tv_time,item.getCreate_time());
    }
}

/*
 * Fills one transaction row with a title, the total price in yuan, the creation time and the
 * points earned.
 */
package com.evladex.ruixiang.personal.adapter.blackgoldcard;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.personal.activity.blackgoldcard.bean.TransactionListInfo;

import java.util.List;

public class TransactionQueryAdapter extends BaseQuickAdapter<TransactionListInfo.DataBean, BaseViewHolder> {
    public TransactionQueryAdapter(@Nullable List<TransactionListInfo.DataBean> data) {
        super(R.layout.recyitem_transquery, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransactionListInfo.DataBean item) {
        String title;
        // Type 1 takes its title from the shop; any other type shows the fixed recharge label.
        if (item.getType() == 1) {//消费
            title = item.getShop_user().getTitle();
        } else {
            title = "充值";
        }
        helper.setText(R.id.tv_consume, title);
        // For example, a total of 25.5 is shown as 25.5元.
        helper.setText(R.id.tv_prices, item.getTotal_price() + "元");
        helper.setText(R.id.tv_time, item.getCreate_time());
        helper.setText(R.id.tv_getscore, "获得积分: " + item.getScore());
    }
}

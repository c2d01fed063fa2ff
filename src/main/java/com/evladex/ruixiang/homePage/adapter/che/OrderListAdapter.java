/*
 * Displays OrderRsp.DataBean records in recyitem_transrecord rows through BaseQuickAdapter, which
 * inflates the layout and calls convert for each bound item.
 */
package com.evladex.ruixiang.homePage.adapter.che;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.homePage.bean.che.OrderRsp;

import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<OrderRsp.DataBean, BaseViewHolder> {

    public OrderListAdapter(@Nullable List<OrderRsp.DataBean> data) {
        super(R.layout.recyitem_transrecord, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderRsp.DataBean item) {
        helper.setText(R.id.tv_time, item.getCreate_time());
        // The total gets a leading minus sign, so a total of 30 shows as "-30".
        helper.setText(R.id.tv_prices, "-" + item.getTotalprice());
        helper.setText(R.id.tv_type, item.getTitle());
        // Every row gets the same fixed drawable, whatever the record holds.
        helper.setImageResource(R.id.iv_pic, R.drawable.xfjl_chediandian);
    }
}

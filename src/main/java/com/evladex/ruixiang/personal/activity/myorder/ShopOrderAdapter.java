/*
 * Binds each shop purchase to the shared transaction row. The row shows the shop name, the
 * formatted creation time, the amount as a minus, one fixed icon and a refund label.
 */
package com.evladex.ruixiang.personal.activity.myorder;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.DateUtil;
import com.evladex.ruixiang.personal.activity.myorder.bean.ShopOrderInfo;

import java.util.List;

public class ShopOrderAdapter extends BaseQuickAdapter<ShopOrderInfo.DataBean,BaseViewHolder>{
    public ShopOrderAdapter(@Nullable List<ShopOrderInfo.DataBean> data) {
        super(R.layout.recyitem_transrecord,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopOrderInfo.DataBean item) {
        helper.setText(R.id.tv_type,item.getShop_name());
        long create_time = item.getCreate_time();
        // create_time is multiplied by 1000 in long arithmetic before formatting, so 1500000000
        // becomes 1500000000000.
        String date = DateUtil.timeToDate(create_time*1000);
        helper.setText(R.id.tv_time,date);
        helper.setText(R.id.tv_prices,"-"+item.getPay_price());
        helper.setImageResource(R.id.iv_pic, R.drawable.xfjl_xiaofei);

        // Status -1 shows the refund label and every other value clears it, since recycled rows
        // would otherwise keep old text.
        if (item.getStatus()==-1){
            helper.setText(R.id.tv_status,"(已退款)");
        }else {
            helper.setText(R.id.tv_status,"");
        }

    }
}

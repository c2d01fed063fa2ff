/*
 * Binds each recharge or bill-payment record to a transaction row. The row shows the time, the
 * amount as a minus, a refund label, and a type name and icon chosen from the numeric type.
 */
package com.evladex.ruixiang.personal.activity.myorder;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.personal.activity.myorder.bean.RechargeListInfo;

import java.util.List;

public class RechargeAdapter extends BaseQuickAdapter<RechargeListInfo.DataBean,BaseViewHolder>{
    public RechargeAdapter(@Nullable List<RechargeListInfo.DataBean> data) {
        // Both this adapter and ShopOrderAdapter inflate recyitem_transrecord, so every view id
        // used in convert must exist in that layout.
        super(R.layout.recyitem_transrecord,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeListInfo.DataBean item) {
        helper.setText(R.id.tv_time,item.getTime());
        // The amount is joined after a minus sign, so a price of 30 is shown as -30.
        helper.setText(R.id.tv_prices, "-"+item.getPrice());
        // The else branch clears the label because rows are recycled. Without it, a refunded row's
        // text could reappear on a later row.
        if (item.getStatus()==-1){
            helper.setText(R.id.tv_status,"(已退款)");
        }else {
            helper.setText(R.id.tv_status,"");
        }
        // These defaults stay for any type not listed below. For example, type 8 leaves the type
        // text empty and passes resource id 0 to the icon.
        String typeStr = "";
        int id = 0;
        /**
         * app 交易Type，1为话费，2为流量，5为缴水费，6为缴电费，7为缴燃气费
         * 11 为优酷充值  12为爱奇艺充值
         */
        switch (item.getType()){
            case 1:
                typeStr = "话费";
                id = R.drawable.icon_huafei;
                break;
            case 2:
                typeStr = "流量";
                id = R.drawable.icon_liuliang;
                break;
            case 3:
                typeStr = "中国石油";
                id = R.drawable.icon_zhongguoshiyou;
                break;
            case 4:
                typeStr = "中国石化";
                id = R.drawable.icon_shiyoudaizhong;
                break;
            case 5:
                typeStr = "水费";
                id = R.drawable.icon_shuifei;
                break;
            case 6:
                typeStr = "电费";
                id = R.drawable.icon_dianfei;
                break;
            case 7:
                typeStr = "燃气费";
                id = R.drawable.icon_ranqifei;
                break;
            case 11:
                typeStr = "优酷会员充值";
                id = R.drawable.xfjl_youku;
                break;
            case 12:
                typeStr = "爱奇艺会员充值";
                id = R.drawable.xfjl_aiqiyi;
                break;
            case 15:
                typeStr = "共享汽车";
                id = R.drawable.xfjl_evcard;
                break;
            // Type 99 shows the same icon as type 7.
            case 99:
                typeStr = "车点点";
                id = R.drawable.icon_ranqifei;
                break;
        }
        helper.setText(R.id.tv_type,typeStr);
        helper.setImageResource(R.id.iv_pic,id);
    }
}

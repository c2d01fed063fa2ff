/*
 * Shows the recharge history grouped into sections. Header entries show their header text, and
 * detail entries show an icon, a type label, a time and a negative amount. The section base
 * adapter decides which entries are headers and calls convertHead or convert for each.
 */
package com.evladex.ruixiang.homePage.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.homePage.bean.RechargeLogRsp;

import java.util.List;

public class RechargeRecordAdapter extends BaseSectionQuickAdapter<RechargeLogRsp.DataBean,BaseViewHolder> {

    /**
     * The row layout, the header layout and the mixed list of headers and details are all handed
     * to the base adapter.
     */
    public RechargeRecordAdapter(int layoutResId, int sectionHeadResId, List<RechargeLogRsp.DataBean> data) {
        super(layoutResId,sectionHeadResId,data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, RechargeLogRsp.DataBean item) {
        // The header field of a header entry fills the month title.
        helper.setText(R.id.tv_month,item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeLogRsp.DataBean item) {
        // A detail entry carries its record in t. Header entries are routed to convertHead, so
        // they should not reach this method.
        RechargeLogRsp.DataBean.ListBean detailBean = item.t;
        // Type 1 gets the first icon and label, and any other type value, such as 2 or 0, falls
        // through to the second pair.
        if (detailBean.getType() == 1){
            Glide.with(mContext).load(R.drawable.icon_huafei).into((ImageView) helper.getView(R.id.iv_icon));
            helper.setText(R.id.tv_type,"话费");
        }else {
            Glide.with(mContext).load(R.drawable.icon_liuliang).into((ImageView) helper.getView(R.id.iv_icon));
            helper.setText(R.id.tv_type,"流量");
        }
        helper.setText(R.id.tv_date,detailBean.getTime());
        // The amount is shown with a leading minus, so a price of 30 appears as "-30".
        helper.setText(R.id.tv_amount,"-"+detailBean.getPrice());
    }
}

/*
 * Renders living-payment bill records in a sectioned list. Header items show a month title in
 * tv_month. Each record row shows a type name and icon chosen from the record's numeric type code,
 * the price with a minus sign in front, and the time.
 */
package com.evladex.ruixiang.personal.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.personal.bean.LivingRecordInfo;

import java.util.List;

/**
 * 生活缴费账单adapter
 */
public class LivingPayRecordAdapter extends BaseSectionQuickAdapter<LivingRecordInfo.LivingPaymentInfoBean, BaseViewHolder> {

    public LivingPayRecordAdapter(int layoutResId, int sectionHeadResId, List<LivingRecordInfo.LivingPaymentInfoBean> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, LivingRecordInfo.LivingPaymentInfoBean item) {
        helper.setText(R.id.tv_month, item.getTitleString());

    }

    @Override
    protected void convert(BaseViewHolder helper, LivingRecordInfo.LivingPaymentInfoBean item) {
        setTypeAndIconString(helper, item);
        // The price is shown as a deduction. For example, a price of 30 is shown as "-30".
        helper.setText(R.id.tv_prices, "-" + item.getPrice());

        helper.setText(R.id.tv_time, item.getTime());


    }
    // 1话费，2流量，3中石油，4中石化，5水费，6电费，7燃气费，11优酷会员，12爱奇艺会员
    private void setTypeAndIconString(BaseViewHolder helper, LivingRecordInfo.LivingPaymentInfoBean item) {
        String typeStr = "";
        int typeicon = 0;
        switch (item.getType()) {
            case 1:

                typeStr = "话费";
                typeicon = R.drawable.icon_huafei;

                break;
            case 2:
                typeStr = "流量";
                typeicon = R.drawable.icon_liuliang;

                break;
            case 3:
                typeStr = "中国石油";
                typeicon = R.drawable.icon_zhongguoshiyou;

                break;
            case 4:
                typeStr = "中国石化";
                typeicon = R.drawable.icon_shiyoudaizhong;

                break;
            case 5:
                typeStr = "水费";
                typeicon = R.drawable.icon_shuifei;

                break;
            case 6:
                typeStr = "电费";
                typeicon = R.drawable.icon_dianfei;

                break;

            case 7:
                typeStr = "燃气费";
                typeicon = R.drawable.icon_ranqifei;

                break;
            case 11:
                typeStr = "优酷会员";
                typeicon = R.drawable.xfjl_youku;

                break;
            case 12:
                typeStr = "爱奇艺会员";
                typeicon = R.drawable.xfjl_aiqiyi;

                break;

        }


        helper.setText(R.id.tv_type, typeStr);
        // The text and icon are set on every bind, even for unknown codes, so a recycled row never
        // keeps the previous record's values.
        helper.setImageResource(R.id.iv_pic, typeicon);

    }
}

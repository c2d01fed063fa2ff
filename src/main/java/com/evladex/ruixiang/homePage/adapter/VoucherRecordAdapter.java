/*
 * Shows voucher transaction records grouped under section headers through BaseSectionQuickAdapter.
 * The base class picks one of two layouts for each item: header items go to convertHead with their
 * header text, and ordinary items go to convert with the wrapped record. The istk flag decides
 * whether a record row is styled as consumption or refund.
 */
package com.evladex.ruixiang.homePage.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.homePage.bean.VoucherCardRecord;

import java.util.List;

public class VoucherRecordAdapter extends BaseSectionQuickAdapter<VoucherCardRecord.DataBean, BaseViewHolder> {

    public VoucherRecordAdapter(List<VoucherCardRecord.DataBean> data) {
        super(R.layout.recyitem_transrecord, R.layout.headlayout_traningrecord, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoucherCardRecord.DataBean item) {
        // Only non-header items reach convert, and for those the record sits in t.
        VoucherCardRecord.DataBean.ListBean detailBean = item.t;

        helper.setText(R.id.tv_type, detailBean.getMessage());
        helper.setText(R.id.tv_time, detailBean.getTime());
        // Any istk value other than 0 takes the refund branch. Both branches set the icon and the
        // text colour explicitly, because a recycled row keeps whatever the previous record set.
        if (detailBean.getIstk() == 0){//消费
            helper.setImageResource(R.id.iv_pic, R.drawable.xfjl_xiaofei);
            TextView tvPrice = helper.getView(R.id.tv_prices);
            tvPrice.setTextColor(mContext.getResources().getColor(R.color.color_353535));
            // Adding the price to "" turns it into text, so the CharSequence overload of setText
            // is used.
            helper.setText(R.id.tv_prices, ""+detailBean.getPrice());
        }else{//退款
            helper.setImageResource(R.id.iv_pic, R.drawable.xfjl_tuikuan);
            TextView tvPrice = helper.getView(R.id.tv_prices);
            tvPrice.setTextColor(mContext.getResources().getColor(R.color.color_fa4070));
            helper.setText(R.id.tv_prices, ""+detailBean.getPrice());
        }
    }

    @Override
    protected void convertHead(BaseViewHolder helper, VoucherCardRecord.DataBean item) {
        // Header items carry only the group title and no record.
        helper.setText(R.id.tv_groupname, item.header);
    }
}

/*
 * Renders a sectioned list of voucher card records. Header items show a group name, and other
 * items show a record's message, time and a signed, colored price. BaseSectionQuickAdapter routes
 * header items to convertHead and other items to convert, using the two layouts passed to the
 * constructor.
 */
package com.evladex.ruixiang.homePage.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.homePage.bean.VoucherCardRecord;

import java.util.List;

public class BgCardAdapter extends BaseSectionQuickAdapter<VoucherCardRecord.DataBean, BaseViewHolder> {

    public BgCardAdapter(List<VoucherCardRecord.DataBean> data) {
        super(R.layout.recyitem_transrecord, R.layout.headlayout_traningrecord, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoucherCardRecord.DataBean item) {
        // Each non-header item wraps its record in the field t, while header items carry only the
        // header text.
        VoucherCardRecord.DataBean.ListBean detailBean = item.t;
        helper.setText(R.id.tv_type, detailBean.getMessage());
        helper.setText(R.id.tv_time, detailBean.getTime());
        // setGone with false hides the picture view for every record row.
        helper.setGone(R.id.iv_pic, false);
        // An istk of 0 shows the price in color_353535 with a leading minus sign, and any other
        // value shows it unsigned in color_fa4070. For example, a price of 20 with istk 0 reads
        // "-20".
        if (detailBean.getIstk() == 0) {
            ((TextView) helper.getView(R.id.tv_prices)).setTextColor(mContext.getResources().getColor(R.color.color_353535));
            helper.setText(R.id.tv_prices, "-" + detailBean.getPrice());
        } else {
            ((TextView) helper.getView(R.id.tv_prices)).setTextColor(mContext.getResources().getColor(R.color.color_fa4070));
            helper.setText(R.id.tv_prices, "" + detailBean.getPrice());
        }
    }

    @Override
    protected void convertHead(BaseViewHolder helper, VoucherCardRecord.DataBean item) {
        // A header row shows only the section's header string.
        helper.setText(R.id.tv_groupname, item.header);
    }
}

/*
 * Shows video membership purchase records in month sections. Header rows print the month label.
 * Each record row gets a logo and label chosen by its numeric type, plus the time and the price
 * shown as a deduction.
 */
package com.evladex.ruixiang.homePage.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.homePage.bean.video.VideoLogRecord;
import com.evladex.ruixiang.homePage.bean.video.VideoVipLogRsp;

import java.util.List;

public class VideoRechargeRecordAdapter extends BaseSectionQuickAdapter<VideoLogRecord, BaseViewHolder> {
    public VideoRechargeRecordAdapter(
            int layoutResId, int sectionHeadResId, List<VideoLogRecord> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, final VideoLogRecord item) {
        helper.setText(R.id.tv_month, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoLogRecord item) {
        // Content items are expected to hold a log ListBean in t. The cast fails for any other
        // object.
        final VideoVipLogRsp.DataBean.ListBean data = (VideoVipLogRsp.DataBean.ListBean) item.t;

        int logo = 0;
        String type = "";
        // Types 11 and 12 each pick a logo drawable and a label. For any other type the logo stays
        // 0 and the label stays empty.
        switch (data.getType()){
            case 11:
                logo = R.drawable.xfjl_youku;
                type = "优酷会员 ";
                break;
            case 12:
                logo = R.drawable.xfjl_aiqiyi;
                type = "爱奇艺会员";
                break;
        }
        ImageView imageView = helper.getView(R.id.iv_icon);
        // Glide is given the application context from Utils.getApp rather than the adapter's
        // context.
        Glide.with(Utils.getApp()).load(logo).into(imageView);
        helper.setText(R.id.tv_type,type);
        helper.setText(R.id.tv_date,data.getTime());
        // The price gets a leading minus sign, so 30 shows as -30.
        helper.setText(R.id.tv_amount,"-"+data.getPrice());
    }
}

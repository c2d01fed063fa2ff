package com.evladex.ruixiang.homePage.adapter;

import android.content.Context;

import com.evladex.ruixiang.R;
import com.evladex.ruixiang.homePage.bean.video.VideoVipHistoryRsp;

import java.util.List;

/**
 * Lists past video membership purchases, one row per account, with the service's logo and name,
 * like OilAdapter does for fuel cards.
 */
public class HistoryRecordAdapter extends HistoryRowAdapter<VideoVipHistoryRsp.DataBean> {

    public HistoryRecordAdapter(Context context, List<VideoVipHistoryRsp.DataBean> data) {
        super(context, data);
    }

    // Type 11 is Youku and 12 iQiyi, as in VideoRechargeRecordAdapter.
    @Override
    protected int icon(VideoVipHistoryRsp.DataBean item) {
        return item.getType() == 11 ? R.drawable.xfjl_youku : item.getType() == 12 ? R.drawable.xfjl_aiqiyi : 0;
    }

    @Override
    protected String type(VideoVipHistoryRsp.DataBean item) {
        return item.getType() == 11 ? "优酷会员" : item.getType() == 12 ? "爱奇艺会员" : "";
    }

    @Override
    protected String account(VideoVipHistoryRsp.DataBean item) {
        return item.getVideo_account();
    }
}

package com.evladex.ruixiang.homePage.adapter;

import android.content.Context;

import com.evladex.ruixiang.R;
import com.evladex.ruixiang.homePage.bean.OilHistoryInfo;

import java.util.List;

/**
 * Lists recent phone recharges, one row per number, with a credit or data icon and label, like
 * OilAdapter does for fuel cards.
 */
public class RechargeAdapter extends HistoryRowAdapter<OilHistoryInfo.DataBean> {

    public RechargeAdapter(Context context, List<OilHistoryInfo.DataBean> data) {
        super(context, data);
    }

    // Type 1 is phone credit and type 2 mobile data, as in RechargeRecordAdapter.
    @Override
    protected int icon(OilHistoryInfo.DataBean item) {
        return item.getType() == 1 ? R.drawable.icon_huafei : R.drawable.icon_liuliang;
    }

    @Override
    protected String type(OilHistoryInfo.DataBean item) {
        return item.getType() == 1 ? "话费" : "流量";
    }

    @Override
    protected String account(OilHistoryInfo.DataBean item) {
        return item.getMobile();
    }
}

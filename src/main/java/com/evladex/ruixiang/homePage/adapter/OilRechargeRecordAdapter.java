/*
 * Shows oil recharge records grouped under month headers through BaseSectionQuickAdapter. Header
 * rows go through convertHead and show the record's header text. Content rows go through convert,
 * which reads the wrapped list entry from t. The constructor supplies the layout ids for both
 * kinds of row.
 */
package com.evladex.ruixiang.homePage.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.homePage.bean.OilRecord;
import com.evladex.ruixiang.homePage.bean.OilRecordInfo;

import java.util.List;

public class OilRechargeRecordAdapter extends BaseSectionQuickAdapter<OilRecord, BaseViewHolder> {
    public OilRechargeRecordAdapter(int layoutResId, int sectionHeadResId, List<OilRecord> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, OilRecord item) {
        helper.setText(R.id.tv_month, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, OilRecord item) {
        OilRecordInfo.DataBean.ListBean t = item.t;
        int resourceId = 0;
        String type = "";
        // Same mapping as the oil card list: 3 and 4 pick an icon and a label, and any other type
        // keeps id 0 and an empty label.
        switch (t.getType()) {
            case 3:
                resourceId = R.drawable.icon_zhongguoshiyou;
                type = "中国石油";
                break;
            case 4:
                resourceId = R.drawable.icon_shihua;
                type = "中国石化";
                break;
        }
        ImageView iconIv = helper.getView(R.id.iv_icon);
        // Glide is tied to the application object from Utils.getApp, not to a screen context.
        Glide.with(Utils.getApp()).load(resourceId).into(iconIv);

        helper.setText(R.id.tv_type,type);
        helper.setText(R.id.tv_date,t.getTime());
        // Amounts are shown as spends: a price of 100 appears as "-100".
        helper.setText(R.id.tv_amount,"-"+t.getPrice());

    }
}

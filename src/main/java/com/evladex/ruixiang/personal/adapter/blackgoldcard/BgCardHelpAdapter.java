/*
 * Shows help entries as sections: header entries put their header text into the title view, and
 * ordinary entries fill a question and answer pair from the wrapped item.
 */
package com.evladex.ruixiang.personal.adapter.blackgoldcard;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.personal.bean.BgCardHelpInfo;

import java.util.List;

public class BgCardHelpAdapter extends BaseSectionQuickAdapter<BgCardHelpInfo,BaseViewHolder>{


    public BgCardHelpAdapter(List<BgCardHelpInfo> data) {
        // The first layout is used for normal rows and the second for section headers.
        super(R.layout.recyitem_bgcard_help,R.layout.head_bgcard_help, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, BgCardHelpInfo item) {
        helper.setText(R.id.tv_title,item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, BgCardHelpInfo item) {
        helper.setText(R.id.tv_ask,item.t.getQuestion());
        helper.setText(R.id.tv_answer,item.t.getAnswer());
    }
}

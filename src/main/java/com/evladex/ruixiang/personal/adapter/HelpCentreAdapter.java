/*
 * Binds help-centre items to a sectioned list. The base adapter calls convertHead for header
 * items, which show their title string in tv_month, and convert for the other items, which show
 * their question in tv_name.
 */
package com.evladex.ruixiang.personal.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.personal.bean.HelpCentreInfo;

import java.util.List;

/**
 * 帮助adapter
 */
public class HelpCentreAdapter extends BaseSectionQuickAdapter<HelpCentreInfo.HelpListBean,BaseViewHolder>{
    public HelpCentreAdapter(int layoutResId, int sectionHeadResId, List<HelpCentreInfo.HelpListBean>  data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, HelpCentreInfo.HelpListBean item) {
        helper.setText(R.id.tv_month, item.getTitleString());

    }

    @Override
    protected void convert(BaseViewHolder helper, HelpCentreInfo.HelpListBean item) {
        helper.setText(R.id.tv_name,item.getQuestion());

    }
}

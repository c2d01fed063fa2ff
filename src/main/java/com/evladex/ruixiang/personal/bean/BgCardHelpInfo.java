/*
 * Wraps a help-center entry for a sectioned list, either as a header row carrying a title or as an
 * item row carrying one HelpCentersBean.
 */
package com.evladex.ruixiang.personal.bean;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.evladex.ruixiang.personal.activity.blackgoldcard.bean.BgCardHelpCenterInfo;

public class BgCardHelpInfo extends SectionEntity<BgCardHelpCenterInfo.DataBean.HelpCentersBean> {
    private String name;

    public BgCardHelpInfo(boolean isHeader, String header) {
        super(isHeader, header);
    }

    /**
     * Item rows also keep the bean's toString() text in name.
     */
    public BgCardHelpInfo(BgCardHelpCenterInfo.DataBean.HelpCentersBean helpCentersBean) {
        super(helpCentersBean);
        name = helpCentersBean.toString();
    }
}

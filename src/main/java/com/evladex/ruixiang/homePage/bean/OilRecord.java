/*
 * Wraps OilRecordInfo list items for a sectioned list: one constructor builds a header row
 * carrying a title string, the other an item row.
 */
package com.evladex.ruixiang.homePage.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class OilRecord extends SectionEntity<OilRecordInfo.DataBean.ListBean> {
    OilRecordInfo.DataBean.ListBean data;

    public OilRecord(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public OilRecord(OilRecordInfo.DataBean.ListBean data) {
        super(data);
    }
}

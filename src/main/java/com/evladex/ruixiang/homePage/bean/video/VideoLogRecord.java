/*
 * Adapts a video VIP log list item, or a header string, into a SectionEntity so a sectioned list
 * adapter can show both kinds of row.
 */
package com.evladex.ruixiang.homePage.bean.video;

import com.chad.library.adapter.base.entity.SectionEntity;

public class VideoLogRecord extends SectionEntity {

    VideoVipLogRsp.DataBean.ListBean data;

    public VideoLogRecord(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public VideoLogRecord(VideoVipLogRsp.DataBean.ListBean data) {
        super(data);
    }
}

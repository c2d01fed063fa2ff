/*
 * Wraps the help-centre response: BaseResponse plus a data field holding a List of HelpCentreInfo.
 * The field is exposed through a plain getter and setter, with no checks or copying.
 */
package com.evladex.ruixiang.personal.model.po;

import com.evladex.ruixiang.personal.activity.scoreshop.model.po.BaseResponse;
import com.evladex.ruixiang.personal.bean.HelpCentreInfo;

import java.util.List;

/**
 * /HelpCenter/getList: help questions grouped by category.
 */
public class HelpCentrePO extends BaseResponse {

    private List<HelpCentreInfo> data;

    public List<HelpCentreInfo> getData() {
        return data;
    }

    public void setData(List<HelpCentreInfo> data) {
        this.data = data;
    }
}

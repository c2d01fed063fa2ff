package com.evladex.ruixiang.homePage.bean;

import com.evladex.ruixiang.personal.model.po.BizCardPkgRecordPO;

/**
 * Card transactions grouped by month: the shape of BizCardPkgRecordPO, plus the code the
 * black-gold card screen checks.
 */
public class VoucherCardRecord extends BizCardPkgRecordPO {

    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}

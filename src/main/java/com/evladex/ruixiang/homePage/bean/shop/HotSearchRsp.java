package com.evladex.ruixiang.homePage.bean.shop;

import com.evladex.ruixiang.personal.activity.scoreshop.model.po.HotSearchPo;

/**
 * Hot search words of the merchant search: the same answer as HotSearchPo.
 */
public class HotSearchRsp extends HotSearchPo {
}

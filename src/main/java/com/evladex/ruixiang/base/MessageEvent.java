package com.evladex.ruixiang.base;

import com.evladex.ruixiang.personal.activity.scoreshop.model.po.ScoreShopIndexPo;

/**
 * EventBus消息。what is one of the Constance.MSG_* codes (or a screen's own code); message and
 * the mall category carry the payload where the code needs one.
 */
public class MessageEvent {

    private int what;
    private String message;
    private ScoreShopIndexPo.DataBean.MallCateBean mallCateBean;

    public MessageEvent(int what) {
        this.what = what;
    }

    public MessageEvent(String message, int what) {
        this.message = message;
        this.what = what;
    }

    public MessageEvent(String message) {
        this.message = message;
    }

    public MessageEvent(int what, ScoreShopIndexPo.DataBean.MallCateBean mallCateBean) {
        this.what = what;
        this.mallCateBean = mallCateBean;
    }

    public int getWhat() {
        return what;
    }

    public String getMessage() {
        return message;
    }

    public ScoreShopIndexPo.DataBean.MallCateBean getMallCateBean() {
        return mallCateBean;
    }
}

/*
 * A flat order row whose getter and setter pairs match the response keys.
 * ExchangeRecordDetailInfo.ScoreOrderBean extends it, so any change to these fields also reaches
 * the detail screen's bean.
 */
package com.evladex.ruixiang.personal.bean;

/**
 * One score-mall order in the exchange record list.
 */
public class ExchangeRecordInfo {

    /**
     * A missing id or type reads as 0; a type of 0 matches neither the delivery code nor the
     * pickup code.
     */
    private int id;
    /**
     * 1 邮寄, 2 自提.
     */
    private int type;
    private String order_no;
    /**
     * Only display text is kept and no status code is stored, so code cannot branch on order
     * status from this bean.
     */
    private String statusName;
    private String goodsname;
    private int total_score;
    private int num;
    private String goodspic;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public int getTotal_score() {
        return total_score;
    }

    public void setTotal_score(int total_score) {
        this.total_score = total_score;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getGoodspic() {
        return goodspic;
    }

    public void setGoodspic(String goodspic) {
        this.goodspic = goodspic;
    }
}

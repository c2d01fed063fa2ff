package com.evladex.ruixiang.personal.bean;

/**
 * A card in the card package (商联卡; the black-gold card rows reuse it).
 */
public class BizCardPkgInfo {

    private int id;
    private String no;
    /**
     * 1 联名卡, 2 不记名卡.
     */
    private int type;
    private int imgshow;
    /**
     * 1 while the card is being given to a friend.
     */
    private int is_giving;
    private double balance;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getImgshow() {
        return imgshow;
    }

    public void setImgshow(int imgshow) {
        this.imgshow = imgshow;
    }

    public int getIs_giving() {
        return is_giving;
    }

    public void setIs_giving(int is_giving) {
        this.is_giving = is_giving;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }
}

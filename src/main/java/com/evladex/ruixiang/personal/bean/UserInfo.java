/*
 * A profile bean that adds account, payment, contact and canteen-card fields to SimpleVipInfo's
 * id, nickname, avatar and score. As a subclass it is Serializable with every field here, so a
 * cached copy holds all of them, payment fields included. Adding a field whose type is not
 * Serializable would make writing the cache fail.
 */
package com.evladex.ruixiang.personal.bean;

/**
 * The user's profile from /Vip/getInfo. Serializable through SimpleVipInfo, so the whole object
 * is cached under "userinfo".
 */
public class UserInfo extends SimpleVipInfo {

    private String hjcard;
    /**
     * A String, so arithmetic needs parsing first.
     */
    private String balance;
    /**
     * orderNum and couponCount are counts as sent by the server; they are not derived from any
     * list here.
     */
    private int orderNum;
    private int couponCount;
    private String pay_password;
    /**
     * 0: small payments need no password; anything else: always ask.
     */
    private int pay_without_password;
    private String appopenid;
    private String mobile;
    private String kf_tel;
    /**
     * 1 男, 2 女.
     */
    private int sex;
    private String birthday;
    /**
     * Kept as a string, so leading zeros and any letter in the number survive.
     */
    private String id_card;
    /**
     * canteenCardCount counts the cards, while canteenCardId is a single card's id and reads 0
     * when absent.
     */
    private int canteenCardCount;
    private int canteenCardId;

    public String getHjcard() {
        return hjcard;
    }

    public void setHjcard(String hjcard) {
        this.hjcard = hjcard;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    public String getPay_password() {
        return pay_password;
    }

    public void setPay_password(String pay_password) {
        this.pay_password = pay_password;
    }

    /**
     * Test against 0 rather than 1, because any nonzero value means the password is always asked
     * for.
     */
    public int getPay_without_password() {
        return pay_without_password;
    }

    public void setPay_without_password(int pay_without_password) {
        this.pay_without_password = pay_without_password;
    }

    public String getAppopenid() {
        return appopenid;
    }

    public void setAppopenid(String appopenid) {
        this.appopenid = appopenid;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getKf_tel() {
        return kf_tel;
    }

    public void setKf_tel(String kf_tel) {
        this.kf_tel = kf_tel;
    }

    /**
     * Returns 0 when the key was missing, a value that matches neither code.
     */
    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public int getCanteenCardCount() {
        return canteenCardCount;
    }

    public void setCanteenCardCount(int canteenCardCount) {
        this.canteenCardCount = canteenCardCount;
    }

    public int getCanteenCardId() {
        return canteenCardId;
    }

    public void setCanteenCardId(int canteenCardId) {
        this.canteenCardId = canteenCardId;
    }
}

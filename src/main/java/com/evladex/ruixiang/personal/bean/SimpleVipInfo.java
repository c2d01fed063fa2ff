/*
 * A short user record that several responses nest. It implements Serializable, and UserInfo
 * extends it, so it and its subclasses can be written out with Java serialization.
 */
package com.evladex.ruixiang.personal.bean;

import java.io.Serializable;

/**
 * The short user record the server nests as "vip" (sign-in page, score shop, red packets).
 */
public class SimpleVipInfo implements Serializable {

    private int id;
    private String nickname;
    /**
     * The avatar as a string; nothing here loads it.
     */
    private String headimgurl;
    private int score;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}

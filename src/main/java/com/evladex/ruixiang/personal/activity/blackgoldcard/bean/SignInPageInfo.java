/*
 * Holds the sign-in screen data as a msg/code/data envelope. The data part carries counts, a
 * can-sign-in flag, the sign-in text, two score lists and a SimpleVipInfo. It has only fields with
 * getters and setters; it neither checks nor computes any value.
 */
package com.evladex.ruixiang.personal.activity.blackgoldcard.bean;

import com.evladex.ruixiang.personal.bean.SimpleVipInfo;

import java.util.List;

/**
 * 签到界面信息
 */
public class SignInPageInfo {

    private String msg;
    /**
     * Holds the status code as a primitive int, so it reads 0 when it has not been set.
     */
    private int code;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds every value the sign-in screen reads. The int and boolean fields default to 0 or
     * false, so an unset value cannot be told apart from a real zero or false.
     */
    public static class DataBean {

        private int isless;
        private int continueSignInNum;// 已经连续签到几次
        /**
         * It is a separate counter from continueSignInNum, with its own getter and setter; nothing
         * here links the two values.
         */
        private int continueSignInNum2;
        private int signInScoreCount; // 积分
        private String signInInfo; //签到内容
        private boolean canSignIn; // 是否可签到
        /**
         * signInScore holds plain strings, while signInScore2 holds SignInScore2Bean objects; both
         * stay null until set.
         */
        private List<String> signInScore;
        private List<SignInScore2Bean> signInScore2;
        /**
         * Holds the member details as a SimpleVipInfo object, which is null until setVip is
         * called.
         */
        private SimpleVipInfo vip;

        public SimpleVipInfo getVip() {
            return vip;
        }

        public void setVip(SimpleVipInfo vip) {
            this.vip = vip;
        }

        public int getSignInScoreCount() {
            return signInScoreCount;
        }

        public void setSignInScoreCount(int signInScoreCount) {
            this.signInScoreCount = signInScoreCount;
        }

        public int getContinueSignInNum() {
            return continueSignInNum;
        }

        public void setContinueSignInNum(int continueSignInNum) {
            this.continueSignInNum = continueSignInNum;
        }

        /**
         * A boolean field gets an is-prefixed getter, so this property is read as isCanSignIn
         * rather than getCanSignIn.
         */
        public boolean isCanSignIn() {
            return canSignIn;
        }

        public void setCanSignIn(boolean canSignIn) {
            this.canSignIn = canSignIn;
        }

        public String getSignInInfo() {
            return signInInfo;
        }

        public void setSignInInfo(String signInInfo) {
            this.signInInfo = signInInfo;
        }

        public int getIsless() {
            return isless;
        }

        public void setIsless(int isless) {
            this.isless = isless;
        }

        public int getContinueSignInNum2() {
            return continueSignInNum2;
        }

        public void setContinueSignInNum2(int continueSignInNum2) {
            this.continueSignInNum2 = continueSignInNum2;
        }

        public List<String> getSignInScore() {
            return signInScore;
        }

        public void setSignInScore(List<String> signInScore) {
            this.signInScore = signInScore;
        }

        public List<SignInScore2Bean> getSignInScore2() {
            return signInScore2;
        }

        public void setSignInScore2(List<SignInScore2Bean> signInScore2) {
            this.signInScore2 = signInScore2;
        }
    }
}

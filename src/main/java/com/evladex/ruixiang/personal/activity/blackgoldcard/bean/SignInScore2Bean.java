package com.evladex.ruixiang.personal.activity.blackgoldcard.bean;

/**
 * One cell of the sign-in grid: the day of the streak and the points it gives.
 */
public class SignInScore2Bean {

    private int day;
    private String score;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}

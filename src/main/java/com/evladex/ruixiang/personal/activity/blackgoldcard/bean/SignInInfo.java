package com.evladex.ruixiang.personal.activity.blackgoldcard.bean;

import com.evladex.ruixiang.personal.activity.scoreshop.model.po.BaseResponse;

/**
 * /Score/signIn2: the sign-in page's data after signing in, plus the user's new score.
 */
public class SignInInfo extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean extends SignInPageInfo.DataBean {

        private int score;

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }
    }
}

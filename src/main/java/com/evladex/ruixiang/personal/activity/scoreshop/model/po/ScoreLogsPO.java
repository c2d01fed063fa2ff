/*
 * Parses the score history: code and msg come from BaseResponse, data wraps the list, and each
 * ScoreLogsInfo row gives a message, a signed score and a time.
 */
package com.evladex.ruixiang.personal.activity.scoreshop.model.po;

import java.util.ArrayList;

/**
 * /Score/logs: the user's score changes.
 */
public class ScoreLogsPO extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private ArrayList<ScoreLogsInfo> scoreLogs;

        public ArrayList<ScoreLogsInfo> getScoreLogs() {
            return scoreLogs;
        }

        public void setScoreLogs(ArrayList<ScoreLogsInfo> scoreLogs) {
            this.scoreLogs = scoreLogs;
        }
    }

    /**
     * ScoreLogsInfo sits at the outer level, not inside DataBean, so it is named
     * ScoreLogsPO.ScoreLogsInfo.
     */
    public static class ScoreLogsInfo {

        private String message;
        /**
         * Points gained (positive) or spent (negative).
         */
        private int score;
        /**
         * The time stays as sent; adding score over the rows gives the net change, so rows of 10
         * and -5 net to 5.
         */
        private String create_time;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}

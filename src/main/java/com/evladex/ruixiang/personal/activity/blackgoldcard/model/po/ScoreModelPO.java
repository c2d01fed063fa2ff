/*
 * Holds a points response as a result code, a message and a data block. The data block carries the
 * score, a score order count and the kfTel string. Callers check code before reading data.
 */
package com.evladex.ruixiang.personal.activity.blackgoldcard.model.po;

public class ScoreModelPO {
    private int code;
    private String msg;
    private ScoreIndex data;

    public ScoreIndex getData() {
        return data;
    }

    public void setData(ScoreIndex data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * This is a non-static inner class, so each instance is bound to an enclosing ScoreModelPO
     * instance.
     */
    public class ScoreIndex{
        private int score;//积分
        /**
         * This is a count of score orders, kept apart from the score total.
         */
        private int scoreOrderNum;
        private String kfTel;

        public int getScoreOrderNum() {
            return scoreOrderNum;
        }

        public void setScoreOrderNum(int scoreOrderNum) {
            this.scoreOrderNum = scoreOrderNum;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getKfTel() {
            return kfTel;
        }

        public void setKfTel(String kfTel) {
            this.kfTel = kfTel;
        }
    }

}

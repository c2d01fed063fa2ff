/*
 * Holds the help-center detail answer: the outer object carries only data, and DataBean keeps
 * question, answer, time and tel as plain get/set pairs with no checks, so any key the answer
 * leaves out reads as null.
 */
package com.evladex.ruixiang.personal.activity.blackgoldcard.bean;

/**
 * /HelpCenter/getDetail: one help question with its answer, service hours and phone number.
 */
public class HelpDetailInfo {

    /**
     * There is no code or msg here because the class does not extend BaseResponse, so a caller
     * reads data directly.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String question;
        private String answer;
        /**
         * time and tel stay as the text sent; nothing here parses or formats them.
         */
        private String time;
        private String tel;

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }
    }
}

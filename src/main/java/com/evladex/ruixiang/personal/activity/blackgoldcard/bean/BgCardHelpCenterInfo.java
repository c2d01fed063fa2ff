/*
 * Adds help content to BaseResponse's status fields in two levels: a list of named categories,
 * each with its own list of question and answer pairs. A screen walks data, then each category's
 * help_centers, to build its sections.
 */
package com.evladex.ruixiang.personal.activity.blackgoldcard.bean;

import com.evladex.ruixiang.personal.activity.scoreshop.model.po.BaseResponse;

import java.util.List;

/**
 * /HelpCenter/getList as the black-gold card help screen reads it: categories with their
 * questions and answers.
 */
public class BgCardHelpCenterInfo extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        /**
         * Null until set, and a category with a name but no questions can be represented, so check
         * before iterating.
         */
        private List<HelpCentersBean> help_centers;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<HelpCentersBean> getHelp_centers() {
            return help_centers;
        }

        public void setHelp_centers(List<HelpCentersBean> help_centers) {
            this.help_centers = help_centers;
        }

        public static class HelpCentersBean {

            private String question;
            /**
             * Stored as received; nothing here trims or formats the answer text.
             */
            private String answer;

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
        }
    }
}

/*
 * Holds a help-centre group's name and its list of questions. Each question is a section entry
 * that can act as a header or as a plain row with an id, question text and a title string.
 */
package com.evladex.ruixiang.personal.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.ArrayList;

public class HelpCentreInfo {
    String name;
    private ArrayList<HelpListBean> help_centers;
    public ArrayList<HelpListBean> getHelp_centers() {
        return help_centers;
    }

    public void setHelp_centers(ArrayList<HelpListBean> help_centers) {
        this.help_centers = help_centers;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * As a non-static inner class, each HelpListBean holds a reference to an enclosing
     * HelpCentreInfo and can only be constructed through one. It extends the raw SectionEntity, so
     * its content type is unchecked.
     */
    public class HelpListBean extends SectionEntity{
        private int id;
        private String question;
        private String titleString;

        public int getId() {
            return this.id;
        }

        public void setId(final int id) {
            this.id = id;
        }

        public String getQuestion() {
            return this.question;
        }

        public void setQuestion(final String question) {
            this.question = question;
        }

        /**
         * The no-argument form always builds a non-header entry whose header text is "title".
         */
        public HelpListBean() {
            super(false,"title");
        }

        public HelpListBean(boolean isHeader, String header) {
            super(isHeader, header);
        }

        public String getTitleString() {
            return titleString;
        }

        public void setTitleString(String titleString) {
            this.titleString = titleString;
        }
    }
}

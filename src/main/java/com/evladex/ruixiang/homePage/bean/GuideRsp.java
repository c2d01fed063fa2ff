/*
 * Maps the recharge guide reply: data holds two HTML strings and no logic.
 */
package com.evladex.ruixiang.homePage.bean;

/**
 * Recharge guide texts.
 */
public class GuideRsp {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Two HTML texts.
     */
    public static class DataBean {

        /**
         * Both texts contain markup, so they need Html parsing or a WebView; plain text display
         * would show the tags.
         */
        private String description;
        private String description2;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDescription2() {
            return description2;
        }

        public void setDescription2(String description2) {
            this.description2 = description2;
        }
    }
}

/*
 * Holds one page of news as DataBean records. The same record is the parent of the dynamic list's
 * items and of the hot tab's news, so a field added here appears in both.
 */
package com.evladex.ruixiang.interaction.bean;

import java.util.List;

/**
 * /News/newsList: one page of news.
 */
public class NewsBean {

    /**
     * Stays null until set; check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A news item as listed.
     */
    public static class DataBean {

        private int id;
        /**
         * 1 动态 (dynamic), otherwise 新闻 (news).
         */
        private int type;
        private String title;
        private String pic;
        /**
         * An int count, so a value never set reads as 0.
         */
        private int comment_num;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        /**
         * Any value other than 1 means news; 0 and 2 both read as news.
         */
        public void setType(int type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public int getComment_num() {
            return comment_num;
        }

        public void setComment_num(int comment_num) {
            this.comment_num = comment_num;
        }
    }
}

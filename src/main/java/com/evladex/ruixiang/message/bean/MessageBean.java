/*
 * Holds a page of messages two levels deep, so reaching one goes through
 * getData().getList().get(i). Each level stays null until set. Each ListBean is a flat record with
 * a title, summary, time, a type flag and an optional link.
 */
package com.evladex.ruixiang.message.bean;

import java.util.List;

/**
 * /Msg/getMsg: one page of the user's messages.
 */
public class MessageBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String title;
            /**
             * 1 系统通知, otherwise 活动通知.
             */
            private int type;
            /**
             * 1 when url opens the item the message is about.
             */
            private int is_url;
            /**
             * Carries the item as "...id=<id>&...type=<type>".
             */
            private String url;
            /**
             * Summary and create_time are kept as the text received; nothing here parses or
             * formats the time.
             */
            private String summary;
            private String create_time;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getType() {
                return type;
            }

            /**
             * Any value other than 1 means 活动通知, so 0 and 2 read the same.
             */
            public void setType(int type) {
                this.type = type;
            }

            public int getIs_url() {
                return is_url;
            }

            /**
             * Only 1 makes url open the item; any other value, including 0 for a field never set,
             * means it does not.
             */
            public void setIs_url(int is_url) {
                this.is_url = is_url;
            }

            /**
             * Nothing here splits the url, so a caller that needs the id and type pulls them out
             * of its query itself.
             */
            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getSummary() {
                return summary;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }
        }
    }
}

/*
 * Holds one page of notices, each with an id, title, body, read flag and creation time kept as
 * sent.
 */
package com.evladex.ruixiang.homePage.bean;

import java.util.List;

/**
 * Notice list: data holds one page of notices.
 */
public class NoticeListBean {

    /**
     * Null until setData is called, so an empty page and an unset page are told apart by null.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One notice; is_read is 1 once the user has opened it.
     */
    public static class DataBean {

        private int id;
        private String title;
        /**
         * An int flag rather than a boolean, so code compares it with 1; the default 0 applies
         * when it was never set.
         */
        private int is_read;
        private String msg;
        /**
         * Kept as a String, so any date arithmetic needs parsing first.
         */
        private String create_time;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getIs_read() {
            return is_read;
        }

        public void setIs_read(int is_read) {
            this.is_read = is_read;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}

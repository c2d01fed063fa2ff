package com.evladex.ruixiang.interaction.bean;

import java.util.List;

/**
 * /News/dynamicList: one page of dynamics.
 */
public class DynamicListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A news item with its reads, date and HTML body (the detail page shows this for news and
     * dynamics alike).
     */
    public static class DataBean extends NewsBean.DataBean {

        private int clicks;
        private String create_time;
        private String contents;

        public int getClicks() {
            return clicks;
        }

        public void setClicks(int clicks) {
            this.clicks = clicks;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getContents() {
            return contents;
        }

        public void setContents(String contents) {
            this.contents = contents;
        }
    }
}

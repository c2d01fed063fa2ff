package com.evladex.ruixiang.interaction.bean;

import com.evladex.ruixiang.homePage.bean.HomePageData;

import java.util.List;

/**
 * /Hd/index: the "热门" tab: banners, news and activities.
 */
public class HotData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<BannerBean> banner;
        private List<NewslistBean> newslist;
        private List<ActlistBean> actlist;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public void setBanner(List<BannerBean> banner) {
            this.banner = banner;
        }

        public List<NewslistBean> getNewslist() {
            return newslist;
        }

        public void setNewslist(List<NewslistBean> newslist) {
            this.newslist = newslist;
        }

        public List<ActlistBean> getActlist() {
            return actlist;
        }

        public void setActlist(List<ActlistBean> actlist) {
            this.actlist = actlist;
        }

        /**
         * A banner image, opening link when islink is 1: the home page's banner.
         */
        public static class BannerBean extends HomePageData.DataBean.BannerBean {
        }

        /**
         * A news item as the news list has it.
         */
        public static class NewslistBean extends NewsBean.DataBean {
        }

        /**
         * An activity as the activity list has it.
         */
        public static class ActlistBean extends ActivityListBean.DataBean {
        }
    }
}

package com.evladex.ruixiang.personal.activity.scoreshop.model.po;

import java.util.List;

/**
 * /ScoreMall/goodsDetail: one goods item with its pictures and HTML description.
 */
public class GoodsPo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The listed goods plus detail; passed on as the "product_bean" extra.
     */
    public static class DataBean extends ScoreShopIndexPo.DataBean.MallCateBean.MallGoodsBean {

        /**
         * Image URLs for the banner.
         */
        private List<String> album;
        private String content;
        private String parameters;

        public List<String> getAlbum() {
            return album;
        }

        public void setAlbum(List<String> album) {
            this.album = album;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getParameters() {
            return parameters;
        }

        public void setParameters(String parameters) {
            this.parameters = parameters;
        }
    }
}

/*
 * Holds a goods-list answer by reusing the score-mall index types: categories are
 * ScoreShopIndexPo's MallCateBean and goods are its MallGoodsBean, so the list page and the home
 * page share one goods shape.
 */
package com.evladex.ruixiang.personal.activity.scoreshop.model.po;

import java.util.List;

/**
 * /ScoreMall/goodsList: the categories and the goods matching the filter.
 */
public class GoodListPo {

    /**
     * No code or msg field here, because the class does not extend BaseResponse.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ScoreShopIndexPo.DataBean.MallCateBean> mallCate;
        /**
         * The goods that match the filter, as a flat list apart from any goods nested inside a
         * category.
         */
        private List<ScoreShopIndexPo.DataBean.MallCateBean.MallGoodsBean> mallGoods;

        public List<ScoreShopIndexPo.DataBean.MallCateBean> getMallCate() {
            return mallCate;
        }

        public void setMallCate(List<ScoreShopIndexPo.DataBean.MallCateBean> mallCate) {
            this.mallCate = mallCate;
        }

        public List<ScoreShopIndexPo.DataBean.MallCateBean.MallGoodsBean> getMallGoods() {
            return mallGoods;
        }

        public void setMallGoods(List<ScoreShopIndexPo.DataBean.MallCateBean.MallGoodsBean> mallGoods) {
            this.mallGoods = mallGoods;
        }
    }
}

/*
 * Models the score-mall home page answer: data holds banners, the user's vip summary, hot and
 * recommended goods, the category list and three flags saying whether each goods section is shown.
 * MallCateBean and its nested MallGoodsBean are shared shapes that GoodListPo and GoodsPo reuse,
 * so changing their fields changes those answers too. There is no code or msg field, since the
 * class does not extend BaseResponse.
 */
package com.evladex.ruixiang.personal.activity.scoreshop.model.po;

import com.evladex.ruixiang.homePage.bean.HomePageData;
import com.evladex.ruixiang.personal.bean.SimpleVipInfo;

import java.io.Serializable;
import java.util.List;

/**
 * /ScoreMall/index: the score-mall home page.
 */
public class ScoreShopIndexPo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Banners reuse the home page's banner type through an empty subclass, so both pages read
         * the same banner fields.
         */
        private List<BannerBean> banner;
        /**
         * The shared SimpleVipInfo, which ScoreExchangeBalancePO also carries.
         */
        private SimpleVipInfo vip;
        /**
         * The hot and recommended goods are flat goods lists, not grouped by category.
         */
        private List<MallCateBean.MallGoodsBean> hotGoods;
        private List<MallCateBean.MallGoodsBean> recommendGoods;
        /**
         * Each category may carry some of its own goods in mallGoods.
         */
        private List<MallCateBean> mallCate;
        /**
         * Each *Empty flag is 0 when its section has goods and is shown.
         */
        private int hotGoodsEmpty;
        private int recommendGoodsEmpty;
        /**
         * These flags are ints that default to 0, so a flag missing from the answer reads the same
         * as a section that has goods.
         */
        private int mallCateEmpty;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public void setBanner(List<BannerBean> banner) {
            this.banner = banner;
        }

        public SimpleVipInfo getVip() {
            return vip;
        }

        public void setVip(SimpleVipInfo vip) {
            this.vip = vip;
        }

        public List<MallCateBean.MallGoodsBean> getHotGoods() {
            return hotGoods;
        }

        public void setHotGoods(List<MallCateBean.MallGoodsBean> hotGoods) {
            this.hotGoods = hotGoods;
        }

        public List<MallCateBean.MallGoodsBean> getRecommendGoods() {
            return recommendGoods;
        }

        public void setRecommendGoods(List<MallCateBean.MallGoodsBean> recommendGoods) {
            this.recommendGoods = recommendGoods;
        }

        public List<MallCateBean> getMallCate() {
            return mallCate;
        }

        public void setMallCate(List<MallCateBean> mallCate) {
            this.mallCate = mallCate;
        }

        public int getHotGoodsEmpty() {
            return hotGoodsEmpty;
        }

        public void setHotGoodsEmpty(int hotGoodsEmpty) {
            this.hotGoodsEmpty = hotGoodsEmpty;
        }

        public int getRecommendGoodsEmpty() {
            return recommendGoodsEmpty;
        }

        public void setRecommendGoodsEmpty(int recommendGoodsEmpty) {
            this.recommendGoodsEmpty = recommendGoodsEmpty;
        }

        public int getMallCateEmpty() {
            return mallCateEmpty;
        }

        public void setMallCateEmpty(int mallCateEmpty) {
            this.mallCateEmpty = mallCateEmpty;
        }

        /**
         * A banner image, opening link when islink is 1: the home page's banner.
         */
        public static class BannerBean extends HomePageData.DataBean.BannerBean {
        }

        /**
         * A goods category with some of its goods.
         */
        public static class MallCateBean {

            private int id;
            private String name;
            /**
             * The category's own goods, apart from the flat hot and recommended lists.
             */
            private List<MallGoodsBean> mallGoods;

            /**
             * Leaves every field at its default, 0 for id and null for the rest, for filling
             * through the setters.
             */
            public MallCateBean() {
            }

            /**
             * Builds a category by hand with only an id and a name, so new MallCateBean(5,
             * "Books") gives id 5, name Books and a null mallGoods that readers must guard.
             */
            public MallCateBean(int id, String name) {
                this.id = id;
                this.name = name;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<MallGoodsBean> getMallGoods() {
                return mallGoods;
            }

            public void setMallGoods(List<MallGoodsBean> mallGoods) {
                this.mallGoods = mallGoods;
            }

            /**
             * Goods as listed; score is its price in points. Serializable for GoodsPo.DataBean,
             * which extends it.
             */
            public static class MallGoodsBean implements Serializable {

                private int id;
                private String name;
                /**
                 * An int, so prices in points are whole numbers, and 0 when the answer omits it.
                 */
                private int score;
                /**
                 * Every field is an int or a String, both serializable, so the object can be
                 * written out whole; a new field of a non-serializable type would make serializing
                 * throw NotSerializableException.
                 */
                private String list_pic_url;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public int getScore() {
                    return score;
                }

                public void setScore(int score) {
                    this.score = score;
                }

                public String getList_pic_url() {
                    return list_pic_url;
                }

                public void setList_pic_url(String list_pic_url) {
                    this.list_pic_url = list_pic_url;
                }
            }
        }
    }
}

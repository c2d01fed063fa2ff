/*
 * Wraps the first page of a merchant search: a match count, the map markers and the first merchant
 * rows, the last two typed with ShopIndexBean's nested classes. merchantCount is a separate int,
 * not derived from merchantList, so nothing here keeps it equal to the list size. data is null
 * until set.
 */
package com.evladex.ruixiang.homePage.bean.shop;

import java.util.List;

/**
 * First page of a merchant search, with the markers of all matches.
 */
public class SearchSpecialBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int merchantCount;
        private List<ShopIndexBean.DataBean.AllmarkersBean> allmarkers;
        private List<ShopIndexBean.DataBean.MerchantListBean> merchantList;

        public int getMerchantCount() {
            return merchantCount;
        }

        public void setMerchantCount(int merchantCount) {
            this.merchantCount = merchantCount;
        }

        public List<ShopIndexBean.DataBean.AllmarkersBean> getAllmarkers() {
            return allmarkers;
        }

        public void setAllmarkers(List<ShopIndexBean.DataBean.AllmarkersBean> allmarkers) {
            this.allmarkers = allmarkers;
        }

        public List<ShopIndexBean.DataBean.MerchantListBean> getMerchantList() {
            return merchantList;
        }

        public void setMerchantList(List<ShopIndexBean.DataBean.MerchantListBean> merchantList) {
            this.merchantList = merchantList;
        }
    }
}

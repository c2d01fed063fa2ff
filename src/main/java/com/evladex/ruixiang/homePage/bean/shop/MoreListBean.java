/*
 * Wraps one further page of merchants. It reuses ShopIndexBean's merchant type, so new rows share
 * the home screen's shape and its Parcelable form and can be appended to the same list.
 */
package com.evladex.ruixiang.homePage.bean.shop;

import java.util.List;

/**
 * One more page of merchants.
 */
public class MoreListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * enablePull 1 means more pages follow.
     */
    public static class DataBean {

        /**
         * Any value other than 1, including 0 when never set, means this page is the last.
         */
        private int enablePull;
        private List<ShopIndexBean.DataBean.MerchantListBean> merchantList;

        public int getEnablePull() {
            return enablePull;
        }

        public void setEnablePull(int enablePull) {
            this.enablePull = enablePull;
        }

        public List<ShopIndexBean.DataBean.MerchantListBean> getMerchantList() {
            return merchantList;
        }

        public void setMerchantList(List<ShopIndexBean.DataBean.MerchantListBean> merchantList) {
            this.merchantList = merchantList;
        }
    }
}

/*
 * Holds mobile data packages for a number: the operator, then groups by range, each with its own
 * list of packages. A package has a name, a price label and a price. The two-argument FlewBean
 * constructor fills only name and price label, so packages built that way have no price.
 */
package com.evladex.ruixiang.homePage.bean;

import java.util.List;

/**
 * Mobile data prices for a number.
 */
public class PhoneDataRsp {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Kept as given, with no check against a fixed set.
         */
        private String operator;
        /**
         * One entry per range; null until set, and empty when no range is offered.
         */
        private List<PriceArrBean> priceArr;

        public String getOperator() {
            return operator;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public List<PriceArrBean> getPriceArr() {
            return priceArr;
        }

        public void setPriceArr(List<PriceArrBean> priceArr) {
            this.priceArr = priceArr;
        }

        /**
         * Packages of one range (in the province or nationwide).
         */
        public static class PriceArrBean {

            /**
             * The range label shown above its packages.
             */
            private String name;
            /**
             * Packages of this range in the order given; it may be null as well as empty.
             */
            private List<FlewBean> flew;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<FlewBean> getFlew() {
                return flew;
            }

            public void setFlew(List<FlewBean> flew) {
                this.flew = flew;
            }

            /**
             * A data package: name, price label, and price.
             */
            public static class FlewBean {

                private String name;
                /**
                 * pricesub is the text shown, while price holds the amount; both are Strings and
                 * can differ.
                 */
                private String pricesub;
                private String price;

                /**
                 * Leaves every field null for setters to fill.
                 */
                public FlewBean() {
                }

                /**
                 * Fills only name and pricesub; price stays null, so code that reads price must
                 * handle null for packages built this way.
                 */
                public FlewBean(String name, String pricesub) {
                    this.name = name;
                    this.pricesub = pricesub;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getPricesub() {
                    return pricesub;
                }

                public void setPricesub(String pricesub) {
                    this.pricesub = pricesub;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }
            }
        }
    }
}

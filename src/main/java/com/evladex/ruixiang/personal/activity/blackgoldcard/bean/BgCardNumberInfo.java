package com.evladex.ruixiang.personal.activity.blackgoldcard.bean;

/**
 * /Card/qrcode: the card number to show and the code to draw as QR and barcode.
 */
public class BgCardNumberInfo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String cardNo;
        private String orCardNo;

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public String getOrCardNo() {
            return orCardNo;
        }

        public void setOrCardNo(String orCardNo) {
            this.orCardNo = orCardNo;
        }
    }
}

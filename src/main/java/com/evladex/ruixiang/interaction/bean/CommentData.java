/*
 * Holds the comments of one item as DataBean records with plain getters and setters. Each record
 * carries the commenter's name and avatar, the text, like count and state, an optional reply and a
 * floor number. Nothing here computes or validates any of them.
 */
package com.evladex.ruixiang.interaction.bean;

import java.util.List;

/**
 * /Hd/getComment: the comments on a news item, dynamic or activity.
 */
public class CommentData {

    /**
     * Stays null until set, so callers check for null as well as for an empty list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        private String vipname;
        private String vipheadimg;
        /**
         * Number of likes.
         */
        private int thumbs;
        /**
         * Above 0 when the user liked it.
         */
        private int hasthumbs;
        private String create_time;
        private String contents;
        /**
         * A reply to the comment, empty when none.
         */
        private String reply;
        /**
         * Stored as received; nothing here numbers comments or keeps floors unique or in order.
         */
        private int floor;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getVipname() {
            return vipname;
        }

        public void setVipname(String vipname) {
            this.vipname = vipname;
        }

        public String getVipheadimg() {
            return vipheadimg;
        }

        public void setVipheadimg(String vipheadimg) {
            this.vipheadimg = vipheadimg;
        }

        public int getThumbs() {
            return thumbs;
        }

        public void setThumbs(int thumbs) {
            // A like toggled on screen has to change thumbs and hasthumbs together, because each
            // setter updates only its own field.
            this.thumbs = thumbs;
        }

        public int getHasthumbs() {
            return hasthumbs;
        }

        public void setHasthumbs(int hasthumbs) {
            // Any positive value counts as liked, so 1 and 3 mean the same; 0 or below means not
            // liked.
            this.hasthumbs = hasthumbs;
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

        public String getReply() {
            return reply;
        }

        /**
         * Null is stored as null here, so code that tests for an empty reply should test for null
         * too.
         */
        public void setReply(String reply) {
            this.reply = reply;
        }

        public int getFloor() {
            return floor;
        }

        public void setFloor(int floor) {
            this.floor = floor;
        }
    }
}

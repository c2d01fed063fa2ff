/*
 * Holds one page of activities as a list of flat DataBean records with getters and setters and no
 * logic. The same DataBean shape is also the single activity of ActivityBean and the parent of the
 * hot tab's activity type. A field added here therefore reaches all three.
 */
package com.evladex.ruixiang.interaction.bean;

import java.io.Serializable;
import java.util.List;

/**
 * /Activity/getActivity: one page of activities (events users sign up for).
 */
public class ActivityListBean {

    /**
     * Stays null until set; nothing here defaults it to an empty list, so callers check for null
     * before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * An activity. Serializable: the sign-up screen gets it as the "activity_bean" extra.
     */
    public static class DataBean implements Serializable {

        /**
         * DataBean declares no serialVersionUID, so Java computes one from the class shape.
         * Adding, removing or retyping a field changes it, and an object serialized under the old
         * shape can no longer be read back. Every field must stay Serializable; ints and Strings
         * are.
         */
        private int id;
        private String title;
        private String activity_name;
        private String pic;
        /**
         * Counts are ints, so a value never set reads as 0, not null.
         */
        private int clicks;
        private int registered_num;
        /**
         * Places in all; 0 means no limit.
         */
        private int limit;
        /**
         * Times are kept as the text received; nothing here parses them, so any comparison or
         * formatting has to parse first.
         */
        private String create_time;
        private String outline;
        /**
         * HTML body.
         */
        private String contents;
        private String activity_time;
        /**
         * Start and end of the sign-up window, as text.
         */
        private String start;
        private String end;
        private String address;
        /**
         * 1 when sign-up has closed.
         */
        private int isend;
        /**
         * 0 while sign-up has not opened.
         */
        private int isstart;
        /**
         * 1 未开始, 2 报名中, 3 报名截止.
         */
        private int ison;
        /**
         * is_hot and the three status flags above are separate ints that nothing in this class
         * ties together. A record with ison 2 and isend 1 can exist, so a screen must choose which
         * field it reads.
         */
        private int is_hot;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getActivity_name() {
            return activity_name;
        }

        public void setActivity_name(String activity_name) {
            this.activity_name = activity_name;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public int getClicks() {
            return clicks;
        }

        public void setClicks(int clicks) {
            this.clicks = clicks;
        }

        public int getRegistered_num() {
            return registered_num;
        }

        public void setRegistered_num(int registered_num) {
            this.registered_num = registered_num;
        }

        public int getLimit() {
            return limit;
        }

        public void setLimit(int limit) {
            // No check is made: a negative value is stored as is, and only 0 carries the no-limit
            // meaning.
            this.limit = limit;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getOutline() {
            return outline;
        }

        public void setOutline(String outline) {
            this.outline = outline;
        }

        public String getContents() {
            return contents;
        }

        public void setContents(String contents) {
            this.contents = contents;
        }

        public String getActivity_time() {
            return activity_time;
        }

        public void setActivity_time(String activity_time) {
            this.activity_time = activity_time;
        }

        public String getStart() {
            return start;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public String getEnd() {
            return end;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getIsend() {
            return isend;
        }

        public void setIsend(int isend) {
            this.isend = isend;
        }

        public int getIsstart() {
            return isstart;
        }

        public void setIsstart(int isstart) {
            this.isstart = isstart;
        }

        public int getIson() {
            return ison;
        }

        public void setIson(int ison) {
            // Any int is accepted; a value outside 1 to 3 is stored unchanged, so code that
            // switches on ison needs a default branch.
            this.ison = ison;
        }

        public int getIs_hot() {
            return is_hot;
        }

        public void setIs_hot(int is_hot) {
            this.is_hot = is_hot;
        }
    }
}

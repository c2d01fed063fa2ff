/*
 * Holds a city's movie listing: data carries the list of films showing now and a raw, date-keyed
 * object of upcoming films. HotMoviesBean is the one movie record, used directly in hotMovies,
 * grouped per date by ToBeMovieBean and wrapped one per row by MovieList. MovieList turns the data
 * into rows of a sectioned list, where a header row carries only a date string and an item row
 * carries one movie. Every method only gets or sets a field, so building the date groups and
 * putting each header before its movies is left to the caller.
 */
package com.evladex.ruixiang.homePage.bean;

import com.chad.library.adapter.base.entity.SectionEntity;
import java.util.List;

/**
 * Movies of a city: showing now, and coming soon grouped by date.
 */
public class MovieListRsp {

    /**
     * Stays null until setData is called, so callers check it before reading hotMovies or temp.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * temp is a JSON object keyed by release date, each value an array of movies.
     */
    public static class DataBean {

        /**
         * Films that can be listed right away, in the order they were set; the list can be null as
         * well as empty.
         */
        private List<HotMoviesBean> hotMovies;
        /**
         * Declared as Object, so nothing in this class turns it into ToBeMovieBean groups; a
         * caller has to read the date keys itself and build one group per key.
         */
        private Object temp;

        public List<HotMoviesBean> getHotMovies() {
            return hotMovies;
        }

        public void setHotMovies(List<HotMoviesBean> hotMovies) {
            this.hotMovies = hotMovies;
        }

        public Object getTemp() {
            return temp;
        }

        public void setTemp(Object temp) {
            this.temp = temp;
        }

        /**
         * One movie; canbuy 1 means tickets can be bought, showstval is the button label.
         */
        public static class HotMoviesBean {

            private int id;
            /**
             * Compared as a number; per the class comment only 1 marks a film as buyable, so any
             * other value, including the default 0 when unset, does not.
             */
            private int canbuy;
            private String img;
            private String name;
            private String category;
            private String star;
            private String sc;
            private String ver;
            private String showstval;
            private String rt;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getCanbuy() {
                return canbuy;
            }

            public void setCanbuy(int canbuy) {
                this.canbuy = canbuy;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCategory() {
                return category;
            }

            public void setCategory(String category) {
                this.category = category;
            }

            public String getStar() {
                return star;
            }

            public void setStar(String star) {
                this.star = star;
            }

            public String getSc() {
                return sc;
            }

            public void setSc(String sc) {
                this.sc = sc;
            }

            public String getVer() {
                return ver;
            }

            public void setVer(String ver) {
                this.ver = ver;
            }

            public String getShowstval() {
                return showstval;
            }

            public void setShowstval(String showstval) {
                this.showstval = showstval;
            }

            public String getRt() {
                return rt;
            }

            public void setRt(String rt) {
                this.rt = rt;
            }
        }

        /**
         * Movies released on one date; date is the key they were listed under in temp.
         */
        public static class ToBeMovieBean {

            /**
             * The films filed under one date key of temp, kept in the order the caller adds them.
             */
            private List<HotMoviesBean> moviesBeanList;
            /**
             * Kept as the raw key string, so it can be shown as a header without parsing it as a
             * date.
             */
            private String date;

            public List<HotMoviesBean> getMoviesBeanList() {
                return moviesBeanList;
            }

            public void setMoviesBeanList(List<HotMoviesBean> moviesBeanList) {
                this.moviesBeanList = moviesBeanList;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }
        }
    }

    /**
     * Row of the coming-soon list: a date header or one movie.
     */
    public static class MovieList extends SectionEntity<DataBean.HotMoviesBean> {

        /**
         * Builds a header row: SectionEntity keeps isHeader and the header text, and this row has
         * no movie, so an adapter must not read a movie from it.
         */
        public MovieList(boolean isHeader, String header) {
            super(isHeader, header);
        }

        /**
         * Builds an item row: SectionEntity marks it as not a header and stores the movie as its
         * item, with no header text.
         */
        public MovieList(DataBean.HotMoviesBean movie) {
            super(movie);
        }
    }
}

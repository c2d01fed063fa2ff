/*
 * Holds a tree of plain, mutable data. The root has an int code, a message and a DataBean with two
 * lists: FilmBeanX entries and FilminitBean records. Each FilmBeanX pairs a FilmBean with a
 * CdBean, and each CdBean holds a list of CcBean entries with string times and integer price
 * fields. No method validates, copies or derives anything. Every getter returns the stored
 * reference, so a caller that edits a returned list edits this object. Unset fields keep Java
 * defaults: null for objects and lists, 0 for numbers and false for the flag.
 */
package com.evladex.ruixiang.homePage.bean;

import java.io.Serializable;
import java.util.List;

/**
 * code and msg are stored next to data with no check between them, so a caller must decide from
 * code whether data is usable. data stays null until setData runs, so getData().getFilm() throws
 * NullPointerException on an object that was never filled.
 */
public class CinemaShowRsp {

    private int code;
    private DataBean data;
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The two lists are independent, and nothing here matches an entry in film to one in filminit.
     * FilminitBean and FilmBean both carry a filmid, so any join on it is left to the caller.
     */
    public static class DataBean {

        /**
         * The element type is the wrapper FilmBeanX, not FilmBean, so a film name is reached as
         * getFilm().get(i).getFilm().getName(): two levels that share the field name film.
         */
        private List<FilmBeanX> film;
        private List<FilminitBean> filminit;


        public List<FilmBeanX> getFilm() {
            return film;
        }

        public void setFilm(List<FilmBeanX> film) {
            this.film = film;
        }

        public List<FilminitBean> getFilminit() {
            return filminit;
        }

        public void setFilminit(List<FilminitBean> filminit) {
            this.filminit = filminit;
        }


        /**
         * firstday is kept as text and never parsed, so its format is whatever the setter
         * received; an absent filmid reads as 0.
         */
        public static class FilminitBean {

            private int filmid;
            private String firstday;

            private int cc;

            public int getFilmid() {
                return filmid;
            }

            public void setFilmid(int filmid) {
                this.filmid = filmid;
            }

            public String getFirstday() {
                return firstday;
            }

            public void setFirstday(String firstday) {
                this.firstday = firstday;
            }

            public int getCc() {
                return cc;
            }

            public void setCc(int cc) {
                this.cc = cc;
            }

        }

        /**
         * cd is typed Object, so it accepts a value of any type and a reader must test and cast it
         * before use. cdData is a typed CdBean, and nothing here copies one into the other.
         */
        public static class FilmBeanX {

            private Object cd;
            private CdBean cdData;
            private FilmBean film;

            public FilmBean getFilm() {
                return film;
            }

            public void setFilm(FilmBean film) {
                this.film = film;
            }

            public Object getCd() {
                return cd;
            }

            public void setCd(Object cd) {
                this.cd = cd;
            }

            public CdBean getCdData() {
                return cdData;
            }

            public void setCdData(CdBean cdData) {
                this.cdData = cdData;
            }

            /**
             * Groups a list of CcBean entries under two strings and a flag; the strings are stored
             * as given and never parsed here.
             */
            public static class CdBean {

                private String dd;
                private String dt;
                /**
                 * The field keeps the is prefix while its accessors are isCurrent() and
                 * setCurrent(). Tools that go by bean properties therefore see the name current,
                 * and tools that read fields see isCurrent, so a rename must keep both in mind.
                 */
                private boolean isCurrent;
                private List<CcBean> cc;

                public String getDd() {
                    return dd;
                }

                public void setDd(String dd) {
                    this.dd = dd;
                }

                public String getDt() {
                    return dt;
                }

                public void setDt(String dt) {
                    this.dt = dt;
                }

                public List<CcBean> getCc() {
                    return cc;
                }

                public void setCc(List<CcBean> cc) {
                    this.cc = cc;
                }

                public boolean isCurrent() {
                    return isCurrent;
                }

                public void setCurrent(boolean current) {
                    isCurrent = current;
                }

                /**
                 * This is the only class in the file that implements Serializable, and all its
                 * fields are Strings or ints, which Java serialization handles directly. Its
                 * enclosing CdBean is not Serializable, which does not block this, because a
                 * static nested class holds no reference to an outer instance.
                 */
                public static class CcBean implements Serializable {

                    /**
                     * showid is a String, not an int, so ids are compared with equals and keep
                     * leading zeros or letters exactly as received.
                     */
                    private String showid;
                    /**
                     * start and end are raw strings, while showstarttime is an int; nothing here
                     * converts between them or checks that they agree.
                     */
                    private String start;
                    private String end;
                    private String typel;
                    private String hallname;
                    /**
                     * Every price field is an int, so it holds whole numbers only, and a
                     * fractional amount must be scaled before it is set.
                     */
                    private int price;
                    private int cinemaprice;
                    private int merchantprice;
                    /**
                     * cansell and canbuy are ints rather than booleans, so any integer is stored
                     * as given and the caller decides which values mean yes.
                     */
                    private int cansell;
                    private int canbuy;
                    private int showstarttime;
                    private int settleprice;

                    public int getSettleprice() {
                        return settleprice;
                    }

                    public void setSettleprice(int settleprice) {
                        this.settleprice = settleprice;
                    }

                    public String getShowid() {
                        return showid;
                    }

                    public void setShowid(String showid) {
                        this.showid = showid;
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

                    public String getTypel() {
                        return typel;
                    }

                    public void setTypel(String typel) {
                        this.typel = typel;
                    }

                    public String getHallname() {
                        return hallname;
                    }

                    public void setHallname(String hallname) {
                        this.hallname = hallname;
                    }

                    public int getPrice() {
                        return price;
                    }

                    public void setPrice(int price) {
                        this.price = price;
                    }

                    public int getCinemaprice() {
                        return cinemaprice;
                    }

                    public void setCinemaprice(int cinemaprice) {
                        this.cinemaprice = cinemaprice;
                    }

                    public int getMerchantprice() {
                        return merchantprice;
                    }

                    public void setMerchantprice(int merchantprice) {
                        this.merchantprice = merchantprice;
                    }

                    public int getCansell() {
                        return cansell;
                    }

                    public void setCansell(int cansell) {
                        this.cansell = cansell;
                    }

                    public int getCanbuy() {
                        return canbuy;
                    }

                    public void setCanbuy(int canbuy) {
                        this.canbuy = canbuy;
                    }

                    public int getShowstarttime() {
                        return showstarttime;
                    }

                    public void setShowstarttime(int showstarttime) {
                        this.showstarttime = showstarttime;
                    }
                }
            }

            /**
             * score is a double and duration an int. This firstday is a separate copy from the one
             * in FilminitBean, and nothing keeps the two equal.
             */
            public static class FilmBean {

                private String category;
                private String firstday;
                private int filmid;
                private String name;
                private int duration;
                private double score;
                private String avatar;
                private String stars;

                public String getCategory() {
                    return category;
                }

                public void setCategory(String category) {
                    this.category = category;
                }

                public String getFirstday() {
                    return firstday;
                }

                public void setFirstday(String firstday) {
                    this.firstday = firstday;
                }

                public int getFilmid() {
                    return filmid;
                }

                public void setFilmid(int filmid) {
                    this.filmid = filmid;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public int getDuration() {
                    return duration;
                }

                public void setDuration(int duration) {
                    this.duration = duration;
                }

                public double getScore() {
                    return score;
                }

                public void setScore(double score) {
                    this.score = score;
                }

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public String getStars() {
                    return stars;
                }

                public void setStars(String stars) {
                    this.stars = stars;
                }
            }
        }
    }
}

/*
 * Holds a tree of plain, mutable data: an int code, a message and a DataBean that gathers
 * independent sections. The sections are one FirstcarBean, lists of notices, AdvBean blocks,
 * CarBean entries and BannerBean items, two lists of unknown element type, and two int counters.
 * Nothing validates, copies or derives values, and each getter returns the stored reference, so
 * edits to a returned list change this object. Unset fields keep Java defaults (null for objects
 * and lists, 0 for numbers), so every list needs a null check before iteration. No code here links
 * one section to another.
 */
package com.evladex.ruixiang.homePage.bean;

import java.util.List;

/**
 * code and msg sit beside data with no check between them. getData() returns null until set, so
 * callers should test code and null before reading any section.
 */
public class HomePageData {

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
     * A container only: each section is read through its own getter and none is computed from
     * another, so replacing one list leaves the rest untouched.
     */
    public static class DataBean {

        /**
         * This is a single object while car is a list. FirstcarBean and CarBean declare the same
         * six fields but are distinct types, so a FirstcarBean cannot go into car without copying
         * its fields into a new CarBean.
         */
        private FirstcarBean firstcar;
        /**
         * haveact is an int, not a boolean, so any integer is stored as given, and an absent value
         * reads as 0.
         */
        private int haveact;

        /**
         * Each NoticeBean has its own msg field, which is unrelated to the top-level msg of
         * HomePageData.
         */
        private List<NoticeBean> notice;

        /**
         * adv is a list, and each element carries eleven picture slots, so the slot count is 11
         * times the list size; for example, two entries give 22 slots.
         */
        private List<AdvBean> adv;

        private List<CarBean> car;
        /**
         * firstact and act use List<?>, so elements come back as Object and must be cast. The
         * compiler also forbids adding anything but null through this type, so these lists have to
         * be built before setFirstact or setAct is called.
         */
        private List<?> firstact;
        private List<?> act;

        /**
         * This field holds the list of BannerBean, and each BannerBean also has a String field
         * named banner, so getBanner() on DataBean and on BannerBean return different types.
         */
        private List<BannerBean> banner;
        /**
         * A counter kept apart from the sections; it reads 0 when never set, which cannot be told
         * apart from a real 0.
         */
        private int signInScoreCount;

        public int getSignInScoreCount() {
            return signInScoreCount;
        }

        public void setSignInScoreCount(int signInScoreCount) {
            this.signInScoreCount = signInScoreCount;
        }

        public FirstcarBean getFirstcar() {
            return firstcar;
        }

        public void setFirstcar(FirstcarBean firstcar) {
            this.firstcar = firstcar;
        }

        public int getHaveact() {
            return haveact;
        }

        public void setHaveact(int haveact) {
            this.haveact = haveact;
        }

        public List<NoticeBean> getNotice() {
            return notice;
        }

        public void setNotice(List<NoticeBean> notice) {
            this.notice = notice;
        }

        public List<AdvBean> getAdv() {
            return adv;
        }

        public void setAdv(List<AdvBean> adv) {
            this.adv = adv;
        }

        public List<CarBean> getCar() {
            return car;
        }

        public void setCar(List<CarBean> car) {
            this.car = car;
        }

        public List<?> getFirstact() {
            return firstact;
        }

        public void setFirstact(List<?> firstact) {
            this.firstact = firstact;
        }

        public List<?> getAct() {
            return act;
        }

        public void setAct(List<?> act) {
            this.act = act;
        }

        public List<BannerBean> getBanner() {
            return banner;
        }

        public void setBanner(List<BannerBean> banner) {
            this.banner = banner;
        }

        /**
         * Same field set as CarBean: a field added to one is not seen through the other, so keep
         * both in step.
         */
        public static class FirstcarBean {
            private int id;
            private String brand;
            private String model;
            /**
             * min_price is a double, so it can hold fractions but is subject to binary rounding;
             * for example, 0.1 + 0.2 gives 0.30000000000000004, so compare or sum these values
             * with care.
             */
            private double min_price;
            /**
             * Both picture fields are strings stored as given; nothing here checks them or turns
             * them into a URI.
             */
            private String index_big_pic;
            private String index_small_pic;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getBrand() {
                return brand;
            }

            public void setBrand(String brand) {
                this.brand = brand;
            }

            public String getModel() {
                return model;
            }

            public void setModel(String model) {
                this.model = model;
            }

            public double getMin_price() {
                return min_price;
            }

            public void setMin_price(double min_price) {
                this.min_price = min_price;
            }

            public String getIndex_big_pic() {
                return index_big_pic;
            }

            public void setIndex_big_pic(String index_big_pic) {
                this.index_big_pic = index_big_pic;
            }

            public String getIndex_small_pic() {
                return index_small_pic;
            }

            public void setIndex_small_pic(String index_small_pic) {
                this.index_small_pic = index_small_pic;
            }
        }

        /**
         * A notice entry whose id defaults to 0 when absent. Its time fields are strings, so
         * sorting notices as strings only matches time order if every value uses the same
         * fixed-width format.
         */
        public static class NoticeBean {
            private int id;
            private String msg;
            private String create_time;
            private String update_time;
            private String title;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getMsg() {
                return msg;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * Holds eleven numbered slots of four strings each (title, summary, picture and link),
         * plus an id and two time strings: 47 fields in all. There is no array or index access, so
         * choosing slot n means calling the getter with n in its name; for example, slot 3's link
         * is getPic3link(). A twelfth slot needs four new fields and eight accessors.
         */
        public static class AdvBean {
            private int id;
            private String pic1title;
            private String pic1summary;
            private String pic1;
            private String pic1link;
            private String pic2title;
            private String pic2summary;
            private String pic2;
            private String pic2link;
            private String pic3title;
            private String pic3summary;
            private String pic3;
            private String pic3link;
            private String pic4title;
            private String pic4summary;
            private String pic4;
            private String pic4link;
            private String create_time;
            private String update_time;
            private String pic5title;
            private String pic5summary;
            private String pic5;
            private String pic5link;
            private String pic6title;
            private String pic6summary;
            private String pic6;
            private String pic6link;
            private String pic7title;
            private String pic7summary;
            private String pic7;
            private String pic7link;
            private String pic8title;
            private String pic8summary;
            private String pic8;
            private String pic8link;
            private String pic9title;
            private String pic9summary;
            private String pic9;
            private String pic9link;
            private String pic10title;
            private String pic10summary;
            private String pic10;
            private String pic10link;
            private String pic11title;
            private String pic11summary;
            private String pic11;
            private String pic11link;

            /**
             * Accessors are grouped by slot in the order 5 to 11, then id, 1 to 4 and the times.
             * Each one reads or writes only its own field, so an unset slot just returns null.
             */
            public String getPic5title() {
                return pic5title;
            }

            public void setPic5title(String pic5title) {
                this.pic5title = pic5title;
            }

            public String getPic5summary() {
                return pic5summary;
            }

            public void setPic5summary(String pic5summary) {
                this.pic5summary = pic5summary;
            }

            public String getPic5() {
                return pic5;
            }

            public void setPic5(String pic5) {
                this.pic5 = pic5;
            }

            public String getPic5link() {
                return pic5link;
            }

            public void setPic5link(String pic5link) {
                this.pic5link = pic5link;
            }

            public String getPic6title() {
                return pic6title;
            }

            public void setPic6title(String pic6title) {
                this.pic6title = pic6title;
            }

            public String getPic6summary() {
                return pic6summary;
            }

            public void setPic6summary(String pic6summary) {
                this.pic6summary = pic6summary;
            }

            public String getPic6() {
                return pic6;
            }

            public void setPic6(String pic6) {
                this.pic6 = pic6;
            }

            public String getPic6link() {
                return pic6link;
            }

            public void setPic6link(String pic6link) {
                this.pic6link = pic6link;
            }

            public String getPic7title() {
                return pic7title;
            }

            public void setPic7title(String pic7title) {
                this.pic7title = pic7title;
            }

            public String getPic7summary() {
                return pic7summary;
            }

            public void setPic7summary(String pic7summary) {
                this.pic7summary = pic7summary;
            }

            public String getPic7() {
                return pic7;
            }

            public void setPic7(String pic7) {
                this.pic7 = pic7;
            }

            public String getPic7link() {
                return pic7link;
            }

            public void setPic7link(String pic7link) {
                this.pic7link = pic7link;
            }

            public String getPic8title() {
                return pic8title;
            }

            public void setPic8title(String pic8title) {
                this.pic8title = pic8title;
            }

            public String getPic8summary() {
                return pic8summary;
            }

            public void setPic8summary(String pic8summary) {
                this.pic8summary = pic8summary;
            }

            public String getPic8() {
                return pic8;
            }

            public void setPic8(String pic8) {
                this.pic8 = pic8;
            }

            public String getPic8link() {
                return pic8link;
            }

            public void setPic8link(String pic8link) {
                this.pic8link = pic8link;
            }

            public String getPic9title() {
                return pic9title;
            }

            public void setPic9title(String pic9title) {
                this.pic9title = pic9title;
            }

            public String getPic9summary() {
                return pic9summary;
            }

            public void setPic9summary(String pic9summary) {
                this.pic9summary = pic9summary;
            }

            public String getPic9() {
                return pic9;
            }

            public void setPic9(String pic9) {
                this.pic9 = pic9;
            }

            public String getPic9link() {
                return pic9link;
            }

            public void setPic9link(String pic9link) {
                this.pic9link = pic9link;
            }

            public String getPic10title() {
                return pic10title;
            }

            public void setPic10title(String pic10title) {
                this.pic10title = pic10title;
            }

            public String getPic10summary() {
                return pic10summary;
            }

            public void setPic10summary(String pic10summary) {
                this.pic10summary = pic10summary;
            }

            public String getPic10() {
                return pic10;
            }

            public void setPic10(String pic10) {
                this.pic10 = pic10;
            }

            public String getPic10link() {
                return pic10link;
            }

            public void setPic10link(String pic10link) {
                this.pic10link = pic10link;
            }

            public String getPic11title() {
                return pic11title;
            }

            public void setPic11title(String pic11title) {
                this.pic11title = pic11title;
            }

            public String getPic11summary() {
                return pic11summary;
            }

            public void setPic11summary(String pic11summary) {
                this.pic11summary = pic11summary;
            }

            public String getPic11() {
                return pic11;
            }

            public void setPic11(String pic11) {
                this.pic11 = pic11;
            }

            public String getPic11link() {
                return pic11link;
            }

            public void setPic11link(String pic11link) {
                this.pic11link = pic11link;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getPic1title() {
                return pic1title;
            }

            public void setPic1title(String pic1title) {
                this.pic1title = pic1title;
            }

            public String getPic1summary() {
                return pic1summary;
            }

            public void setPic1summary(String pic1summary) {
                this.pic1summary = pic1summary;
            }

            public String getPic1() {
                return pic1;
            }

            public void setPic1(String pic1) {
                this.pic1 = pic1;
            }

            public String getPic1link() {
                return pic1link;
            }

            public void setPic1link(String pic1link) {
                this.pic1link = pic1link;
            }

            public String getPic2title() {
                return pic2title;
            }

            public void setPic2title(String pic2title) {
                this.pic2title = pic2title;
            }

            public String getPic2summary() {
                return pic2summary;
            }

            public void setPic2summary(String pic2summary) {
                this.pic2summary = pic2summary;
            }

            public String getPic2() {
                return pic2;
            }

            public void setPic2(String pic2) {
                this.pic2 = pic2;
            }

            public String getPic2link() {
                return pic2link;
            }

            public void setPic2link(String pic2link) {
                this.pic2link = pic2link;
            }

            public String getPic3title() {
                return pic3title;
            }

            public void setPic3title(String pic3title) {
                this.pic3title = pic3title;
            }

            public String getPic3summary() {
                return pic3summary;
            }

            public void setPic3summary(String pic3summary) {
                this.pic3summary = pic3summary;
            }

            public String getPic3() {
                return pic3;
            }

            public void setPic3(String pic3) {
                this.pic3 = pic3;
            }

            public String getPic3link() {
                return pic3link;
            }

            public void setPic3link(String pic3link) {
                this.pic3link = pic3link;
            }

            public String getPic4title() {
                return pic4title;
            }

            public void setPic4title(String pic4title) {
                this.pic4title = pic4title;
            }

            public String getPic4summary() {
                return pic4summary;
            }

            public void setPic4summary(String pic4summary) {
                this.pic4summary = pic4summary;
            }

            public String getPic4() {
                return pic4;
            }

            public void setPic4(String pic4) {
                this.pic4 = pic4;
            }

            public String getPic4link() {
                return pic4link;
            }

            public void setPic4link(String pic4link) {
                this.pic4link = pic4link;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }
        }

        /**
         * One element of the car list, with the same fields as FirstcarBean; min_price is a double
         * and id defaults to 0 when absent.
         */
        public static class CarBean {
            private int id;
            private String brand;
            private String model;
            private double min_price;
            private String index_big_pic;
            private String index_small_pic;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getBrand() {
                return brand;
            }

            public void setBrand(String brand) {
                this.brand = brand;
            }

            public String getModel() {
                return model;
            }

            public void setModel(String model) {
                this.model = model;
            }

            public double getMin_price() {
                return min_price;
            }

            public void setMin_price(double min_price) {
                this.min_price = min_price;
            }

            public String getIndex_big_pic() {
                return index_big_pic;
            }

            public void setIndex_big_pic(String index_big_pic) {
                this.index_big_pic = index_big_pic;
            }

            public String getIndex_small_pic() {
                return index_small_pic;
            }

            public void setIndex_small_pic(String index_small_pic) {
                this.index_small_pic = index_small_pic;
            }
        }

        /**
         * A banner item. sorts is an int that nothing here uses to order the list, so sorting by
         * it, for example with a comparator on getSorts(), is left to the caller.
         */
        public static class BannerBean {
            private int id;
            private String banner;
            private int sorts;
            /**
             * islink is an int rather than a boolean and is stored as given; link is a separate
             * string that keeps its value whatever islink holds.
             */
            private int islink;
            private String link;
            /**
             * Both time fields are strings, stored as given and never parsed.
             */
            private String create_time;
            private String update_time;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getBanner() {
                return banner;
            }

            public void setBanner(String banner) {
                this.banner = banner;
            }

            public int getSorts() {
                return sorts;
            }

            public void setSorts(int sorts) {
                this.sorts = sorts;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }

            public int getIslink() {
                return islink;
            }

            public void setIslink(int islink) {
                this.islink = islink;
            }
        }
    }
}

package com.evladex.ruixiang.personal.activity.blackgoldcard.bean;

import java.util.List;

/**
 * /Score/getSignInDayByMonth: the days of a month the user signed in.
 */
public class MySignInInfo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<DaysBean> days;

        public List<DaysBean> getDays() {
            return days;
        }

        public void setDays(List<DaysBean> days) {
            this.days = days;
        }

        public static class DaysBean {

            /**
             * The day of the month as text, e.g. "7".
             */
            private String signDay;

            public String getSignDay() {
                return signDay;
            }

            public void setSignDay(String signDay) {
                this.signDay = signDay;
            }
        }
    }
}

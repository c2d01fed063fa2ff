package com.evladex.ruixiang.homePage.view.dateSelectWithPrice;

import java.io.Serializable;
import java.util.Locale;

/**
 * A day picked in the calendar, returned under the "resultDate" extra. month is 1 to 12.
 */
public class DateBean implements Serializable {

    private int year;
    private int month;
    private int day;

    public DateBean(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
    }
}

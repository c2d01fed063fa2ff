/*
 * Represents a date as a normalized year, 0-based month and day, built by letting a cleared
 * Calendar resolve the given values, so values out of range roll over. Equality and hashing both
 * go through key(), so two days are equal exactly when their normalized fields match.
 */
package com.evladex.ruixiang.widget.materialcalendarview;

import java.util.Calendar;

/**
 * 日历中的一天。month is 0-based, as in {@link Calendar}; out-of-range values roll over the way
 * Calendar rolls them (month 12 is January of the next year).
 */
public final class CalendarDay {

    private final int year;
    private final int month;
    private final int day;

    public CalendarDay(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // Clearing removes the time of day and any leftover fields so only the given date is
        // resolved. Day 0 therefore resolves to the last day of the month before.
        calendar.clear();
        calendar.set(year, month, day);
        this.year = calendar.get(Calendar.YEAR);
        this.month = calendar.get(Calendar.MONTH);
        this.day = calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static CalendarDay from(int year, int month, int day) {
        return new CalendarDay(year, month, day);
    }

    static CalendarDay from(Calendar calendar) {
        return new CalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * 当天0点的Calendar（新实例）
     */
    public Calendar getCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar;
    }

    int getYear() {
        return year;
    }

    int getMonth() {
        return month;
    }

    /**
     * yyyyMMdd as a number, for ordering.
     */
    int key() {
        // Month stays 0-based: month 11 and day 5 add 1105 to year * 10000. Since the month part
        // is at most 1100 and the day at most 31, keys sort in date order.
        return year * 10000 + month * 100 + day;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CalendarDay && ((CalendarDay) o).key() == key();
    }

    @Override
    public int hashCode() {
        return key();
    }
}

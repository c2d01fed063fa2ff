package com.evladex.ruixiang.widget.materialcalendarview;

/**
 * 日历翻页（月份改变）回调
 */
public interface OnMonthChangedListener {

    /**
     * @param date 新月份的1号
     */
    void onMonthChanged(MaterialCalendarView widget, CalendarDay date);
}

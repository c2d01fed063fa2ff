/*
 * Checks DateUtil's relative-age text, its second-timestamp conversions and its minutes-left count
 * against strings built from the current clock. ago formats the current time minus an offset, so
 * calculateTime receives a past time, or a future one when the offset is negative.
 */
package com.evladex.ruixiang.Utils;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Date;
import org.junit.Test;

/** The date rules the record lists and the home notices rest on (H2, H15, H39...). */
public class DateUtilTest {

    private static String ago(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - millis));
    }

    @Test
    public void noticeAgeCountsInTheLargestWholeUnit() {
        // Each offset sits just past a unit boundary: 5 min 10 s gives 5分钟前, 65 days counts as 2
        // months, and 361 days already counts as 1 year.
        assertEquals("刚刚", DateUtil.calculateTime(ago(30_000)));
        assertEquals("5分钟前", DateUtil.calculateTime(ago(5 * 60_000 + 10_000)));
        assertEquals("3小时前", DateUtil.calculateTime(ago(3 * 3_600_000L + 60_000)));
        assertEquals("2个月前", DateUtil.calculateTime(ago(65 * 86_400_000L)));
        assertEquals("1年前", DateUtil.calculateTime(ago(361 * 86_400_000L)));
        // The negative offset puts the time an hour ahead, which calculateTime answers with its
        // error text.
        assertEquals("输入的时间不对", DateUtil.calculateTime(ago(-3_600_000L)));
    }

    @Test
    public void secondTimestampsRoundTripThroughText() {
        // The text made from 1500000000 seconds must convert back to the same string, and its
        // first 10 and 7 characters must match the day and month forms of the same instant given
        // in milliseconds.
        String text = DateUtil.px_timestampToTimestring("1500000000", null);
        assertEquals("1500000000", DateUtil.px_timestringToTimestamp(text));
        assertEquals(text.substring(0, 10), DateUtil.timeToDate(1500000000000L));
        assertEquals(text.substring(0, 7), DateUtil.timeToDateNoDay(1500000000000L));
    }

    @Test
    public void minutesLeftBeforeAShowAreNegativeOncePast() {
        // 7,230,000 ms is 2 h 30 s ahead; because the format drops the seconds, the count comes
        // out at 119 or 120 minutes depending on the current second, so both are accepted.
        String inTwoHours = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis() + 7_230_000L));
        long left = DateUtil.getDistanceTimes(inTwoHours);
        assertEquals(true, left >= 119 && left <= 120);
        String past = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis() - 7_200_000L));
        assertEquals(true, DateUtil.getDistanceTimes(past) < 0);
    }
}

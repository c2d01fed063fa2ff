/*
 * Converts between ten-digit second timestamps held as strings, Date objects and formatted
 * strings, mostly through the default pattern in mFormate. It also derives relative values such as
 * yesterday, the weekday, a month back and elapsed-time labels. Many methods chain into one
 * another: string-to-Date goes string, then timestamp, then Date, and Date-to-timestamp goes Date,
 * then string, then timestamp. Every such round trip therefore drops milliseconds and depends on
 * the default pattern. Each call builds its own SimpleDateFormat, which uses the device's default
 * time zone and locale, so results follow the device zone.
 */
package com.evladex.ruixiang.Utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {


    /**
     * Default pattern used when a caller passes a null or empty format; the methods that
     * round-trip through strings also parse with it, so changing it changes which input strings
     * they accept.
     */
    public static String mFormate="yyyy-MM-dd HH:mm:ss";
    /**
     * 时间戳转时间字符串
     * @param timestamp 时间戳-10位
     * @param formate  时间格式
     * @return 时间字符串
     */
    public static String px_timestampToTimestring(String timestamp,String formate){

        if (formate==null||formate.equals("") || formate.isEmpty()){

            formate =mFormate;
        }
        String formatedTimeString="";
        // Appending three zeros turns the seconds value into milliseconds, e.g. "1700000000"
        // becomes 1700000000000; a null or empty timestamp yields an empty string, and non-digit
        // text makes the Long conversion throw NumberFormatException.
        if (timestamp!=null && !timestamp.equals("") && !timestamp.isEmpty()) {
            SimpleDateFormat sdf = new SimpleDateFormat(formate);
            String time = timestamp + "000";
            long tt = new Long(time);
            Date date = new Date(tt);
            formatedTimeString = sdf.format(date);
        }
        return formatedTimeString;
    }

    /**
     * 时间字符串转时间戳-10位
     * @param timestring 时间字符串-yyyy-MM-dd HH:mm:ss
     * @return 时间戳
     */
    public static  String px_timestringToTimestamp(String timestring){

            SimpleDateFormat sdf = new SimpleDateFormat(mFormate);
        String timestamp="";
        try {
            // Parses with the default pattern only and divides milliseconds by 1000 to get whole
            // seconds; if parsing fails the stack trace is printed and the empty string is
            // returned.
            timestamp=String.valueOf(sdf.parse(timestring).getTime()/1000);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timestamp;
    }

    /**
     * 时间字符串转时间
     * @param timestring 时间字符串
     * @return 时间
     */
    public static Date px_timestringToDate(String timestring){

        Date date=null;
        // Goes through a seconds timestamp rather than parsing directly, so the input must match
        // the default pattern; when parsing fails the intermediate timestamp is empty and
        // px_timestampToDate returns null.
        if (timestring!=null && !timestring.equals("") && !timestring.isEmpty()) {
            SimpleDateFormat	sdf = new SimpleDateFormat(mFormate);
            String timestamp=px_timestringToTimestamp(timestring);
            date = px_timestampToDate(timestamp);
        }

        return date;
    }
    /**
     * 时间戳转时间
     * @param timestamp 10位的时间
     * @return 时间
     */
    public static Date px_timestampToDate(String timestamp){
        Date date=null;
        if (!timestamp.equals("") && !timestamp.isEmpty() && timestamp!=null) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(mFormate);
            // Formats the milliseconds and parses the text back with the same pattern, so the Date
            // keeps only what the default pattern shows, down to whole seconds.
            String time = timestamp + "000";
            String timestring = simpleDateFormat.format(new Long(time));
            try {
                date = simpleDateFormat.parse(timestring);
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
        return date;
    }

    /**
     *时间转字符串
     * @param date 时间
     * @param formate 格式化
     * @return 时间字符串
     */
    public static String px_dateToTimestring(Date date,String formate){


        // The format falls back to mFormate first; a null Date still returns null, whatever format
        // is given.
        if (formate==null||formate.equals("")||formate.isEmpty()){

            formate =mFormate;
        }
        if (date==null){
            return null;
        }

        SimpleDateFormat format = new SimpleDateFormat(formate);
        return format.format(date);
    }

    /**
     * 时间转字符串
     * @param date 时间
     * @return 10位时间戳
     */
    public static String px_dateToTimestamp(Date date){

        String timestamp=null;
        // Formats with the default pattern and parses back, so the result is whole seconds since
        // the epoch; a null Date gives null, not an empty string.
        if (date!=null) {
            String timestring = px_dateToTimestring(date, null);
            timestamp = px_timestringToTimestamp(timestring);
        }
        return timestamp;
    }

    /**
     * 获取当前时间戳-10位
     * @return 当前时间戳
     */
    public static String px_getCurrentTimestamp(){
        // Integer division drops the millisecond part, giving the ten-digit seconds value.
        String timestamp=String.valueOf(System.currentTimeMillis()/1000);
        return timestamp;
    }

    /**
     * 获取当前时间-格式化
     * @param formate 时间格式
     * @return  当前时间
     */
    public static String  px_getCurrentTimestring(String formate){

        // This local mFormate shadows the static default; it takes the caller's format or, for
        // null or empty input, the default.
        String mFormate="";
        if (formate==null||formate.equals("")||formate.isEmpty()){

            mFormate =DateUtil.mFormate;
        }else {
            mFormate=formate;
        }
        // The current time is cut to whole seconds before formatting, so a pattern that shows
        // milliseconds always prints 000.
        String timestamp = px_getCurrentTimestamp();
        return  px_timestampToTimestring(timestamp,mFormate);

    }

    /**
     * 获取当前时间
     * @return 当前时间
     */
    public static Date px_getCurrentDate(){

        // Returns now cut to whole seconds, through the string round trip in px_timestampToDate.
        String timestamp = px_getCurrentTimestamp();
        return px_timestampToDate(timestamp);

    }

    /**
     * 获取两个时间差-毫秒
     * @param date1 时间1
     * @param date2 时间2
     * @return 时间差
     */
    public static int px_doubleDateSeconds(Date date1, Date date2){

        // The result is date1 minus date2 in milliseconds with its sign kept; intValue keeps only
        // the low 32 bits, so a gap beyond 2147483647 ms, about 24.8 days, wraps around.
        long s1=date1.getTime()-date2.getTime();
        s1=Math.abs(s1)*Long.signum(s1);
        return new Long(s1).intValue();

    }


    /**
     * 是否是当前的日期
     * @param date
     * @return
     */
    public  static boolean px_isToaday(Date date){


        // Both sides are reduced to yyyyMMdd, so any time on the current local calendar day
        // matches.
        String mFormate="yyyyMMdd";
        String dateString = px_dateToTimestring(date, mFormate);
        String today= px_getCurrentTimestring(mFormate);

        if (dateString.equals(today)){

            return true;
        }else {
            return false;
        }

    }

    /**
     * 是否是昨天
     * @param date
     * @return
     */
    public static boolean px_isYesterday(Date date){

        String mFormate="yyyyMMdd";
        String yestoday;

        // Both the date and today are reduced to yyyyMMdd; px_getDateOfYestoday receives the
        // eight-character today and so uses its digit arithmetic without reparsing.
        String dateString = px_dateToTimestring(date, mFormate);
        String today= px_getCurrentTimestring(mFormate);
        Date dateOfYestoday = px_getDateOfYestoday(today);
        yestoday=px_dateToTimestring(dateOfYestoday,mFormate);

        if (yestoday.equals(dateString)){

            return true;
        }else {
            return false;
        }

    }





    //格式化时间字符串
    public static String px_timeStringToTimeString(String timeString,String mFormate){

        // The input must match the default pattern; if it does not, the Date is null and so is the
        // result.
        Date date = px_timestringToDate(timeString);
        return px_dateToTimestring(date,mFormate);
    }

    /**
     * 获取昨天的时间
     * @param today
     * @return
     */
    public static Date px_getDateOfYestoday(String today){


        // An eight-character input is taken as already yyyyMMdd; anything else is reformatted
        // through the default pattern. The previous day is then built by hand on the digits rather
        // than with Calendar.
        String timeString=today.length()==8?today:DateUtil.px_timeStringToTimeString(today,"yyyyMMdd");
        String dd = timeString.substring(6);
        String yestoday="";
        // On the first of a month the answer is the last day of the previous month, which needs
        // the month and, for March, the year.
        if (dd.equals("01")){

            String mm = timeString.substring(4,6);
            if (mm.equals("01")){

                 // January steps back to the year before: the year is parsed, decremented, and
                 // "1231" is appended, so year y gives (y-1) followed by 1231.
                 yestoday=Integer.parseInt(timeString.substring(0, 4))-1+"1231";

            }else {
                 yestoday=timeString.substring(0, 4)+String.format(Locale.US,"%02d",Integer.parseInt(mm)-1);
                 // These months follow a 31-day month (January, March, May, July, August,
                 // October), so day 31 is appended; e.g. mm "09" gives month "08" plus "31".
                 if (mm.equals("02")||mm.equals("04")||mm.equals("06")||mm.equals("08")||mm.equals("09")||mm.equals("11")){
                        yestoday=yestoday+"31";
                 }else if(mm.equals("03")){
                        int y=Integer.parseInt(timeString.substring(0, 4));
                        // Gregorian leap rule for February: divisible by 4 but not by 100, or
                        // divisible by 400; so 2000 gives 29 and 1900 gives 28.
                        if ((y%4==0 && y%100!=0) || y%400==0){
                            yestoday=yestoday+"29";
                        }else {
                            yestoday=yestoday+"28";
                        }
                 }else {
                     // The remaining months 05, 07, 10 and 12 follow a 30-day month.
                     yestoday=yestoday+"30";
                 }
            }

        }else {

            // Any other day drops by one and is zero-padded to two digits, e.g. day "10" becomes
            // "09".
            yestoday=timeString.substring(0,6)+String.format(Locale.US,"%02d",Integer.parseInt(dd)-1);

        }

        Date yestoday1 = null;
        try {
            // The built string is parsed as local midnight; a parse failure prints the trace and
            // returns null.
            yestoday1 = new SimpleDateFormat("yyyyMMdd").parse(yestoday);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return yestoday1;

    }


    /**
     * 获取星期几
     * @return
     */
    public static int px_getWeekDay(Object tt){
        String strTime="";
        // A Date is formatted directly; any other object is turned into a string that must match
        // the default pattern.
        if (tt instanceof Date){
            strTime = DateUtil.px_dateToTimestring((Date)tt,"yyyy-MM-dd");
        }else {
            strTime = DateUtil.px_timeStringToTimeString(String.valueOf(tt),"yyyy-MM-dd");
        }

        // Null means the input could not be parsed, and 0 is returned, outside Calendar's
        // DAY_OF_WEEK range of 1 (Sunday) to 7 (Saturday).
        if (strTime==null){
            return 0;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(format.parse(strTime));
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        int weekday = c.get(Calendar.DAY_OF_WEEK);
        return weekday;
    }

    /**
     * 获取当前时间的缩短一月的日期
     * @param startDate 当前时间
     * @return 缩短一月的日期
     */
    public static String getMonthAgo(Date startDate) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startDate);
        // Calendar.add clamps the day when the earlier month is shorter, so day 31 becomes the
        // last day of a 30-day month or of February; only the date part is returned.
        calendar.add(Calendar.MONTH, -1);
        String endDate = simpleDateFormat.format(calendar.getTime());
        return endDate;
    }

    /**
     * 获取指定格式的当前时间
     * @param format 时间格式
     * @return 当前时间 String
     */
    public static String getCurrentDate(String format) {
        // Unlike the px_ methods there is no fallback to mFormate for a null or empty format.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        String nowDate = sdf.format(new Date());
        return nowDate;
    }

    /**
     * 获取指定时间格式缩短一月的日期
     * @param format 时间格式
     * @return 一月前的日期
     */
    public static String getMonthAgo(String format) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        Calendar calendar = Calendar.getInstance();
        // The same one-month step back as getMonthAgo(Date), starting from now and formatted with
        // the caller's pattern.
        calendar.setTime(new Date());
        calendar.add(Calendar.MONTH, -1);
        String endDate = simpleDateFormat.format(calendar.getTime());
        return endDate;
    }

    /**
     * 计算时间差
     * @param time 前一个时间
     * @return
     */
    public static String calculateTime(String time) {
        long nowTime = System.currentTimeMillis();
        String msg = null;
        // The input must use the full yyyy-MM-dd HH:mm:ss pattern.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date setTime = null;
        try {
            setTime = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long reset = setTime.getTime();

        long dateDiff = nowTime - reset;

        // A time in the future yields the error text instead of a label.
        if (dateDiff<0){
            msg="输入的时间不对";
        }else {
            //计算差距多少秒
            long dateTemp1 = dateDiff/1000;
            //计算差距多少分钟
            long dateTemp2 = dateTemp1/60;
            //计算差距多少小时
            long dateTemp3 = dateTemp2/60;
            //计算差距多少天
            long dateTemp4 = dateTemp3/24;
            //计算相差的月
            long dateTemp5 =dateTemp4/30;
            //计算差多少年
            long dateTemp6=dateTemp5/12;
            // The largest non-zero unit wins, with a month counted as 30 days and a year as 12 of
            // those, 360 days. A gap of 90 seconds gives 1 minute and so "1分钟前", while 45 seconds
            // gives "刚刚". A gap under one second matches no branch and leaves msg null.
            if (dateTemp6>0){
                msg=dateTemp6+"年前";
            }else if (dateTemp5>0){
                msg=dateTemp5+"个月前";
            }else if (dateTemp4>0){
                msg=dateTemp4+"天前";
            }else if (dateTemp3>0){
                msg=dateTemp3+"小时前";
            }else if (dateTemp2>0){
                msg=dateTemp2+"分钟前";
            }else if (dateTemp1>0){
                msg="刚刚";
            }

        }
        return msg;
    }

    /**
     * Time is in milliseconds here, not the ten-digit seconds used by the px_ methods.
     */
    public static String timeToDate(long  time){
        SimpleDateFormat sdr=new SimpleDateFormat("yyyy-MM-dd");
        String times=sdr.format(new Date(time));
        return times;
    }

    /**
     * The same millisecond input, keeping only the year and month.
     */
    public static String timeToDateNoDay(long  time){
        SimpleDateFormat sdr=new SimpleDateFormat("yyyy-MM");
        String times=sdr.format(new Date(time));
        return times;
    }


    /**
     *
     *@描述 获取目标时间与当前时间的差
     @return 分钟数
     *
     */
    public static long getDistanceTimes(String str) {
        // Returns whole minutes from now until the given time, positive ahead and negative past.
        // Both sides are cut to seconds and the division truncates toward zero, so 150 seconds
        // ahead gives 2. A parse failure leaves 0.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long diff=0;
        try {
            Date one;
            one = df.parse(str);
            long  time1=one.getTime()/1000;
            long  time2=System.currentTimeMillis()/1000;
            diff = (time1 - time2) / 60;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return diff;
    }


    /**
     *
     *@描述 获取目标时间(秒)与当前时间的差
     @return 分:秒
     *
     */
    public static String getDistanceTimes(long time) {
        // The time is in seconds. Only the minutes and seconds within the hour reach the output,
        // unpadded: a gap of 3725 seconds gives hour 1, min 2, sec 5 and returns "2:5". A time in
        // the past gives negative parts.
        String str=null;
        long one = System.currentTimeMillis()/1000;
        long diff=time-one;

        long nd = 86400;//一天的秒数
        long nh = 3600;//一小时的秒数
        long nm = 60;//一分钟的秒数

        long day = diff/nd;//计算差多少天
        long hour = diff%nd/nh;//计算差多少小时
        long min = diff%nd%nh/nm;//计算差多少分钟
        long sec = diff%nd%nh%nm;//计算差多少秒
//输出结果
        str = min+":"+sec;

        return str;
    }
}

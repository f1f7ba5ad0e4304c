/*
 * Converts millisecond durations into Chinese day, hour, minute and second text, parses and shifts
 * "yyyy-MM-dd HH:mm:ss" strings, and describes how long ago a date was. The duration helpers share
 * the constants below; each recomputes whole days, hours and minutes from the same total and
 * subtracts the larger units to get the remainder for its own field. Each parsing helper creates
 * its own SimpleDateFormat and falls back to an empty string or the current time when parsing
 * fails.
 */
package cn.zalnovan.serviceuser.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class TimeUtils {

    private static final long minute = 60 * 1000;// 1分钟
    private static final long hour = 60 * minute;// 1小时
    private static final long day = 24 * hour;// 1天
    /**
     * A month is fixed at 31 days and a year at 12 such months, 372 days; getTimeFormatText uses
     * these as thresholds.
     */
    private static final long month = 31 * day;// 月
    private static final long year = 12 * month;// 年

    /**
     * Shows the hours, minutes and seconds left over after whole days, and drops the days:
     * 90061000 ms (1 day 1 h 1 min 1 s) gives "1小时1分1秒".
     */
    public static String getOrderTime(long time){
        long second = time / 1000;
        long day1 = time / day;
        long hour1 = time / hour;
        long minute1 = time / minute;
        return (hour1 - day1 * 24) + "小时" + (minute1 - day1 * 24 * 60 - (hour1 - day1 * 24) * 60) + "分"
                + (second - day1 * 24 * 60 * 60 - (hour1 - day1 * 24) * 60 * 60 - (minute1 - day1 * 24 * 60 - (hour1 - day1 * 24) * 60) * 60) + "秒";
    }

    /**
     * Same breakdown with the days in front and no unit after the seconds: 90061000 ms gives
     * "1天1小时1分1".
     */
    public static String getOrderTime1(long time){
        long hour1 = time / hour;
        long day1 = time / day;
        long second = time / 1000;
        long minute1 = time / minute;
        return day1 + "天" + (hour1 - day1 * 24) + "小时" +  (minute1 - day1 * 24 * 60 - (hour1 - day1 * 24) * 60) + "分"
                + (second - day1 * 24 * 60 * 60 - (hour1 - day1 * 24) * 60 * 60 - (minute1 - day1 * 24 * 60 - (hour1 - day1 * 24) * 60) * 60);
    }

    /**
     * Whole days only, truncated: 47 hours gives "1天".
     */
    public static String getDayTime(long time){
        long day1 = time / day;
        return day1 + "天";
    }

    /**
     * Hour within the day, zero-padded: 90061000 ms gives "01".
     */
    public static String getHourTime(long time){
        long day = time / 1000 / 3600 / 24;
        long hourTime = (time / 1000 / 3600) - 24 * day;
        if(hourTime < 10){
            return "0"+hourTime;
        }else{
            return hourTime+"";
        }
    }

    /**
     * Minute within the hour, zero-padded to two digits.
     */
    public static String getMinuteTime(long time){
        long hour1 = time / hour;
        long day1 = time / day;
        long minuteTime = (time / 1000 / 60) - 24 * 60 * day1 - (hour1 - day1 * 24) * 60;
        if(minuteTime < 10){
            return "0"+minuteTime;
        }else{
            return minuteTime+"";
        }

    }

    /**
     * Second within the minute, zero-padded to two digits.
     */
    public static String getSecondTime(long time){
        long hour1 = time / hour;
        long day1 = time / day;
        long minute1 = (time / 1000 / 60);
        long secondTime = time/1000 - (24 * 60 * 60 * day1) - ( (hour1 - day1 * 24) * 60 * 60 )- 60*(minute1 - 24 * 60 * day1 - (hour1 - day1 * 24) * 60);
        if(secondTime < 10){
            return "0"+secondTime;
        }else{
            return secondTime+"";
        }
    }


    /**
     * Adds n minutes (negative n subtracts) and formats in the same pattern; a string that does
     * not parse gives "".
     */
    public static String addDate(String dateString, int n) {

        String pattern = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat df = new SimpleDateFormat(pattern);
        Date date = null;
        try {
            date = df.parse(dateString);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if(date == null){
            return "";
        }
        // 设置开始日期
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // 增加n分钟
        c.add(Calendar.MINUTE, n);
        return df.format(c.getTime());
    }


    /**
     * A string that fails to parse returns the current time, because date starts as new Date().
     */
    public static long getStringToDate(String dateString) {
        String pattern = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        Date date = new Date();
        try {
            date = dateFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }




    /**
     * Hours are not shown: 3725000 ms gives "02:05".
     */
    public static String getDateToString(long time) {
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat("mm:ss");
        sf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sf.format(d);
    }

    /**
     * Hours are not wrapped into days: 90061000 ms gives "25小时01分01".
     */
    public static String getWorkHourString(long time) {
        return String.format("%02d小时%02d分%02d", time / hour, time / minute % 60, time / 1000 % 60);
    }


    /**
     * Both dates use the "yyyy年MM月dd日" pattern; the millisecond gap is divided by one day and
     * truncated, giving end minus start in days, negative if end is earlier.
     */
    public static int CalculateDays(String startDay, String endDay) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        Date startDate = null;
        try {
            startDate = format.parse(startDay);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        Date endDate = null;
        try {
            endDate = format.parse(endDay);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        GregorianCalendar gc1 = new GregorianCalendar();
        GregorianCalendar gc2 = new GregorianCalendar();
        gc1.setTime(startDate);
        gc2.setTime(endDate);
        long timeInMillis1 = gc2.getTimeInMillis();
        long timeInMillis2 = gc1.getTimeInMillis();
        return (int) ((timeInMillis1 - timeInMillis2) / (1000 * 60 * 60 * 24));
    }

    /**
     * Same as getStringToDate: unparsable input yields the current time.
     */
    public static long getLongTime(String time){
        String pattern = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        Date date = new Date();
        try {
            date = dateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    /**
     * Hours 0 to 11 give "上午", later hours "下午", and an unparsable string gives "".
     */
    public static String getAmOrPm(String dateString){
        String pattern = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        Date date = null;
        try {
            date = dateFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar cal = Calendar.getInstance();
        String time = "";
        if(date != null){
            cal.setTime(date);
            int amPm = cal.get(Calendar.AM_PM);
            if (amPm == Calendar.AM) {
                time = "上午";
            } else {
                time = "下午";
            }
        }
        return time;
    }

    //在一些显示时间的组件中  显示  某事  个月前  个天前  个小时前  个分钟前   刚刚
    public static String getTimeFormatText(Date date) {
        // A null date returns null rather than text.
        if (date == null) {
            return null;
        }
        // Checks run from the largest unit down with strict >, so 40 days gives "1个月前" and exactly
        // one hour still gives "60分钟前"; a future date makes diff negative and gives "刚刚".
        long diff = new Date().getTime() - date.getTime();
        long r = 0;
        if (diff > year) {
            r = (diff / year);
            return r + "年前";
        }
        if (diff > month) {
            r = (diff / month);
            return r + "个月前";
        }
        if (diff > day) {
            r = (diff / day);
            return r + "天前";
        }
        if (diff > hour) {
            r = (diff / hour);
            return r + "个小时前";
        }
        if (diff > minute) {
            r = (diff / minute);
            return r + "分钟前";
        }
        return "刚刚";
    }

}

package cn.dalrelia.com.baselib.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import cn.dalrelia.com.common.utils.TimeUtil;

/**
 * Calendar helpers for month filters (months count from 1), day texts of the score screens
 * ("yyyy-MM-dd" in the device's time zone) and the parts of a day shown in their date strips.
 */
public class TimeUtils {

    public static final TimeUtils INSTANCE = new TimeUtils();

    private static final String DAY = "yyyy-MM-dd";
    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private TimeUtils() {
    }

    /** The time of "yyyy-MM-dd HH:mm:ss" (or "yyyy-MM-dd") in milliseconds; 0 when it reads as neither. */
    public long parseTime(String dateTime) {
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(dateTime).getTime();
            } catch (ParseException | NullPointerException e) {
                // the next pattern
            }
        }
        return 0;
    }

    /** The month of date, 1 to 12. */
    public int getMonth(Date date) {
        return calendar(date).get(Calendar.MONTH) + 1;
    }

    public int getDayOfMonth(Date date) {
        return calendar(date).get(Calendar.DAY_OF_MONTH);
    }

    /** The last day of month (1 to 12) of year, as "year-month-day" without padding: "2024-2-29". */
    public String getMonthEndDate(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return year + "-" + month + "-" + calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** millis (epoch ms) written by format, e.g. "20:30" with "HH:mm". */
    public static String formatTime(long millis, DateFormat format) {
        return format.format(new Date(millis));
    }

    /** Today as "yyyy-MM-dd". */
    public static String today() {
        return formatDate(new Date());
    }

    /** date as "yyyy-MM-dd". */
    public static String formatDate(Date date) {
        return TimeUtil.format(date, DAY);
    }

    /** The day that a "yyyy-MM-dd" text names; today when the text is no such day. */
    public static Date parseDay(String day) {
        Date date = TimeUtil.parse(day, DAY);
        return date == null ? new Date() : date;
    }

    /**
     * millis with the fields finer than field (a Calendar field: 5 is the day of month) set to
     * their start, so startOf(t, 5) is the start of t's day.
     */
    public static long startOf(long millis, int field) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        if (field <= Calendar.DAY_OF_MONTH) {
            calendar.set(Calendar.HOUR_OF_DAY, 0);
        }
        if (field <= Calendar.HOUR_OF_DAY) {
            calendar.set(Calendar.MINUTE, 0);
        }
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** The day of month of millis, "dd". */
    public static String formatDayOfMonth(long millis) {
        return new SimpleDateFormat("dd", Locale.CHINA).format(new Date(millis));
    }

    /** The weekday of millis, "周一" to "周日". */
    public static String formatWeekDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    private static Calendar calendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }
}

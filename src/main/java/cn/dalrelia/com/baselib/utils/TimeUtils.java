package cn.dalrelia.com.baselib.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import cn.dalrelia.com.common.utils.TimeUtil;

/**
 * Day texts of the score screens ("yyyy-MM-dd" in the device's time zone) and the parts of a day
 * shown in their date strips.
 */
public class TimeUtils {

    private static final String DAY = "yyyy-MM-dd";
    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /** Today as "yyyy-MM-dd". */
    public static String o() {
        return formatDate(new Date());
    }

    /** date as "yyyy-MM-dd". */
    public static String formatDate(Date date) {
        return TimeUtil.p(date, DAY);
    }

    /** millis (epoch ms) in format. */
    public static String formatDate(long millis, SimpleDateFormat format) {
        return format.format(new Date(millis));
    }

    /** The day that a "yyyy-MM-dd" text names; today when the text is no such day. */
    public static Date d(String day) {
        Date date = TimeUtil.g(day, DAY);
        return date == null ? new Date() : date;
    }

    /**
     * millis with the fields finer than field (a Calendar field: 5 is the day of month) set to
     * their start, so u(t, 5) is the start of t's day.
     */
    public static long u(long millis, int field) {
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
}

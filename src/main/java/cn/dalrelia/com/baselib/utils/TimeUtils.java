package cn.dalrelia.com.baselib.utils;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Calendar helpers for month filters (months count from 1).
 */
public class TimeUtils {

    public static final TimeUtils INSTANCE = new TimeUtils();

    private TimeUtils() {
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

    private static Calendar calendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }
}

package cn.dalrelia.com.baselib.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Calendar helpers for month filters (months count from 1).
 */
public class TimeUtils {

    public static final TimeUtils INSTANCE = new TimeUtils();

    private TimeUtils() {
    }

    /** The time of "yyyy-MM-dd HH:mm:ss" (or "yyyy-MM-dd") in milliseconds; 0 when it reads as neither. */
    public long y(String dateTime) {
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

    private static Calendar calendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }
}

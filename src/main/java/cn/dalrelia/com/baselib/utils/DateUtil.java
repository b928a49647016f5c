package cn.dalrelia.com.baselib.utils;

import java.util.Calendar;

/**
 * Day checks of epoch-ms times, in the device's time zone.
 */
public class DateUtil {

    /** true when millis falls on today. */
    public static boolean f(long millis) {
        return isSameDay(millis, 0);
    }

    /** true when millis falls on tomorrow. */
    public static boolean g(long millis) {
        return isSameDay(millis, 1);
    }

    private static boolean isSameDay(long millis, int daysFromToday) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, daysFromToday);
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(millis);
        return day.get(Calendar.YEAR) == time.get(Calendar.YEAR)
                && day.get(Calendar.DAY_OF_YEAR) == time.get(Calendar.DAY_OF_YEAR);
    }
}

package cn.dalrelia.com.base.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Times as lists show them.
 */
public class TimeUtils {

    /**
     * A time in milliseconds as a message list shows it: "刚刚" within a minute, "5分钟前" within an
     * hour, "14:05" earlier today, "昨天 14:05", "03-08 14:05" this year, else "2025-03-08".
     */
    public static String a(long time) {
        long now = System.currentTimeMillis();
        long diff = now - time;
        if (diff >= 0 && diff < 60_000L) {
            return "刚刚";
        }
        if (diff >= 0 && diff < 3_600_000L) {
            return diff / 60_000L + "分钟前";
        }
        Calendar today = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        Date date = new Date(time);
        if (today.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
        }
        int days = today.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
        String clock = new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        if (days == 0) {
            return clock;
        }
        if (days == 1) {
            return "昨天 " + clock;
        }
        return new SimpleDateFormat("MM-dd", Locale.CHINA).format(date) + " " + clock;
    }
}

package cn.dalrelia.com.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formatting of epoch milliseconds and dates with SimpleDateFormat patterns, and parsing of date
 * text, all in the device's time zone.
 */
public class TimeUtil {

    /** millis (epoch ms) in pattern, e.g. formatTime(0, "yyyy-MM-dd") is "1970-01-01" in UTC. */
    public static String formatTime(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** date in pattern. */
    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** The date that text gives in pattern, or null when text does not match it. */
    public static Date parse(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** The epoch ms of text read in pattern, or 0 when text does not match it. */
    public static long parseMillis(String pattern, String text) {
        Date date = parse(text, pattern);
        return date == null ? 0L : date.getTime();
    }

    /**
     * The epoch ms of the day a date text starts with ("yyyy-MM-dd", anything after the day is
     * ignored, so "2015-06-01 00:00:00" works too), 0 when it starts with no such date.
     */
    public static long parseDayMillis(String text) {
        return parseMillis("yyyy-MM-dd", text);
    }

    /**
     * How long ago a "yyyy-MM-dd HH:mm:ss" time was: "刚刚" (under a minute), "N分钟前",
     * "N小时前" (today), else "MM-dd HH:mm"; the text itself when it is no such time ("" for null).
     */
    public static String formatAgo(String text) {
        Date date = parse(text, "yyyy-MM-dd HH:mm:ss");
        if (date == null) {
            return text == null ? "" : text;
        }
        long ago = System.currentTimeMillis() - date.getTime();
        if (ago >= 0 && ago < 60 * 1000L) {
            return "刚刚";
        } else if (ago >= 0 && ago < 60 * 60 * 1000L) {
            return ago / (60 * 1000L) + "分钟前";
        } else if (ago >= 0 && ago < 24 * 60 * 60 * 1000L
                && formatTime(System.currentTimeMillis(), "yyyy-MM-dd").equals(format(date, "yyyy-MM-dd"))) {
            return ago / (60 * 60 * 1000L) + "小时前";
        }
        return format(date, "MM-dd HH:mm");
    }
}

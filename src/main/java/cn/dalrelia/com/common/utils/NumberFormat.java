package cn.dalrelia.com.common.utils;

import java.util.Locale;

/**
 * Counts for display: below 10000 as they are, then in 万 with one decimal ("1.2万"), from 100000000 in 亿.
 */
public class NumberFormat {

    public static String formatCount(long count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        if (count < 100000000L) {
            String wan = String.format(Locale.US, "%.1f", count / 10000d);
            if (!wan.equals("10000.0")) {
                return trim(wan) + "万";
            }
        }
        return trim(String.format(Locale.US, "%.1f", count / 100000000d)) + "亿";
    }

    private static String trim(String number) {
        return number.endsWith(".0") ? number.substring(0, number.length() - 2) : number;
    }
}

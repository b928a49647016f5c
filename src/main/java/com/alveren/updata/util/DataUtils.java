/*
 * Formats a date as day text in the default locale. A new SimpleDateFormat is built on each call,
 * so no formatter is shared between threads, since that class is not thread-safe.
 */
package com.alveren.updata.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DataUtils {

    /*****
     * 日期 -> "yyyy-MM-dd" (用于判断是否同一天)
     */
    public static String dateToString1(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }
}

package cn.dalrelia.com.lqd.ui.i.ui;

import java.util.regex.Pattern;

/**
 * Reads the status labels of the score list rows.
 */
public class MatchAdapterHelper {

    private static final Pattern TIME = Pattern.compile("^\\d{1,4}\\+?$");

    /** Whether a status label is the minute being played ("45", "90+"). */
    public static boolean isTime(String statusLabel) {
        return statusLabel != null && TIME.matcher(statusLabel).matches();
    }
}

package cn.dalrelia.com.lqd1.ui.home.utils;

import android.text.TextUtils;

/**
 * Text formatting of the information pages.
 */
public class InfoStringUtil {

    /** Longest user name shown in full; longer names are cut and end with "...". */
    private static final int MAX_NAME_LENGTH = 10;

    public static CharSequence formatName(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        return name.length() > MAX_NAME_LENGTH ? name.substring(0, MAX_NAME_LENGTH) + "..." : name;
    }
}

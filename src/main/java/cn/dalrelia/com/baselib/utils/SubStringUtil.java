package cn.dalrelia.com.baselib.utils;

/**
 * Shortening of names for narrow places.
 */
public class SubStringUtil {

    /**
     * text cut to maxLength characters with "..." after it when longer; "" for null.
     */
    public static String subString(String text, int maxLength) {
        if (text == null) {
            return "";
        }
        return text.length() > maxLength ? text.substring(0, maxLength) + "..." : text;
    }
}

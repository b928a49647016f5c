package cn.dalrelia.com.utils;

/**
 * Hands a large text (e.g. a list as JSON) to the next screen, which an Intent extra could not
 * carry.
 */
public class TempDataHolder {

    private static String data;

    public static synchronized void setData(String text) {
        data = text;
    }

    public static synchronized String getData() {
        return data;
    }
}

package cn.dalrelia.com.baselib.utils;

/**
 * Checks of what a user types for a bank card binding.
 */
public class RegexUtils {

    /** Whether idCard is a resident ID number: 18 characters, the last a digit or X. */
    public static boolean isIdCard(String idCard) {
        return idCard != null && idCard.matches("[1-9]\\d{16}[\\dXx]");
    }

    /** Whether name is a real name: 2 to 15 Chinese characters, parts joined by "·". */
    public static boolean isRealName(String name) {
        return name != null && name.matches("[\\u4e00-\\u9fa5]+(·[\\u4e00-\\u9fa5]+)*") && name.length() >= 2 && name.length() <= 15;
    }
}

package cn.dalrelia.com.common.utils;

import android.text.TextUtils;

/**
 * Digits shown to the user.
 */
public class DigitUtil {

    /**
     * The phone number with its middle digits starred, keeping the first 3 and the last 4
     * ("13800138000" is "138****8000"); a number shorter than 8 digits is shown as it is, and none
     * as "".
     */
    public static String maskPhoneNumber(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "";
        }
        if (phone.length() < 8) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }
}

/*
 * Turns null or zero-length strings into "" and returns any other string unchanged.
 */
package cn.dalrelia.com.lqd2.util;

import android.text.TextUtils;

public class NullJudgeUtil {


    /**
     * 字串为空时返回空串，否则返回原字串
     */
    public static String emptyIfNull(String input) {

        if (TextUtils.isEmpty(input)) {
            return "";
        }
        return input;
    }


}

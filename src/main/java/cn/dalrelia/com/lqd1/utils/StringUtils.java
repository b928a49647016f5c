package cn.dalrelia.com.lqd1.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Text of the counts on the micro video pages.
 */
public class StringUtils {

    /**
     * A count as shown: below 10000 as it is ("9999"), from 10000 in units of 万 with one
     * decimal ("12345" → "1.2w", "20000" → "2w"). Text that is not a number is returned as is,
     * empty text as "0".
     */
    public static String a(String count) {
        if (TextUtils.isEmpty(count)) {
            return "0";
        }
        long value;
        try {
            value = Long.parseLong(count.trim());
        } catch (NumberFormatException e) {
            return count;
        }
        if (value < 10000) {
            return String.valueOf(value);
        }
        BigDecimal wan = BigDecimal.valueOf(value).divide(BigDecimal.valueOf(10000), 1, RoundingMode.DOWN);
        return wan.stripTrailingZeros().toPlainString() + "w";
    }
}

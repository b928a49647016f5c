/*
 * Formats numeric strings for display with sign checks, sign flips, absolute values and
 * trailing-zero trimming. Any text that contains a character in the common CJK ideograph range is
 * treated as non-numeric and is passed through or rejected. The rest is parsed as a number.
 */
package cn.dalrelia.com.lqd.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class YPanTransformation {

    public static boolean getBasdketBallBoolValue(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }

        String reg = "[\u4e00-\u9fa5]";
        Pattern p = Pattern.compile(reg);
        Matcher m = p.matcher(value);
        if (m.find()) {
            return false;
        } else {
            // Text without such characters must parse as a float, or this throws. NaN counts as
            // non-negative.
            float f = Float.parseFloat(value);
            return !(f < 0);
        }
    }

    public static String getBasdketBallValue(String value) {
        try {
            if (TextUtils.isEmpty(value)) {
                return "";
            }

            String reg = "[\u4e00-\u9fa5]";
            Pattern p = Pattern.compile(reg);
            Matcher m = p.matcher(value);
            if (m.find()) {
                return value;
            } else {
                float f = Float.parseFloat(value);
                if (f < 0) {
                    // A negative value comes back as float text, so "-2" becomes "2.0". Any parse
                    // error returns an empty string.
                    return (0.0F - f) + "";
                }
            }
            return value;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getDX(String value) {
        try {
            if (TextUtils.isEmpty(value)) {
                return "-";
            }

            // Drops trailing zeros without using exponent notation: "2.50" gives "2.5" and "100"
            // stays "100". Input that cannot be parsed is returned unchanged.
            value = new BigDecimal(value).stripTrailingZeros().toPlainString();
        } catch (Exception e) {

        }
        return value;
    }

    public static String getValue(String value) {
        try {
            if (TextUtils.isEmpty(value)) {
                return "-";
            }
            String reg = "[\u4e00-\u9fa5]";
            Pattern p = Pattern.compile(reg);
            Matcher m = p.matcher(value);
            if (m.find()) {
                return value;
            } else {
                if (value.equals("0") || value.equals("-0") || value.equals("0.0")) {
                    return "0";
                }
                try {
                    Float.parseFloat(value);
                    // Numbers are trimmed first, so "0.00" becomes "0" and is returned without a
                    // sign. Text that fails to parse skips this step and is still sign-flipped
                    // below.
                    value=getDX(value);
                    if (value.equals("0")) {
                        return "0";
                    }
                } catch (Exception e) {
                }
                // Flips the sign as text: "1.5" gives "-1.5" and "-2.50" gives "2.5".
                return value.startsWith("-") ? value.substring(1) : "-" + value;
            }
        } catch (Exception e) {
            return value;
        }
    }

    public static String getValueAbs(String value) {
        try {
            if (TextUtils.isEmpty(value)) {
                return value;
            }
            return value.startsWith("-") ? value.substring(1) : value;
        } catch (Exception e) {
            return value;
        }
    }

}

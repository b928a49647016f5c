/*
 * Static string and color helpers: null-to-empty cleanup, GBK byte-length truncation, a resource
 * fallback for empty titles and lenient color parsing. The methods share no state.
 */
package cn.dalrelia.com.lqd2.util;

import android.graphics.Color;
import android.text.TextUtils;

import cn.dalrelia.com.baselib.utils.ViewUtils;
import cn.dalrelia.com.lqd1.R;

import java.io.UnsupportedEncodingException;

public class Utils {

    /**
     * Treats the literal text "null" in any letter case like a real null, so both give "".
     */
    public static String nullStringToEmpty(String str) {
        if (str == null || "null".equalsIgnoreCase(str)) {
            return "";
        }
        return str;
    }
    /**
     * The argument is doubled, so the real limit is 2 × maxBytes GBK bytes; string must be
     * non-null. Example: maxBytes 3 with five CJK characters (10 GBK bytes) gives limit 6; 10 > 6,
     * so the length drops by (10 − 6 + 1) / 2 = 2, leaving three characters (6 bytes).
     */
    public static String truncateToGbkBytes(String string, int maxBytes) {
        StringBuilder stringBuilder = new StringBuilder(string);
        maxBytes *= 2;
        int stringLength = string.length(); // 输入字符串的字符个数
        int byteLength = 0; // 截取后字符串的GBK字节数
        if (stringLength > maxBytes) {
            stringBuilder.setLength(maxBytes); // 设置长度，即截取maxBytes个字符
            stringLength = maxBytes;
        }
        try {
            // If GBK is unsupported, byteLength stays 0 and only the character cut applies.
            byteLength = stringBuilder.toString().getBytes("GBK").length;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (byteLength > maxBytes) {
            // 按超出的字节数缩短，仍超长时递归截取
            stringBuilder.setLength(stringLength - (byteLength - maxBytes + 1) / 2);
            // Recurses with the halved value, which the next call doubles back to the same byte
            // limit.
            if (stringBuilder.length() > maxBytes / 2) {
                string = truncateToGbkBytes(stringBuilder.toString(), maxBytes / 2);
                stringBuilder.setLength(0);
                stringBuilder.append(string);
            }
        }
        // The result is trimmed, so it can come out shorter than the limit.
        return stringBuilder.toString().trim();
    }

    /**
     * Returns the R.string.zm text for null or empty input.
     */
    public static String defaultIfEmptyTitle(String str) {
        String result = str;
        if (TextUtils.isEmpty(str)) {
            result = ViewUtils.INSTANCE.getString(R.string.zm);
        }
        return result;
    }

    public static int parseColorOrDefault(String colorString, int defaultColor) {
        int color;
        try {
            if (colorString != null) {
                // Prepends "#" when it is missing, so "FF0000" parses as "#FF0000". Null input or
                // any parse failure gives defaultColor.
                color = colorString.indexOf('#') >= 0 ? Color.parseColor(colorString) :
                        Color.parseColor("#" + colorString);
            } else {
                color = defaultColor;
            }
        } catch (Exception e) {
            color = defaultColor;
        }
        return color;
    }

}

package cn.dalrelia.com.common.utils;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Small helpers the screens share: dp to px, empty checks, count formatting and number parsing.
 */
public class CommondUtil {

    public static int dp2px(int dp) {
        return dp2px((double) dp);
    }

    public static int dp2px(double dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) dp,
                Resources.getSystem().getDisplayMetrics()) + 0.5f);
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * A like count for display: as it is below 10000, else in units of 万 with one decimal
     * (12345 → "1.2万").
     */
    public static String formatLikeCount(long count, Context context) {
        return formatCount(count);
    }

    /**
     * A comment count for display, same rule as formatLikeCount.
     */
    public static String formatCommentCount(long count, Context context) {
        return formatCount(count);
    }

    private static String formatCount(long count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        BigDecimal value = BigDecimal.valueOf(count).divide(BigDecimal.valueOf(10000), 1, RoundingMode.DOWN);
        return value.stripTrailingZeros().toPlainString() + "万";
    }

    /**
     * A numeric id from its text form, 0 when it is empty or not a number.
     */
    public static long parseId(String id) {
        if (TextUtils.isEmpty(id)) {
            return 0;
        }
        try {
            return Long.parseLong(id.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The text as an int, 0 when it is empty or not a number.
     */
    public static int toInt(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The text split at the separator (taken literally); an empty array for empty text.
     */
    public static String[] split(String text, String separator) {
        if (TextUtils.isEmpty(text)) {
            return new String[0];
        }
        return text.split(java.util.regex.Pattern.quote(separator));
    }

    /**
     * The non-empty parts as a list.
     */
    public static List<String> toList(String[] parts) {
        List<String> list = new ArrayList<>();
        if (parts != null) {
            for (String part : Arrays.asList(parts)) {
                if (!TextUtils.isEmpty(part)) {
                    list.add(part);
                }
            }
        }
        return list;
    }
}

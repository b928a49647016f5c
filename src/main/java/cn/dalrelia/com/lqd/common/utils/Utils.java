package cn.dalrelia.com.lqd.common.utils;

import android.graphics.Color;
import android.text.TextUtils;

/**
 * Colours and names of the score rows.
 */
public class Utils {

    /** The colour a "#RRGGBB" text names, or fallback when it names none. */
    public static int getParseColor(String color, int fallback) {
        if (TextUtils.isEmpty(color)) {
            return fallback;
        }
        try {
            return Color.parseColor(color.startsWith("#") ? color : "#" + color);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    /**
     * The name in the chosen language (1 simplified, 2 traditional Chinese, 3 English); language 0
     * follows the screen language frontLanguage. A missing name falls back to the simplified one.
     */
    public static String getName(int language, String cnName, String tcName, String enName, int unused, int frontLanguage) {
        int use = language == 0 ? frontLanguage : language;
        String name = use == 2 ? tcName : use == 3 ? enName : cnName;
        return TextUtils.isEmpty(name) ? (cnName == null ? "" : cnName) : name;
    }

    /** A team's rank between prefix and suffix; "" when it has none (empty or "null"). */
    public static String getRankStr(String prefix, String rank, String suffix) {
        if (rank == null || rank.isEmpty() || "null".equals(rank)) {
            return "";
        }
        return prefix + rank + suffix;
    }
}

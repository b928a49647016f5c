package cn.dalrelia.com.baselib.helper.span;

import android.graphics.Typeface;

/**
 * The typeface amounts and other figures are shown in: a condensed bold sans-serif, created once.
 */
public class TextSpanHelper {

    private static Typeface numberTypeface;

    public static Typeface getNumberTypeface() {
        if (numberTypeface == null) {
            numberTypeface = Typeface.create("sans-serif-condensed", Typeface.BOLD);
        }
        return numberTypeface;
    }

    public static Typeface getTypeface() {
        return getNumberTypeface();
    }
}

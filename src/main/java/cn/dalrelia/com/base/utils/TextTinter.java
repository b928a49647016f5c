package cn.dalrelia.com.base.utils;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

/**
 * Builds styled text: text in a colour, or an image in place of text.
 */
public class TextTinter {

    /** text drawn in color (an ARGB value). */
    public static CharSequence tint(String text, int color) {
        return colorSpan(text, color);
    }

    /** text drawn in color (an ARGB value). */
    public static SpannableString colorSpan(String text, int color) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(color), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /** drawable drawn in place of text (at its own size when it has no bounds). */
    public static CharSequence imageSpan(String text, Drawable drawable) {
        if (drawable.getBounds().isEmpty()) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        SpannableString span = new SpannableString(text);
        span.setSpan(new ImageSpan(drawable), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}

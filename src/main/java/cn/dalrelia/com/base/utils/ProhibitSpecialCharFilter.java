/*
 * Android calls filter per edit; returning null accepts the typed text as is, anything else
 * replaces it.
 */
package cn.dalrelia.com.base.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter of password fields: keeps letters and digits only and at most maxLength characters.
 */
public class ProhibitSpecialCharFilter implements InputFilter {

    private final int maxLength;

    public ProhibitSpecialCharFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            // ASCII only: other letters, such as Chinese characters, are dropped.
            if ((c >= '0' && c <= '9') || (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                kept.append(c);
            }
        }
        // Length left after the replaced span is taken out: maxLength 8, dest of 6, replacing 1
        // gives 8 - 5 = 3.
        int room = maxLength - (dest.length() - (dend - dstart));
        if (room <= 0) {
            return "";
        }
        if (kept.length() > room) {
            kept.setLength(room);
        }
        return kept.length() == end - start ? null : kept.toString();
    }
}

package cn.dalrelia.com.lqd1.ui.home.utils;

import android.text.InputFilter;
import android.widget.EditText;

/**
 * Limits of the tag picker's search field: letters, digits and Chinese characters only, at most
 * {@link #MAX_LENGTH} characters.
 */
public class EditTextLimitUtil {

    public static final int MAX_LENGTH = 20;

    /** Drops every typed character that is not a letter, a digit or a Chinese character. */
    public static void setInputFilter(EditText editText) {
        addFilter(editText, (source, start, end, dest, dstart, dend) -> {
            StringBuilder kept = new StringBuilder();
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (Character.isLetterOrDigit(c)) {
                    kept.append(c);
                }
            }
            return kept.length() == end - start ? null : kept.toString();
        });
    }

    public static void setInputLimit(EditText editText) {
        addFilter(editText, new InputFilter.LengthFilter(MAX_LENGTH));
    }

    private static void addFilter(EditText editText, InputFilter filter) {
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = filter;
        editText.setFilters(filters);
    }
}

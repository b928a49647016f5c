package cn.dalrelia.com.user.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * Colours parts of a text view's text: {@code SpanUtils.Companion.with(view)}, then
 * {@code setForegroundColor(color, start, end)} for each part, then {@code build()} puts the
 * coloured text back into the view.
 */
public class SpanUtils {

    public static final Companion Companion = new Companion();

    private final TextView view;
    private final SpannableString text;

    private SpanUtils(TextView view) {
        this.view = view;
        this.text = new SpannableString(view.getText());
    }

    /** Colours the characters from {@code start} up to, not including, {@code end}. */
    public SpanUtils setForegroundColor(int color, int start, int end) {
        text.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public void build() {
        view.setText(text);
    }

    public static final class Companion {

        private Companion() {
        }

        public SpanUtils with(TextView view) {
            return new SpanUtils(view);
        }
    }
}

package cn.dalrelia.com.common.widget;

/**
 * A text to show in a MultTextView.
 */
public class StyleString {

    private final String text;

    public StyleString(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}

package cn.dalrelia.com.lqd2.entity;

/**
 * A tag shown next to an author's name: its text and colours.
 */
public class MaterialLabel {

    private final String text;
    private final int textColor;
    private final int bgColor;

    public MaterialLabel(String text, int textColor, int bgColor) {
        this.text = text;
        this.textColor = textColor;
        this.bgColor = bgColor;
    }

    public String getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getBgColor() {
        return bgColor;
    }
}

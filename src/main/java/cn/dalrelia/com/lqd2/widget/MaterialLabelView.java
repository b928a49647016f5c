/*
 * Styles a text view as a small tag: centred 10 sp text with 4 dp side padding, coloured and given
 * a rounded background by setLabel from a label's text and colours.
 */
package cn.dalrelia.com.lqd2.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import cn.dalrelia.com.lqd2.entity.MaterialLabel;

/**
 * Shows one author tag (MaterialLabel) as small text on a rounded colour block.
 */
public class MaterialLabelView extends AppCompatTextView {

    public MaterialLabelView(Context context) {
        this(context, null);
    }

    public MaterialLabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        // Truncated to whole pixels: at density 2.75, 4 * 2.75 = 11 px; no vertical padding.
        int padding = (int) (4 * getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
    }

    public void setLabel(MaterialLabel label) {
        // A null label clears the text and the background, but the text colour of the last label
        // stays.
        if (label == null) {
            setText("");
            setBackground(null);
            return;
        }
        setText(label.getText());
        setTextColor(label.getTextColor());
        // A new drawable per call, so labels in different views share no background state.
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(label.getBgColor());
        bg.setCornerRadius(2 * getResources().getDisplayMetrics().density);
        setBackground(bg);
    }
}

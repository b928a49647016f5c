package cn.dalrelia.com.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.skin.support.content.res.SkinCompatResources;

/**
 * An odds cell: a label (text1: "主队", "+0.5", "大") and a value (text2: the odds) side by side,
 * the value with an arrow drawable when it moved. hide() empties the cell when it has no odds to
 * offer, show() brings the value back.
 */
public class TwoTextView extends LinearLayout {

    private final TextView text1;
    private final TextView text2;

    public TwoTextView(Context context) {
        this(context, null);
    }

    public TwoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        text1 = newText(context);
        text2 = newText(context);
        addView(text1);
        addView(text2);
    }

    private static TextView newText(Context context) {
        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setPadding(6, 0, 6, 0);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    public void setText1(CharSequence text) {
        text1.setText(text);
    }

    public void setText2(CharSequence text) {
        text2.setText(text);
    }

    public String getText2() {
        return text2.getText().toString();
    }

    /** No odds: the value is cleared and the cell cannot be tapped. */
    public void hide() {
        text2.setText("-");
        text2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        setEnabled(false);
    }

    public void show() {
        setEnabled(true);
    }

    @Override
    public boolean performClick() {
        return isEnabled() && super.performClick();
    }

    /** The colour of the label (first true) or of the value (first false). */
    public void setTextColorRes(int colorRes, boolean first) {
        (first ? text1 : text2).setTextColor(SkinCompatResources.getColor(getContext(), colorRes));
    }

    /** The drawable right of the label (first true) or of the value (first false); 0 removes it. */
    public void setDrawableRes(int drawableRes, boolean first) {
        (first ? text1 : text2).setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRes, 0);
    }
}

/*
 * A follow button whose label shows the selected state in one of two looks, chosen by textTheme.
 * The constructor adds a centered label and calls update(). Both setSelected and setTextTheme
 * store their value and then call update(), so the label follows the latest of either. update()
 * picks the text from isSelected() and the background and colour from the theme.
 */
package cn.dalrelia.com.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.dalrelia.com.baselib.R;

/**
 * A follow button: selected means followed ("已关注"), else "关注". The text theme picks its look:
 * 0 a filled button, 1 an outlined one (for light rows).
 */
public class FollowLayout1 extends FrameLayout {

    private final TextView text;
    /**
     * Starts at 0, so the filled look applies until setTextTheme says otherwise.
     */
    private int textTheme;

    public FollowLayout1(Context context) {
        this(context, null);
    }

    public FollowLayout1(Context context, AttributeSet attrs) {
        super(context, attrs);
        text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        int padding = getResources().getDimensionPixelSize(R.dimen.info2_follow_padding);
        text.setPadding(padding * 2, padding, padding * 2, padding);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        update();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        update();
    }

    /** 0: filled, 1: outlined. */
    public void setTextTheme(int theme) {
        textTheme = theme;
        update();
    }

    private void update() {
        // Guards a setSelected call made from the superclass constructor, before text is assigned;
        // the constructor's update() then applies the state.
        if (text == null) {
            return;
        }
        boolean followed = isSelected();
        text.setText(followed ? R.string.info2_followed : R.string.info2_follow);
        // Only 1 selects the outlined look; 0 and every other value fall to the filled branch.
        if (textTheme == 1) {
            // The outline background is the same in both states, so only the text colour marks
            // that the button is followed.
            text.setBackgroundResource(R.drawable.info2_follow_outline_bg);
            text.setTextColor(getResources().getColor(followed ? R.color.info2_text_sub : R.color.info2_accent));
        } else {
            text.setBackgroundResource(followed ? R.drawable.info2_follow_done_bg : R.drawable.info2_follow_bg);
            text.setTextColor(getResources().getColor(followed ? R.color.info2_text_sub : R.color.info2_white));
        }
    }
}

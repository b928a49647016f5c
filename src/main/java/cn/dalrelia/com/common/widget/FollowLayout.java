/*
 * A follow button that builds its own centered label and keeps it in step with the view's selected
 * state. The constructor adds the label and calls update() once. Each later setSelected call calls
 * update() again, which picks the string, background and text colour from isSelected(): the
 * followed resources when selected, the follow resources otherwise.
 */
package cn.dalrelia.com.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.dalrelia.com.baselib.R;

/**
 * A follow button: selected means followed ("已关注"), otherwise "关注".
 */
public class FollowLayout extends FrameLayout {

    private final TextView text;

    public FollowLayout(Context context) {
        this(context, null);
    }

    public FollowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        int padding = getResources().getDimensionPixelSize(R.dimen.info3_follow_padding);
        // Horizontal padding is twice the vertical; a dimension of 4 px gives 8, 4, 8, 4.
        text.setPadding(padding * 2, padding, padding * 2, padding);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        update();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        update();
    }

    private void update() {
        // If setSelected is called while the superclass constructor runs, text is still null; this
        // skips that call, and the constructor's own update() applies the state afterwards.
        if (text == null) {
            return;
        }
        boolean followed = isSelected();
        text.setText(followed ? R.string.info3_followed : R.string.info3_follow);
        text.setBackgroundResource(followed ? R.drawable.info3_follow_done_bg : R.drawable.info3_follow_bg);
        text.setTextColor(getResources().getColor(followed ? R.color.info3_text_sub : R.color.info3_white));
    }
}

/*
 * A text view fixed to a single apostrophe whose show call starts or clears an endless fade
 * animation.
 */
package cn.dalrelia.com.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The blinking minute mark (') beside a live match's minute.
 */
public class FlickerClock extends AppCompatTextView {

    public FlickerClock(Context context) {
        this(context, null);
    }

    public FlickerClock(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("'");
    }

    /** Starts blinking when show, stops otherwise. */
    public void show(boolean show) {
        if (show) {
            // Fades from opaque to clear over 500 ms and then reverses, so one full blink takes a
            // second; another show(true) replaces the running animation.
            AlphaAnimation blink = new AlphaAnimation(1f, 0f);
            blink.setDuration(500);
            blink.setRepeatMode(Animation.REVERSE);
            blink.setRepeatCount(Animation.INFINITE);
            startAnimation(blink);
        } else {
            clearAnimation();
        }
    }
}

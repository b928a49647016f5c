/*
 * RelativeLayout that adds a temporary heart image on each call to d and animates it away.
 */
package cn.dalrelia.com.micro_video.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.dalrelia.com.lqd1.R;

/**
 * Where a double tap on a micro video shows a heart: it grows and fades out at the tapped point.
 */
public class LoveAnimationView extends RelativeLayout {

    public LoveAnimationView(Context context) {
        super(context);
    }

    public LoveAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoveAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows a heart at the point of event. */
    public void d(MotionEvent event) {
        // 80 dp in pixels; at density 2 that is 160, so the heart is placed at x-80, y-160,
        // putting its bottom centre on the tapped point.
        int size = (int) (80 * getResources().getDisplayMetrics().density);
        ImageView heart = new ImageView(getContext());
        heart.setImageResource(R.drawable.info4_love_heart);
        LayoutParams lp = new LayoutParams(size, size);
        lp.leftMargin = (int) event.getX() - size / 2;
        lp.topMargin = (int) event.getY() - size;
        addView(heart, lp);
        heart.setScaleX(0.6f);
        heart.setScaleY(0.6f);
        // Grows from 0.6 to 1.4 while fading out and rising one heart height over 700 ms.
        heart.animate().scaleX(1.4f).scaleY(1.4f).alpha(0f).translationY(-size)
                .setDuration(700)
                .withEndAction(() -> {
                    // Removing the view at the end keeps repeated double taps from piling up
                    // hearts in the layout.
                    ViewGroup parent = (ViewGroup) heart.getParent();
                    if (parent != null) {
                        parent.removeView(heart);
                    }
                })
                .start();
    }
}

package cn.dalrelia.com.lqd.ui.scoreboard.ui.anima;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Short value animations on a view's height and alpha.
 */
public class AnimationViewUtils {

    /**
     * Animates the view's layout height from start to end px over duration ms; listener (may be
     * null) gets the animator callbacks.
     */
    public static void modViewHeight(final View view, int start, int end, int duration, Animator.AnimatorListener listener) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = (int) animation.getAnimatedValue();
            view.setLayoutParams(params);
        });
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }

    /** Animates the view's alpha from start to end over duration ms. */
    public static void modViewAlpha(final View view, float start, float end, int duration, Animator.AnimatorListener listener) {
        ValueAnimator animator = ValueAnimator.ofFloat(start, end);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> view.setAlpha((float) animation.getAnimatedValue()));
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }
}

/*
 * Spins one image view and registers itself with the owner's lifecycle when constructed, so the
 * spin is cleared in onDestroy even if the caller never calls stop.
 */
package cn.dalrelia.com.utils;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Spins a loading image in place; the spinning stops when the owner is destroyed.
 */
public class LoadingAnimalHelper implements DefaultLifecycleObserver {

    private final ImageView imageView;

    public LoadingAnimalHelper(LifecycleOwner owner, ImageView imageView) {
        this.imageView = imageView;
        owner.getLifecycle().addObserver(this);
    }

    public void start() {
        // Pivots at half the view's own width and height, so the image turns around its center:
        // 800 ms per turn, repeated without end, at a constant speed from the linear interpolator.
        RotateAnimation rotate = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(800);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        // Calling start again replaces the running animation with a new one beginning at 0°.
        imageView.startAnimation(rotate);
    }

    public void stop() {
        imageView.clearAnimation();
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        stop();
    }
}

package cn.dalrelia.com.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.common.utils.AndroidSpUtils;

/**
 * Touch vibration: a short buzz when the user taps a bound view (a button, a check box, each tab
 * of a tab row), if the "touch vibration" setting (AndroidSpUtils "KEY_TOUCH_SHOCK", off by
 * default) is on.
 * <p>
 * Binding a view adds a touch listener that buzzes when a tap ends inside the view and lets the
 * touch go on to the view's own click handling. A clickable view is bound itself; a group that is
 * not clickable (a tab row, a selector) has its clickable views bound, so bind it after its tabs
 * are made. Binding again is harmless.
 */
public class VibratorManager {

    public static final VibratorManager INSTANCE = new VibratorManager();

    private static final String KEY_TOUCH_SHOCK = "KEY_TOUCH_SHOCK";

    private static final long VIBRATE_MILLIS = 30;

    private final View.OnTouchListener touchListener = new View.OnTouchListener() {
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP
                    && event.getX() >= 0 && event.getX() <= v.getWidth()
                    && event.getY() >= 0 && event.getY() <= v.getHeight()) {
                vibrate();
            }
            return false;
        }
    };

    private VibratorManager() {
    }

    /** Turns touch vibration on or off (the setting screen's switch). */
    public void setVibrateEnabled(boolean enabled) {
        AndroidSpUtils.putBoolean(KEY_TOUCH_SHOCK, enabled);
    }

    /** One short buzz, when touch vibration is on and the device can vibrate. */
    public void vibrate() {
        if (!AndroidSpUtils.getBoolean(KEY_TOUCH_SHOCK, false)) {
            return;
        }
        Vibrator vibrator = (Vibrator) AppUtils.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null || !vibrator.hasVibrator()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(VIBRATE_MILLIS, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(VIBRATE_MILLIS);
        }
    }

    /** Binds each view (see the class comment): taps on it, or on its tabs, buzz. */
    public void attach(View... views) {
        for (View view : views) {
            bind(view);
        }
    }

    public void attachTabLayout(View tabLayout) {
        attach(tabLayout);
    }

    public void bindTabLayout(View tabLayout) {
        attach(tabLayout);
    }

    public void setupTabVibration(View tabLayout) {
        attach(tabLayout);
    }

    public void vibrateOnTabSelect(View tabLayout) {
        attach(tabLayout);
    }

    public void vibrate(View view) {
        attach(view);
    }

    public void bindView(View view) {
        attach(view);
    }

    public void bindVibrate(View view) {
        attach(view);
    }

    public void bindVibration(View... views) {
        attach(views);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bind(View view) {
        if (view == null) {
            return;
        }
        if (view instanceof ViewGroup && !view.isClickable()) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                bind(group.getChildAt(i));
            }
        } else {
            view.setOnTouchListener(touchListener);
        }
    }
}

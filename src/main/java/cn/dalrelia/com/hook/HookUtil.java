package cn.dalrelia.com.hook;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;
import android.widget.CheckBox;

import cn.dalrelia.com.common.utils.AndroidSpUtils;
import cn.dalrelia.com.manager.VibratorManager;

/**
 * Touch feedback of a view, as the settings screen's switches choose: a click sound when
 * "KEY_TOUCH_SOUND" is on and a short buzz when "KEY_TOUCH_SHOCK" is on (VibratorManager), each
 * time a tap ends on the view. The view's own click handling goes on as before.
 */
public class HookUtil {

    @SuppressLint("ClickableViewAccessibility")
    private static final View.OnTouchListener FEEDBACK = (v, event) -> {
        if (event.getActionMasked() == MotionEvent.ACTION_UP
                && event.getX() >= 0 && event.getX() <= v.getWidth()
                && event.getY() >= 0 && event.getY() <= v.getHeight()) {
            if (AndroidSpUtils.getBoolean("KEY_TOUCH_SOUND", false)) {
                v.playSoundEffect(SoundEffectConstants.CLICK);
            }
            VibratorManager.INSTANCE.vibrate();
        }
        return false;
    };

    @SuppressLint("ClickableViewAccessibility")
    public static void hookView(View view) {
        if (view != null) {
            view.setOnTouchListener(FEEDBACK);
        }
    }

    public static void hookCheckBox(CheckBox checkBox) {
        hookView(checkBox);
    }
}

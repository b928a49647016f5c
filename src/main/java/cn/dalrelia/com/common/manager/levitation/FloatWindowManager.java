package cn.dalrelia.com.common.manager.levitation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import cn.dalrelia.com.common.utils.SpUtil;

/**
 * The floating (small-screen) live player window: the overlay permission, the user's switch
 * ("SP_FLOAT_WINDOW_SWITCH", set in the settings screen) and the window's state.
 * The code has no call that puts the window on screen, so isShowing() stays false; dismissing or
 * releasing it clears the state.
 */
public class FloatWindowManager {

    private static final FloatWindowManager INSTANCE = new FloatWindowManager();

    private boolean showing;

    public static FloatWindowManager getInstance() {
        return INSTANCE;
    }

    /**
     * Whether the app may draw over other apps.
     */
    public boolean checkPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    public boolean hasPermission(Context context) {
        return checkPermission(context);
    }

    /**
     * Opens the system screen where the user grants the overlay permission.
     */
    public void applyPermission(Activity activity) {
        requestPermission(activity);
    }

    public void requestPermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + context.getPackageName()));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The floating window may be used: the user's switch is on and the permission is granted.
     */
    public boolean isFloatWindowEnabled(Context context) {
        return SpUtil.getBoolean("SP_FLOAT_WINDOW_SWITCH", true) && checkPermission(context);
    }

    public boolean isShowing() {
        return showing;
    }

    public void dismiss() {
        showing = false;
    }

    public void dismissWindow() {
        showing = false;
    }

    /**
     * Closes the window and drops its player.
     */
    public void release() {
        showing = false;
    }
}

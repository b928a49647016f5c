package cn.dalrelia.com.common.manager.levitation.suspension;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.lang.ref.WeakReference;

/**
 * The floating bubble that keeps articles/posts the user parked for later (SuspensionManager holds
 * the entries). Needs the overlay permission.
 * The bubble is a device overlay this build does not draw: the class keeps whether it is set up,
 * for which activity, and whether its list is open.
 */
public class SuspensionWindow {

    private static final SuspensionWindow INSTANCE = new SuspensionWindow();

    private Context context;
    private WeakReference<Activity> activity;
    private boolean showing;

    public static SuspensionWindow getInstance() {
        return INSTANCE;
    }

    /**
     * Whether the app may draw over other apps.
     */
    public static boolean checkPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    /**
     * Whether the bubble has been set up ({@link #init}).
     */
    public boolean isInitialized() {
        return context != null;
    }

    /**
     * Sets the bubble up with the application context.
     */
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * The activity the bubble's list opens from.
     */
    public void setActivity(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    /**
     * Opens the bubble's list of parked entries.
     */
    public void show() {
        showing = true;
    }

    public boolean isShowing() {
        return showing;
    }
}

// Stand-in for com.bfw.util.ToastUtils, the app's toast helper from a library that no registry
// serves: shows android.widget.Toast messages on the main thread with the application context.
package com.bfw.util;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

public final class ToastUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    /** A short toast; empty text shows nothing. */
    public static void show(String msg) {
        showToast(appContext(), msg, Toast.LENGTH_SHORT);
    }

    public static void show(int resId) {
        show(appContext().getString(resId));
    }

    public static void showShort(String msg) {
        show(msg);
    }

    public static void showShort(int resId) {
        show(resId);
    }

    public static void showRes(int resId) {
        show(resId);
    }

    public static void showToast(String msg) {
        show(msg);
    }

    public static void showError(String msg) {
        show(msg);
    }

    public static void showInfo(String msg) {
        show(msg);
    }

    public static void show(Context context, String msg, int duration) {
        showToast(context, msg, duration);
    }

    /** A toast of this duration (Toast.LENGTH_SHORT or LENGTH_LONG) from context. */
    public static void showToast(Context context, String msg, int duration) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        final Context app = context.getApplicationContext();
        Runnable show = () -> Toast.makeText(app, msg, duration).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            MAIN.post(show);
        }
    }

    /** The running application (from ActivityThread, as the library finds it without an init call). */
    private static Context appContext() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No application", e);
        }
    }
}

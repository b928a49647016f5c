package cn.dalrelia.com.baselib.utils;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.yb.ballworld.baselib.BuildConfig;

import java.lang.reflect.Method;
import java.util.UUID;

import cn.dalrelia.com.common.utils.SpUtil;

/**
 * App-wide access to the running Application, its resources and the ids of this install.
 * Nothing in the app hands AppUtils a Context, so the Application is taken from the framework
 * (ActivityThread.currentApplication()), which Android and Robolectric both set before any
 * component starts.
 */
public class AppUtils {

    /** Kept in SpUtil under this key; UserLoginPresenter reads the same key. */
    private static final String KEY_DEVICE_ID = "SP_DEVICE_ID";

    private static Method currentApplication;

    private static Handler mainHandler;

    public static Context getContext() {
        try {
            if (currentApplication == null) {
                currentApplication = Class.forName("android.app.ActivityThread").getMethod("currentApplication");
            }
            return (Context) currentApplication.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no running Application", e);
        }
    }

    public static Application getApp() {
        return (Application) getContext();
    }

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(getContext(), colorRes);
    }

    public static String getString(int stringRes) {
        return getContext().getString(stringRes);
    }

    /** The string resource with its %s/%d placeholders filled from formatArgs. */
    public static String getString(int stringRes, Object... formatArgs) {
        return getContext().getString(stringRes, formatArgs);
    }

    public static String getResString(int stringRes) {
        return getString(stringRes);
    }

    /** A dimension resource in pixels (unrounded). */
    public static float getDimension(int dimenRes) {
        return getContext().getResources().getDimension(dimenRes);
    }

    /** A dimension resource in whole pixels. */
    public static int getDimens(int dimenRes) {
        return getContext().getResources().getDimensionPixelSize(dimenRes);
    }

    /** The build's channel: the flavor it was built for (for example "LQ04"). */
    public static String getChannel() {
        return BuildConfig.FLAVOR;
    }

    /** The installed package's versionName, "" when the package manager does not know it. */
    public static String getVersionName() {
        try {
            Context context = getContext();
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The version text shown after the app name on the about screen: " V" + versionName, then the
     * versionCode in brackets when withVersionCode is set, then "_" + buildTime when buildTime is
     * not empty. For example getVersionText(false, "20210801") gives " V1.0.0_20210801".
     */
    public static String getVersionText(boolean withVersionCode, String buildTime) {
        StringBuilder text = new StringBuilder(" V").append(getVersionName());
        if (withVersionCode) {
            try {
                Context context = getContext();
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                text.append('(').append(info.versionCode).append(')');
            } catch (PackageManager.NameNotFoundException e) {
                // no versionCode to show
            }
        }
        if (!TextUtils.isEmpty(buildTime)) {
            text.append('_').append(buildTime);
        }
        return text.toString();
    }

    public static String getAndroidId() {
        return Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** A random id made on first use and kept for this install. */
    public static String getDeviceId() {
        String deviceId = SpUtil.getString(KEY_DEVICE_ID);
        if (deviceId.isEmpty()) {
            deviceId = UUID.randomUUID().toString();
            SpUtil.putString(KEY_DEVICE_ID, deviceId);
        }
        return deviceId;
    }

    /** getDeviceId() as 32 hex digits (the UUID without its dashes). */
    public static String getDeviceId32() {
        return getDeviceId().replace("-", "");
    }

    /**
     * The account id a guest signs in to IM with: the device's ANDROID_ID ("" when the device has
     * none, in which case LiveScheduleService falls back to getFallbackGuestImAccount()).
     */
    public static String getGuestImAccount() {
        String androidId = getAndroidId();
        return androidId == null ? "" : androidId;
    }

    /** The fallback guest IM account id: this install's 32-digit device id. */
    public static String getFallbackGuestImAccount() {
        return getDeviceId32();
    }

    /** Opens url in the browser (or whichever app handles it), outside this app's task. */
    public static void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    /** Runs task on the main thread: now when called there, else posted to it. */
    public static void runOnMainThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mainHandler().post(task);
        }
    }

    /** Runs task on the main thread after delayMillis. */
    public static void runOnMainThreadDelayed(Runnable task, long delayMillis) {
        mainHandler().postDelayed(task, delayMillis);
    }

    /** Ends the app's process. The calling screen finishes itself first. */
    public static void exitApp() {
        Process.killProcess(Process.myPid());
    }

    private static synchronized Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }
}

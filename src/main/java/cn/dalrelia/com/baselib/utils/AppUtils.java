package cn.dalrelia.com.baselib.utils;

import android.content.Context;
import android.provider.Settings;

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

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(getContext(), colorRes);
    }

    /** The build's channel: the flavor it was built for (for example "LQ04"). */
    public static String getChannel() {
        return BuildConfig.FLAVOR;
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
}

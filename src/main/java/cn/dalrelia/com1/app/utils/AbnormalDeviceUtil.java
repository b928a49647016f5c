package cn.dalrelia.com1.app.utils;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.baselib.utils.DebugUtils;

/**
 * Finds out whether the app runs on an emulator: the build properties emulators carry, or no
 * accelerometer, or an accelerometer whose values never change over the first 10 seconds.
 * The result goes to DebugUtils.isSuspectDevice (the match requests then report the device).
 */
public class AbnormalDeviceUtil {

    private static final AbnormalDeviceUtil INSTANCE = new AbnormalDeviceUtil();
    private static final long WATCH_MILLIS = 10_000;

    private SensorManagerHelper sensorManagerHelper;

    public static AbnormalDeviceUtil getInstance() {
        return INSTANCE;
    }

    public SensorManagerHelper getSensorManagerHelper() {
        return sensorManagerHelper;
    }

    public void init() {
        if (looksLikeEmulator()) {
            DebugUtils.isSuspectDevice = true;
            return;
        }
        if (sensorManagerHelper != null) {
            sensorManagerHelper.e();
        }
        SensorManagerHelper helper = new SensorManagerHelper(AppUtils.getContext());
        sensorManagerHelper = helper;
        if (!helper.start()) {
            DebugUtils.isSuspectDevice = true;
            return;
        }
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (sensorManagerHelper != helper) {
                return;
            }
            helper.e();
            DebugUtils.isSuspectDevice = helper.getEventCount() > 1 && !helper.hasMoved();
        }, WATCH_MILLIS);
    }

    static boolean looksLikeEmulator() {
        String fingerprint = String.valueOf(Build.FINGERPRINT);
        String model = String.valueOf(Build.MODEL);
        String hardware = String.valueOf(Build.HARDWARE);
        return fingerprint.startsWith("generic") || fingerprint.contains("emulator")
                || model.contains("Emulator") || model.contains("Android SDK built for")
                || hardware.contains("goldfish") || hardware.contains("ranchu")
                || String.valueOf(Build.PRODUCT).contains("sdk_gphone");
    }
}

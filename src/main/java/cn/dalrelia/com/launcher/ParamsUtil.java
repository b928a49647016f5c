package cn.dalrelia.com.launcher;

import android.content.Intent;

import java.io.Serializable;

/**
 * Reads the launch parameters that LiveLauncher put into a screen's intent (extra "params").
 */
public class ParamsUtil {

    public static final String KEY_PARAMS = "params";

    /**
     * The intent's params as the given type, or null when absent or of another type.
     */
    public static <T extends Serializable> T a(Intent intent, Class<T> type) {
        if (intent == null) {
            return null;
        }
        Serializable value = intent.getSerializableExtra(KEY_PARAMS);
        return type.isInstance(value) ? type.cast(value) : null;
    }
}

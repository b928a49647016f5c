package cn.dalrelia.com.common.sharesdk.system;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import cn.dalrelia.com.baselib.utils.AppUtils;

/**
 * Sharing through the system share sheet (an ACTION_SEND chooser) instead of a share SDK.
 * checkAvailable() finds out once whether the device has any app to share text to; isAvailable()
 * answers it.
 */
public class SystemShareManager {

    private static final SystemShareManager INSTANCE = new SystemShareManager();

    private boolean open;

    public static SystemShareManager getInstance() {
        return INSTANCE;
    }

    /**
     * Looks up whether some installed app accepts shared text.
     */
    public void checkAvailable() {
        Context context = AppUtils.getContext();
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain");
        open = !context.getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }

    /**
     * Whether system sharing is available (as found by checkAvailable()).
     */
    public boolean isAvailable() {
        return open;
    }
}

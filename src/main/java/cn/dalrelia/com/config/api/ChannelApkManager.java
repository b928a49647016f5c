package cn.dalrelia.com.config.api;

import android.app.Activity;

import com.jeremyliao.liveeventbus.LiveEventBus;

import cn.dalrelia.com.common.utils.SpUtil;

/**
 * The "full APK" entry of channel builds: whether the server's switch for it has been loaded, whether it is
 * on, and what the user chose on its guide page (ChatWidgetsGuideActivity).
 */
public class ChannelApkManager {

    private static final String KEY_FULL_APK_CHOICE = "key_full_apk_choice";

    private static final ChannelApkManager INSTANCE = new ChannelApkManager();

    private boolean switchLoaded;
    private boolean fullApk;
    private Class<? extends Activity> hostActivity;

    private ChannelApkManager() {
    }

    public static ChannelApkManager getInstance() {
        return INSTANCE;
    }

    /** Records the screen that hosts the entry (the main activity). */
    public void m(Activity activity, Class<? extends Activity> hostClass) {
        this.hostActivity = hostClass;
    }

    /** Stores the server's switch and tells the screens (LiveEventBus "KEY_SwitchOpenEvent"). */
    public void setSwitch(boolean open) {
        switchLoaded = true;
        fullApk = open;
        LiveEventBus.get("KEY_SwitchOpenEvent", SwitchOpenEvent.class).post(new SwitchOpenEvent(open));
    }

    public boolean isSwitchLoaded() {
        return switchLoaded;
    }

    /** Whether the full-APK entry is shown: the switch is loaded and on. */
    public boolean isFullApk() {
        return switchLoaded && fullApk;
    }

    /** The user confirmed the full-APK guide. */
    public void onConfirm() {
        SpUtil.putInt(KEY_FULL_APK_CHOICE, 1);
    }

    /** The user declined the full-APK guide. */
    public void onCancel() {
        SpUtil.putInt(KEY_FULL_APK_CHOICE, 2);
    }
}

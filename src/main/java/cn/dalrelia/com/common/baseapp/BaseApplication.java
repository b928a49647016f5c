package cn.dalrelia.com.common.baseapp;

import com.alibaba.android.arouter.launcher.ARouter;

import cn.dalrelia.com.baselib.utils.ActivityHelper;

/**
 * The app's Application. At start it registers the committed ARouter route tables
 * ({@link RouteTables}) and starts ARouter, so that screens, fragments and providers are found by
 * their paths, and starts ActivityHelper's tracking of the open screens.
 */
public class BaseApplication extends AppContext {

    private static BaseApplication application;

    /** Position of the score tab on the main screen, set when that tab is tapped. */
    public int matchPosition;

    public static BaseApplication getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        RouteTables.register(this);
        ARouter.init(this);
        ActivityHelper.init(this);
    }
}

package cn.dalrelia.com.manager;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens screens by their ARouter path and fills a screen's @Autowired fields from its extras.
 * Called as static methods and through {@link #INSTANCE} / {@link #Companion} (the same object).
 */
public class RouteManager {

    public static final RouteManager INSTANCE = new RouteManager();
    public static final RouteManager Companion = INSTANCE;

    private RouteManager() {
    }

    public static void navigate(Context context, String path) {
        ARouter.getInstance().build(path).navigation(context);
    }

    /** Opens path with the bundle's entries as the screen's extras. */
    public static void navigateWithBundle(Context context, Bundle bundle, String path) {
        ARouter.getInstance().build(path).with(bundle).navigation(context);
    }

    /** Fills the @Autowired fields of an activity or fragment from its intent extras / arguments. */
    public void inject(Object target) {
        ARouter.getInstance().inject(target);
    }
}

package cn.dalrelia.com.common.baseapp;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.yb.ballworld.baselib.BuildConfig;

/**
 * The Application base: the running instance for code that has no Context at hand, and whether
 * the app is in the foreground (some of its screens started and not stopped).
 */
public class AppContext extends Application {

    private static AppContext instance;

    /** Activities started and not yet stopped. */
    private int startedActivities;

    public static AppContext getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    /** Whether a screen of the app is visible (started and not stopped). */
    public static boolean d() {
        return instance != null && instance.startedActivities > 0;
    }

    /** Whether the European Cup event page is offered (a build switch). */
    public boolean showEuropeanCup() {
        return BuildConfig.ShowEuropeanCup;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedActivities++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivities--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}

package cn.dalrelia.com.common.baseapp;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import cn.dalrelia.com.baselib.utils.AppUtils;

/**
 * The stack of the app's screens that registered themselves ({@link #addActivity}), for closing them all
 * at once ({@link #exitApp}). A screen leaves the stack when it is destroyed.
 */
public class AppManager {

    private static AppManager instance;

    private final List<Activity> activities = new ArrayList<>();

    private boolean watching;

    public static synchronized AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /** Puts the screen on the stack. */
    public void addActivity(Activity activity) {
        if (!watching) {
            watching = true;
            activity.getApplication().registerActivityLifecycleCallbacks(new RemoveOnDestroy());
        }
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /**
     * Exits the app: finishes every screen on the stack, then, unless the app is to stay in the
     * background (isBackground), ends the process.
     */
    public void exitApp(Activity activity, boolean isBackground) {
        for (Activity each : new ArrayList<>(activities)) {
            if (!each.isFinishing()) {
                each.finish();
            }
        }
        activities.clear();
        if (!activity.isFinishing()) {
            activity.finish();
        }
        if (!isBackground) {
            AppUtils.exitApp();
        }
    }

    private class RemoveOnDestroy implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            activities.remove(activity);
        }
    }
}

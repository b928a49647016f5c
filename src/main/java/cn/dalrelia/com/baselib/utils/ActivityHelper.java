package cn.dalrelia.com.baselib.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's open activities in start order (through the Application's lifecycle callbacks)
 * and answers which one is on top.
 */
public class ActivityHelper {

    private static final List<Activity> activities = new ArrayList<>();
    private static Application registered;

    /**
     * Starts tracking; the Application calls this in onCreate. Later calls for it do nothing.
     */
    public static synchronized void init(Application application) {
        if (registered == application) {
            return;
        }
        registered = application;
        activities.clear();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                synchronized (ActivityHelper.class) {
                    activities.remove(activity);
                    activities.add(activity);
                }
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
                synchronized (ActivityHelper.class) {
                    activities.remove(activity);
                }
            }
        });
    }

    /**
     * Finishes every open activity started after the newest activity of the given class, so that
     * one comes back to the top. Nothing is finished when no activity of that class is open.
     */
    public static synchronized void backTo(Class<? extends Activity> cls) {
        int index = -1;
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).getClass() == cls) {
                index = i;
                break;
            }
        }
        if (index < 0) {
            return;
        }
        for (int i = activities.size() - 1; i > index; i--) {
            Activity activity = activities.get(i);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * The activity on top (the last one started that is not finishing), or null.
     */
    public static synchronized Activity getTopActivity() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (!activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    /**
     * A match was picked in a match list shown over a match's screen, and the list is closing: the
     * screen it covered gives way to the picked match, so the activity now on top finishes, unless
     * it is the root of the task (the main screen).
     */
    public static synchronized void onMatchItemSelected() {
        Activity top = getTopActivity();
        if (top != null && !top.isTaskRoot()) {
            top.finish();
        }
    }
}

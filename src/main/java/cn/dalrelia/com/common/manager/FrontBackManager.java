package cn.dalrelia.com.common.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import cn.dalrelia.com.baselib.utils.AppUtils;

/**
 * Tells listeners when the app goes to the background (no activity of it is started any more)
 * and when it comes back to the front. Counts started activities through the Application's
 * lifecycle callbacks, registered on the first d() call.
 */
public class FrontBackManager {

    public interface OnFrontBackListener {
        /** The app came back to the front after having been in the background. */
        void onFront();

        /** The app went to the background. */
        void onBack();
    }

    private static FrontBackManager instance;

    private final List<OnFrontBackListener> listeners = new CopyOnWriteArrayList<>();
    private final Application application;
    private final Set<Activity> startedActivities = new HashSet<>();
    private int startedCount;
    private boolean inBackground;

    private final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            startedActivities.add(activity);
            startedCount++;
            if (startedCount == 1 && inBackground) {
                inBackground = false;
                for (OnFrontBackListener listener : listeners) {
                    listener.onFront();
                }
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (startedActivities.remove(activity) && startedCount > 0) {
                startedCount--;
            }
            if (startedCount == 0 && !activity.isChangingConfigurations()) {
                inBackground = true;
                for (OnFrontBackListener listener : listeners) {
                    listener.onBack();
                }
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    private FrontBackManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(callbacks);
    }

    public static synchronized FrontBackManager d() {
        if (instance == null) {
            instance = new FrontBackManager(AppUtils.getApp());
        }
        return instance;
    }

    public void registerListener(OnFrontBackListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterListener(OnFrontBackListener listener) {
        listeners.remove(listener);
    }

    /**
     * Stops watching: drops the lifecycle callbacks and every listener. The next d() starts anew.
     */
    public void c() {
        synchronized (FrontBackManager.class) {
            application.unregisterActivityLifecycleCallbacks(callbacks);
            listeners.clear();
            if (instance == this) {
                instance = null;
            }
        }
    }
}

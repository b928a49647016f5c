package cn.dalrelia.com.lqd.component.manager;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Score animations of the basketball score lists. It holds its activity weakly, so a helper kept
 * by the score managers does not keep a closed screen alive.
 */
public class ScoreAnimationHelper {

    private final WeakReference<Activity> activityRef;

    public ScoreAnimationHelper(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }
}

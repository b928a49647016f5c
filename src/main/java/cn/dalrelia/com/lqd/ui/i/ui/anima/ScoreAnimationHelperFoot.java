package cn.dalrelia.com.lqd.ui.i.ui.anima;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Goal animations of the football score lists. It holds its activity weakly, so a helper kept by
 * the score managers does not keep a closed screen alive.
 */
public class ScoreAnimationHelperFoot {

    private final WeakReference<Activity> activityRef;

    public ScoreAnimationHelperFoot(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }
}

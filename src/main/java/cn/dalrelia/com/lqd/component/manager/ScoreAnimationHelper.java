package cn.dalrelia.com.lqd.component.manager;

import android.app.Activity;

import cn.dalrelia.com.common.im.entity.EventBean;
import cn.dalrelia.com7.loglib.Logan;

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

    /** A card of a match that no list row shows: only noted in the log. */
    public void yellowAndRedNotifyNoView(EventBean event, boolean red) {
        Logan.log("card of match " + event.getMatchId() + (red ? " red" : " yellow"));
    }
}

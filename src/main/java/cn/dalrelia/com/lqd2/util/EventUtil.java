/*
 * Wraps one LiveEventBus channel, keyed "KEY_FINISH_MATCH_SELECT", that carries FinishMatchEvent
 * from a poster to lifecycle-bound observers. Both methods use the same key and type, which is
 * what lets a post reach the observers.
 */
package cn.dalrelia.com.lqd2.util;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import cn.dalrelia.com.lqd2.model.entity.FinishMatchEvent;

import com.jeremyliao.liveeventbus.LiveEventBus;

public class EventUtil {

    public static void postFinishMatchEvent(FinishMatchEvent event) {
        LiveEventBus.get("KEY_FINISH_MATCH_SELECT", FinishMatchEvent.class).post(event);
    }

    /**
     * The observer is registered against the owner's lifecycle, not forever.
     */
    public static void observeFinishMatchEvent(LifecycleOwner owner, Observer<FinishMatchEvent> observer) {
        LiveEventBus.get("KEY_FINISH_MATCH_SELECT", FinishMatchEvent.class).observe(owner, observer);
    }
}

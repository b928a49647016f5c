package cn.dalrelia.com.lqd.ui.match.manager;

import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import cn.dalrelia.com.common.im.entity.PsStatus;

/**
 * Keeps the latest pushed clock of each basketball match ("status_basketball_single") so a detail
 * screen opened later can show it, and forwards each update on that match's own key
 * (addDetailCall).
 */
public class BasketballTimeManager {

    public static final BasketballTimeManager INSTANCE = new BasketballTimeManager();

    private final Map<String, PsStatus> clocks = new ConcurrentHashMap<>();
    private boolean started;

    private BasketballTimeManager() {
    }

    /**
     * Starts listening to the basketball status pushes (once).
     */
    public void initData() {
        if (started) {
            return;
        }
        started = true;
        LiveEventBus.get("status_basketball_single", PsStatus.class).observeForever(status -> {
            if (status == null) {
                return;
            }
            clocks.put(getKey(status.getMatchId()), status);
            LiveEventBus.get(addDetailCall(status.getMatchId()), PsStatus.class).post(status);
        });
    }

    public String getKey(int matchId) {
        return "basketball_time_" + matchId;
    }

    /**
     * The last clock stored under the key, or null.
     */
    public PsStatus getValue(String key) {
        return clocks.get(key);
    }

    /**
     * The LiveEventBus key on which this match's clock updates are posted.
     */
    public String addDetailCall(int matchId) {
        return "KEY_BASKETBALL_TIME_" + matchId;
    }
}

package cn.dalrelia.com.lqd.ui.match.manager;

import cn.dalrelia.com.baselib.data.match.MatchEventBean;

import java.util.HashMap;
import java.util.Map;

/**
 * The latest event of each match that the list pushes carried, by match id.
 */
public class MatchEventDataManager {

    private static final MatchEventDataManager INSTANCE = new MatchEventDataManager();

    private final Map<Integer, MatchEventBean> events = new HashMap<>();

    public static MatchEventDataManager getInstance() {
        return INSTANCE;
    }

    /** Keeps event as its match's latest. */
    public synchronized void put(MatchEventBean event) {
        if (event != null) {
            events.put(event.matchId, event);
        }
    }
}

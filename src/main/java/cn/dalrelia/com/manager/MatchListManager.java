package cn.dalrelia.com.manager;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Match lists shared between the score screens, by key (sport / page). clear() empties the cache when
 * the main screen starts, so a new session loads fresh lists.
 */
public class MatchListManager {

    private static final MatchListManager INSTANCE = new MatchListManager();

    private final Map<String, List<?>> lists = new ConcurrentHashMap<>();

    public static MatchListManager getInstance() {
        return INSTANCE;
    }

    public void clear() {
        lists.clear();
    }

    public List<?> get(String key) {
        return lists.get(key);
    }

    public void put(String key, List<?> list) {
        lists.put(key, list);
    }
}

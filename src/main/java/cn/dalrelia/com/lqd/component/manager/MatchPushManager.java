package cn.dalrelia.com.lqd.component.manager;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Membership of the score push chat rooms (IM stand-in: the push service is not part of this
 * build, so joining only records the room).
 */
public class MatchPushManager {

    private static MatchPushManager instance;

    private final Set<String> joinedRooms = new LinkedHashSet<>();
    private boolean connected = true;

    public static synchronized MatchPushManager getInstance() {
        if (instance == null) {
            instance = new MatchPushManager();
        }
        return instance;
    }

    public synchronized void joinChatRoom(String roomId) {
        if (roomId != null) {
            joinedRooms.add(roomId);
        }
    }

    public synchronized void leaveChatRoom(String roomId) {
        joinedRooms.remove(roomId);
    }

    public synchronized void onNetWorkChange(boolean isConnected) {
        connected = isConnected;
    }

    /** Leaves every room; the next getInstance starts a new manager. */
    public void destroy() {
        synchronized (MatchPushManager.class) {
            joinedRooms.clear();
            if (instance == this) {
                instance = null;
            }
        }
    }
}

package cn.dalrelia.com.lqd.component.manager;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import io.rong.imlib.chatroom.base.RongChatRoomClient;

/**
 * Membership of the score push chat rooms that the score tab shows: the rooms are joined and left
 * on the IM, as the live chat joins its room, and their messages reach the score list through the
 * push rooms' receiver (PsUtils). The rooms joined are kept, so that they are joined again when the
 * network comes back.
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
        if (roomId == null) {
            return;
        }
        joinedRooms.add(roomId);
        if (connected) {
            RongChatRoomClient.getInstance().joinChatRoom(roomId, -1, null);
        }
    }

    public synchronized void leaveChatRoom(String roomId) {
        if (roomId != null && joinedRooms.remove(roomId)) {
            RongChatRoomClient.getInstance().quitChatRoom(roomId, null);
        }
    }

    /** Joins the kept rooms again when the network comes back. */
    public synchronized void onNetWorkChange(boolean isConnected) {
        boolean back = isConnected && !connected;
        connected = isConnected;
        if (back) {
            for (String roomId : joinedRooms) {
                RongChatRoomClient.getInstance().joinChatRoom(roomId, -1, null);
            }
        }
    }

    /** Leaves every room; the next getInstance starts a new manager. */
    public void destroy() {
        synchronized (MatchPushManager.class) {
            synchronized (this) {
                for (String roomId : new ArrayList<>(joinedRooms)) {
                    leaveChatRoom(roomId);
                }
            }
            if (instance == this) {
                instance = null;
            }
        }
    }
}

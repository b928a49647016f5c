// Stand-in for the RongCloud IM SDK (io.rong.imlib, not served by any registry): joining and leaving
// chat rooms. With no IM server, joining always succeeds and only records the room, so that
// RongIMClient sends to and delivers from it; callbacks run on the Android main thread.
package io.rong.imlib.chatroom.base;

import io.rong.imlib.RongIMClient;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class RongChatRoomClient {

    private static final RongChatRoomClient INSTANCE = new RongChatRoomClient();

    private final Set<String> joinedRooms = new CopyOnWriteArraySet<>();

    private RongChatRoomClient() {
    }

    public static RongChatRoomClient getInstance() {
        return INSTANCE;
    }

    /**
     * Joins chatRoomId; defMessageCount is how many recent messages the server would replay
     * (-1 none), and there are none here.
     */
    public void joinChatRoom(String chatRoomId, int defMessageCount, RongIMClient.OperationCallback callback) {
        if (chatRoomId == null || chatRoomId.isEmpty()) {
            if (callback != null) {
                RongIMClient.runOnMain(() -> callback.onError(RongIMClient.ErrorCode.PARAMETER_ERROR));
            }
            return;
        }
        joinedRooms.add(chatRoomId);
        if (callback != null) {
            RongIMClient.runOnMain(callback::onSuccess);
        }
    }

    public void quitChatRoom(String chatRoomId, RongIMClient.OperationCallback callback) {
        boolean wasJoined = chatRoomId != null && joinedRooms.remove(chatRoomId);
        if (callback != null) {
            RongIMClient.runOnMain(() -> {
                if (wasJoined) {
                    callback.onSuccess();
                } else {
                    callback.onError(RongIMClient.ErrorCode.NOT_IN_CHATROOM);
                }
            });
        }
    }

    /** Stand-in helper: whether the client is in chatRoomId. */
    public boolean isJoined(String chatRoomId) {
        return chatRoomId != null && joinedRooms.contains(chatRoomId);
    }

    /** Told of the outcome of joining a chat room. */
    public interface ChatRoomAdvancedActionListener {
    }

    /** Told when members join or leave a chat room. */
    public interface ChatRoomMemberActionListener {
    }
}

// Stand-in for the RongCloud IM SDK (io.rong.imlib, not served by any registry: a native SDK): the
// connection and the message sending and receiving that the app uses. The IM server is ImServer in
// this process: connect(token) is accepted for a token it handed out and refused for any other or for
// a blocked user; a message sent to a chat room the client has joined (RongChatRoomClient) is accepted
// at once and reported sent; a message arriving from the connection is handed to receive(Message),
// which passes it to the registered receive listeners. Operation callbacks run on the Android main
// thread, as the SDK's do.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.chatroom.base.RongChatRoomClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RongIMClient {

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final List<OnReceiveMessageWrapperListener> RECEIVE_LISTENERS = new CopyOnWriteArrayList<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static ConnectionStatusListener statusListener;
    private static volatile ConnectionStatusListener.ConnectionStatus status =
            ConnectionStatusListener.ConnectionStatus.UNCONNECTED;
    private static volatile String currentUserId;

    private RongIMClient() {
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /**
     * Connects with token: onSuccess with the token's user id, or onError with TOKEN_INCORRECT for a
     * token the IM server did not hand out and USER_BLOCKED for a blocked user. The connection status
     * listener hears each change.
     */
    public static void connect(String token, ConnectCallback callback) {
        setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
        String userId = ImServer.userOf(token);
        ConnectionErrorCode error = userId == null ? ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT
                : ImServer.isBlocked(userId) ? ConnectionErrorCode.RC_CONN_USER_BLOCKED : null;
        MAIN.post(() -> {
            if (error != null) {
                setStatus(error == ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT
                        ? ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT
                        : ConnectionStatusListener.ConnectionStatus.CONN_USER_BLOCKED);
                if (callback != null) {
                    callback.onError(error);
                }
                return;
            }
            currentUserId = userId;
            setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
            if (callback != null) {
                callback.onSuccess(userId);
            }
        });
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        statusListener = listener;
    }

    /** Closes the connection (the server would still push to the device). */
    public void disconnect() {
        close(ConnectionStatusListener.ConnectionStatus.UNCONNECTED);
    }

    /** Closes the connection and signs the user out of it. */
    public void logout() {
        close(ConnectionStatusListener.ConnectionStatus.SIGN_OUT);
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    private static void close(ConnectionStatusListener.ConnectionStatus closed) {
        boolean wasOpen = status == ConnectionStatusListener.ConnectionStatus.CONNECTED;
        currentUserId = null;
        if (wasOpen) {
            setStatus(closed);
        } else {
            status = closed;
        }
    }

    private static void setStatus(ConnectionStatusListener.ConnectionStatus next) {
        status = next;
        ConnectionStatusListener listener = statusListener;
        if (listener != null) {
            listener.onChanged(next);
        }
    }

    public static void addOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        if (listener != null && !RECEIVE_LISTENERS.contains(listener)) {
            RECEIVE_LISTENERS.add(listener);
        }
    }

    public static void removeOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        RECEIVE_LISTENERS.remove(listener);
    }

    /**
     * Sends message. A chat-room message needs the room joined; else the callback gets
     * NOT_IN_CHATROOM.
     */
    public void sendMessage(Message message, String pushContent, String pushData,
                            IRongCallback.ISendMessageCallback callback) {
        if (message == null || message.getTargetId() == null || message.getContent() == null) {
            if (callback != null) {
                MAIN.post(() -> callback.onError(message, ErrorCode.PARAMETER_ERROR));
            }
            return;
        }
        message.setSentTime(System.currentTimeMillis());
        if (callback != null) {
            MAIN.post(() -> callback.onAttached(message));
        }
        boolean joined = message.getConversationType() != Conversation.ConversationType.CHATROOM
                || RongChatRoomClient.getInstance().isJoined(message.getTargetId());
        if (callback != null) {
            MAIN.post(() -> {
                if (joined) {
                    callback.onSuccess(message);
                } else {
                    callback.onError(message, ErrorCode.NOT_IN_CHATROOM);
                }
            });
        }
    }

    /**
     * Stand-in entry: what the IM connection does when a message arrives. Chat-room messages of
     * rooms the client has not joined are dropped. Listeners are called on the calling thread.
     */
    public static void receive(Message message) {
        if (message == null) {
            return;
        }
        if (message.getConversationType() == Conversation.ConversationType.CHATROOM
                && !RongChatRoomClient.getInstance().isJoined(message.getTargetId())) {
            return;
        }
        for (OnReceiveMessageWrapperListener listener : RECEIVE_LISTENERS) {
            listener.onReceived(message, 0, false, false);
        }
    }

    /** Runs callback code on the main thread, as the SDK delivers operation results. */
    public static void runOnMain(Runnable runnable) {
        MAIN.post(runnable);
    }

    public abstract static class OnReceiveMessageWrapperListener {
        /**
         * @param left     how many messages are still to come in this batch
         * @param hasPackage whether more batches are waiting on the server
         * @param offline  whether the message was kept for the user while offline
         */
        public abstract boolean onReceived(Message message, int left, boolean hasPackage, boolean offline);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);
    }

    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT(31004),
        RC_CONN_USER_BLOCKED(31009);

        private final int code;

        ConnectionErrorCode(int code) {
            this.code = code;
        }

        public int getValue() {
            return code;
        }
    }

    public interface ConnectionStatusListener {
        void onChanged(ConnectionStatus status);

        enum ConnectionStatus {
            NETWORK_UNAVAILABLE(-1),
            CONNECTED(0),
            CONNECTING(1),
            UNCONNECTED(2),
            KICKED_OFFLINE_BY_OTHER_CLIENT(3),
            TOKEN_INCORRECT(4),
            CONN_USER_BLOCKED(6),
            SIGN_OUT(12);

            private final int value;

            ConnectionStatus(int value) {
                this.value = value;
            }

            public int getValue() {
                return value;
            }
        }
    }

    public enum ErrorCode {
        PARAMETER_ERROR(33003, "the parameters are wrong"),
        NOT_IN_CHATROOM(23406, "not in the chat room"),
        RC_CHATROOM_NOT_EXIST(23410, "the chat room does not exist");

        private final int code;
        private final String msg;

        ErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return msg;
        }
    }
}

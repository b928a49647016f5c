/*
 * Implements ThirdImClient on RongIMClient as an eager singleton. The constructor installs a
 * connection-status listener that forwards each status value to whatever observer ThirdImClient
 * holds at that moment. login calls connect with the token and reports through notifyLogin, which
 * records the id and token on success. joinChatRoom first tells the room's observer through
 * notifyJoin and then the per-call callback.
 */
package cn.dalrelia.com.common.im.ry;

import cn.dalrelia.com.common.im.ThirdImClient;
import cn.dalrelia.com.common.im.iminterface.ICallback;
import cn.dalrelia.com.common.im.iminterface.IIMUserOnlineStatus;
import cn.dalrelia.com.common.im.iminterface.ILoginCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.chatroom.base.RongChatRoomClient;

/**
 * The RongCloud IM: logs in with the token the backend hands out, follows the connection and joins
 * chat rooms. Login errors and connection states are given as the connection status values
 * (4 token incorrect, 6 user blocked, ...).
 */
public class RyImClient extends ThirdImClient {

    private static final RyImClient INSTANCE = new RyImClient();

    private RyImClient() {
        // Installed once in the private constructor, so observers can come and go without
        // registering again.
        RongIMClient.setConnectionStatusListener(status -> {
            // A local copy, so an unObserve on another thread between the check and the call
            // cannot null it.
            IIMUserOnlineStatus observer = userOnlineStatus;
            if (observer != null) {
                observer.onStatusChanged(status.getValue());
            }
        });
    }

    public static RyImClient getInstance() {
        return INSTANCE;
    }

    @Override
    public int getType() {
        return RongYunIM;
    }

    @Override
    public String getIMName() {
        return "融云";
    }

    @Override
    public void login(String uid, String token, ILoginCallback callback) {
        RongIMClient.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                // Success reports the user id the SDK returns, not uid, together with the token
                // passed in.
                notifyLogin(callback, userId, token, 0);
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                // Errors report the uid given, since no user id comes back; a blocked user maps to
                // the user-blocked status value and every other error code to the token-incorrect
                // value.
                notifyLogin(callback, uid, token, errorCode == RongIMClient.ConnectionErrorCode.RC_CONN_USER_BLOCKED
                        ? RongIMClient.ConnectionStatusListener.ConnectionStatus.CONN_USER_BLOCKED.getValue()
                        : RongIMClient.ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT.getValue());
            }
        });
    }

    @Override
    public void logout() {
        RongIMClient.getInstance().logout();
    }

    @Override
    public boolean isConnected() {
        return RongIMClient.getInstance().getCurrentConnectionStatus()
                == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED;
    }

    @Override
    public void joinChatRoom(String roomId, ICallback callback) {
        // The -1 message count asks the SDK to pull no history messages on joining.
        RongChatRoomClient.getInstance().joinChatRoom(roomId, -1, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                // notifyJoin reaches the observer only when roomId equals the room it follows; the
                // callback may be null, as for the anchor room PsUtils joins.
                notifyJoin(roomId, 0);
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // The SDK's error value goes to both listeners unchanged, so the observer receives
                // a nonzero code.
                notifyJoin(roomId, errorCode.getValue());
                if (callback != null) {
                    callback.onFail(errorCode.getValue());
                }
            }
        });
    }
}

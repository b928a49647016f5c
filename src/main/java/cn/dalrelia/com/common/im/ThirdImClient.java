package cn.dalrelia.com.common.im;

import cn.dalrelia.com.common.im.iminterface.IChatRoomOnlineStatus;
import cn.dalrelia.com.common.im.iminterface.ICallback;
import cn.dalrelia.com.common.im.iminterface.IIMUserOnlineStatus;
import cn.dalrelia.com.common.im.iminterface.ILoginCallback;
import cn.dalrelia.com.common.utils.SpUtil;

/**
 * An IM the app logs in to (its type says which SDK), shared by the chat (ImageReviewService) and
 * the push rooms (LiveScheduleService). This part keeps what does not depend on the SDK: the
 * login information the services save, the callback that hears every login, and the observers of
 * the connection and of the chat rooms followed.
 */
public abstract class ThirdImClient {

    /** The RongCloud IM (RyImClient). */
    public static final int RongYunIM = 1;

    /** Posted on "KEY_IMLoginCompleteObserver" once the IM has logged in. */
    public static final int LOGIN_SUCCESS = 1;

    private static final String KEY_IM_USER = "IM_LOGIN_USER_ID";
    private static final String KEY_IM_TOKEN = "IM_LOGIN_TOKEN";
    private static final String KEY_PUSH_USER = "IM_PUSH_USER_ID";
    private static final String KEY_PUSH_TOKEN = "IM_PUSH_TOKEN";

    private ILoginCallback loginCallback;
    private String loginUserId;
    private String loginToken;
    protected IIMUserOnlineStatus userOnlineStatus;
    private String chatRoomId;
    private IChatRoomOnlineStatus chatRoomOnlineStatus;

    public abstract int getType();

    public abstract String getIMName();

    /** Logs in with token (uid may be null where the token names the user). */
    public abstract void login(String uid, String token, ILoginCallback callback);

    public abstract void logout();

    public abstract boolean isConnected();

    /** Joins a chat room; the observer of that room (observeChatRoomOnlineStatus) hears the result. */
    public abstract void joinChatRoom(String roomId, ICallback callback);

    /** Reports each login result to callback too; at once when the IM is already logged in. */
    public void setLoginCallback(ILoginCallback callback) {
        loginCallback = callback;
        if (callback != null && isConnected()) {
            callback.onSuccess(loginUserId, loginToken);
        }
    }

    /** Hands a login result to the callback of the login and to the one set by setLoginCallback. */
    protected void notifyLogin(ILoginCallback callback, String userId, String token, int errorCode) {
        if (errorCode == 0) {
            loginUserId = userId;
            loginToken = token;
        }
        for (ILoginCallback each : new ILoginCallback[]{callback, loginCallback}) {
            if (each == null) {
                continue;
            }
            if (errorCode == 0) {
                each.onSuccess(userId, token);
            } else {
                each.onFail(errorCode);
            }
        }
    }

    /** Follows the connection; a null observer leaves the one set before in place. */
    public void observeUserOnlineStatus(IIMUserOnlineStatus status) {
        if (status != null) {
            userOnlineStatus = status;
        }
    }

    public void unObserveUserOnlineStatus() {
        userOnlineStatus = null;
    }

    public void observeChatRoomOnlineStatus(String roomId, IChatRoomOnlineStatus status) {
        chatRoomId = roomId;
        chatRoomOnlineStatus = status;
    }

    public void unObserveChatRoomOnlineStatus() {
        chatRoomId = null;
        chatRoomOnlineStatus = null;
    }

    /** Tells the observer of roomId how joining it went (0 joined). */
    protected void notifyJoin(String roomId, int code) {
        IChatRoomOnlineStatus status = chatRoomOnlineStatus;
        if (status != null && roomId != null && roomId.equals(chatRoomId)) {
            status.onJoinStatus(code);
        }
    }

    public void saveIMLoginInfo(String userId, String token) {
        SpUtil.putString(KEY_IM_USER, userId);
        SpUtil.putString(KEY_IM_TOKEN, token);
    }

    public void savePushLoginInfo(String userId, String token) {
        SpUtil.putString(KEY_PUSH_USER, userId);
        SpUtil.putString(KEY_PUSH_TOKEN, token);
    }

    /** The user id the push rooms last logged in with, "" before. */
    public String getDeviceId() {
        return SpUtil.getString(KEY_PUSH_USER, "");
    }

    /** The token the push rooms last logged in with, "" before or after clearToken. */
    public String getDeviceToken() {
        return SpUtil.getString(KEY_PUSH_TOKEN, "");
    }

    public void clearToken() {
        SpUtil.putString(KEY_PUSH_TOKEN, "");
    }
}

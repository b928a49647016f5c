package cn.dalrelia.com.common.im.iminterface;

/**
 * What becomes of a chat room the client follows: the result of joining it (0 joined, else the
 * error code) and its online state.
 */
public interface IChatRoomOnlineStatus {

    void onJoinStatus(int joinStatus);

    void onlineStatus(int onLineStatus);
}

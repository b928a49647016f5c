package cn.dalrelia.com.common.im.iminterface;

/**
 * Changes of the IM connection: -1 network unavailable, 0 connected, 1 connecting, 2 disconnected
 * by the user, 3 kicked by another device, 4 token incorrect, 6 user blocked, 12 signed out.
 */
public interface IIMUserOnlineStatus {

    void onStatusChanged(int status);
}

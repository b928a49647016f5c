package cn.dalrelia.com.common.im.iminterface;

/**
 * Result of an IM operation such as joining a chat room.
 */
public interface ICallback {

    void onSuccess();

    void onFail(int code);
}

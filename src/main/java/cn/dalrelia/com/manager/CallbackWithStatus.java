package cn.dalrelia.com.manager;

/**
 * Result of a request that answers a value with a status: onSuccess(data, code) or
 * onFailure(state, message).
 */
public interface CallbackWithStatus {

    void onSuccess(String data, Integer code);

    void onFailure(Integer state, String message);
}

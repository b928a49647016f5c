package cn.dalrelia.com.manager;

/**
 * Result of a request that answers a value with a status: onSuccess(data, code) or
 * onFailure(state, message). (Shrunk/other names at call sites: {@code b(String,Integer)} →
 * onSuccess, {@code a(Integer,String)} and {@code onFailed(Integer,String)} → onFailure.)
 */
public interface CallbackWithStatus {

    void onSuccess(String data, Integer code);

    void onFailure(Integer state, String message);
}

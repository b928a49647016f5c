package cn.dalrelia.com.common.callback;

/**
 * Result of a request that is not bound to a lifecycle.
 */
public interface ApiCallback<T> {

    void onSuccess(T data);

    void onFailed(int code, String msg);
}

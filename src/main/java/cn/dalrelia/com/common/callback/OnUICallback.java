package cn.dalrelia.com.common.callback;

/**
 * Result of a request, delivered on the main thread.
 */
public interface OnUICallback<T> {

    void onUISuccess(T data);

    void onUIFailed(int code, String msg);
}

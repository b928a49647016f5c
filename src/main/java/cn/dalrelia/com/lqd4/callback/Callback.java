package cn.dalrelia.com.lqd4.callback;

/**
 * Called when a step of the domain provider has been done.
 */
public interface Callback<T> {

    void onCallback(T value);
}

package cn.dalrelia.com.common.callback;

import androidx.lifecycle.LifecycleOwner;

/**
 * Result of a request bound to a LifecycleOwner (an activity or fragment): the request is
 * disposed when the owner is destroyed, and the result or failure arrives on the main thread.
 */
public abstract class LifecycleCallback<T> {

    private final LifecycleOwner owner;

    public LifecycleCallback(LifecycleOwner owner) {
        this.owner = owner;
    }

    public LifecycleOwner getOwner() {
        return owner;
    }

    public abstract void onSuccess(T data);

    public abstract void onFailed(int code, String msg);
}

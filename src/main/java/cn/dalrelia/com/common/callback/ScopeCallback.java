package cn.dalrelia.com.common.callback;

import com.rxjava.rxlife.Scope;

/**
 * Result of a request bound to a Scope (a view model): the request ends with the scope, and the
 * result or failure arrives on the main thread.
 */
public abstract class ScopeCallback<T> {

    private final Scope owner;

    public ScopeCallback(Scope owner) {
        this.owner = owner;
    }

    public Scope getOwner() {
        return owner;
    }

    public abstract void onSuccess(T data);

    public abstract void onFailed(int code, String msg);
}

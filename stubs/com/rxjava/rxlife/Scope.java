// Stand-in for the rxlife library (com.rxjava.rxlife, not served by any registry): the scope
// that a subscription made through RxLife.as(Scope)/asOnMain(Scope) is bound to.
package com.rxjava.rxlife;

import io.reactivex.disposables.Disposable;

public interface Scope {

    /**
     * Called when a subscription bound to this scope starts; the scope disposes it when it ends.
     */
    void onScopeStart(Disposable d);

    /**
     * Called when a subscription bound to this scope has finished (completed, failed or disposed).
     */
    void onScopeEnd();
}

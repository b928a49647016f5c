// Stand-in for the rxlife library (com.rxjava.rxlife, not served by any registry): binds an Rx
// subscription to a LifecycleOwner (disposed at ON_DESTROY) or to a Scope (e.g. a ViewModel);
// the asOnMain variants also deliver results and errors on the Android main thread.
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

public final class RxLife {

    private RxLife() {
    }

    public static <T> RxConverter<T> asOnMain(LifecycleOwner owner) {
        return new RxConverter<>(null, owner, true);
    }

    public static <T> RxConverter<T> asOnMain(Scope scope) {
        return new RxConverter<>(scope, null, true);
    }
}

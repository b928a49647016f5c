// Stand-in for the rxlife library (com.rxjava.rxlife, not served by any registry): an Observable
// whose subscriptions end with the LifecycleOwner or Scope it was converted with.
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

public class ObservableLife<T> {

    private final Observable<T> upstream;
    private final Scope scope;
    private final LifecycleOwner owner;

    ObservableLife(Observable<T> upstream, Scope scope, LifecycleOwner owner) {
        this.upstream = upstream;
        this.scope = scope;
        this.owner = owner;
    }

    public final Disposable subscribe(Consumer<? super T> onNext) {
        return subscribe(onNext, Functions.ON_ERROR_MISSING);
    }

    public final Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        // A lifecycle-bound subscription gets its own scope, so one converter can serve several
        // subscriptions.
        Scope s = scope != null ? scope : new LifecycleScope(owner.getLifecycle());
        LifeObserver<T> observer = new LifeObserver<>(onNext, onError, s);
        upstream.subscribe(observer);
        return observer;
    }
}

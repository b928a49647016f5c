// Stand-in for the rxlife library (com.rxjava.rxlife, not served by any registry): the converter
// that RxLife hands to Observable.as(...).
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.ObservableConverter;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class RxConverter<T> implements ObservableConverter<T, ObservableLife<T>> {

    private final Scope scope;
    private final LifecycleOwner owner;
    private final boolean onMain;

    RxConverter(Scope scope, LifecycleOwner owner, boolean onMain) {
        this.scope = scope;
        this.owner = owner;
        this.onMain = onMain;
    }

    @Override
    public ObservableLife<T> apply(Observable<T> upstream) {
        if (onMain) {
            upstream = upstream.observeOn(AndroidSchedulers.mainThread());
        }
        return new ObservableLife<>(upstream, scope, owner);
    }
}

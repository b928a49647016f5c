package cn.dalrelia.com.common.baserx;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a piece of work off the main thread and hands its result back on the main thread.
 */
public class RxScheduler {

    /**
     * Runs sub.onSubThread() on an io thread, then main.onMainThread(result) on the main thread.
     * A null result or an exception thrown by the work is logged and main is not called.
     */
    public static <T> Disposable a(OnRxSubListener<T> sub, OnRxMainListener<T> main) {
        return Observable.fromCallable(sub::onSubThread)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(main::onMainThread, Throwable::printStackTrace);
    }
}

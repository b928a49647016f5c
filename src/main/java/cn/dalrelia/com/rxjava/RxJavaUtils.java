package cn.dalrelia.com.rxjava;

import android.util.Log;

import cn.dalrelia.com.rxjava.task.RxAsyncTask;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RxJavaUtils {

    /**
     * Runs task.doInThread on the IO scheduler, then task.doInUIThread with its result on the main
     * thread. doInThread must return a non-null result; a failure is logged and doInUIThread is
     * not called.
     */
    public static <T, R> Disposable executeAsyncSingleTask(RxAsyncTask<T, R> task) {
        return Single.just(task.getInData())
                .map(task::doInThread)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(task::doInUIThread, e -> Log.e("RxJavaUtils", "async task failed", e));
    }

    /**
     * As executeAsyncSingleTask: doInThread on the IO scheduler, then doInUIThread with its result on
     * the main thread; here the result may be null (a task of Void).
     */
    @SuppressWarnings("unchecked")
    public static <T, R> Disposable executeAsyncTask(RxAsyncTask<T, R> task) {
        return Single.fromCallable(() -> new Object[]{task.doInThread(task.getInData())})
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> task.doInUIThread((R) result[0]), e -> Log.e("RxJavaUtils", "async task failed", e));
    }

    /** The same again, under the name the IM service calls. */
    public static <T, R> Disposable executeAsync(RxAsyncTask<T, R> task) {
        return executeAsyncSingleTask(task);
    }
}

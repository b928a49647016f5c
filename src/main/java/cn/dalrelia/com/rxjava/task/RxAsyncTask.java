package cn.dalrelia.com.rxjava.task;

/**
 * Work in two steps: doInThread(input) off the main thread, then doInUIThread(result) on it.
 * Run with RxJavaUtils.
 *
 * @param <T> the input handed to the constructor
 * @param <R> the result of doInThread
 */
public abstract class RxAsyncTask<T, R> {

    private final T inData;

    public RxAsyncTask(T inData) {
        this.inData = inData;
    }

    public T getInData() {
        return inData;
    }

    public abstract R doInThread(T inData);

    public abstract void doInUIThread(R result);
}

package cn.dalrelia.com.common.baserx;

/**
 * The work that {@link RxScheduler} runs on a background thread.
 */
public interface OnRxSubListener<T> {

    /** Runs on an io thread; the result goes to {@link OnRxMainListener#onMainThread}. */
    T onSubThread();
}

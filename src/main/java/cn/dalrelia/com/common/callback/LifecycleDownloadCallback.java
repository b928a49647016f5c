package cn.dalrelia.com.common.callback;

import androidx.lifecycle.LifecycleOwner;

import rxhttp.wrapper.entity.Progress;

/**
 * Result of a download bound to a LifecycleOwner: {@link #a(Progress)} gets the progress while it
 * runs, then onSuccess (with the saved file's path) or onFailed, all on the main thread.
 */
public abstract class LifecycleDownloadCallback<T> extends LifecycleCallback<T> {

    public LifecycleDownloadCallback(LifecycleOwner owner) {
        super(owner);
    }

    /** The download's progress (in percent, with the bytes so far and in all). */
    public void a(Progress progress) {
    }
}

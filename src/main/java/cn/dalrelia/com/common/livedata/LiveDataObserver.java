package cn.dalrelia.com.common.livedata;

import androidx.lifecycle.Observer;

/**
 * Observer of a LiveDataWrap: a success result goes to onSuccess, a failure to onFailed (which does
 * nothing unless overridden; callers extend it and call super.onFailed).
 */
public abstract class LiveDataObserver<T> implements Observer<LiveDataResult<T>> {

    @Override
    public void onChanged(LiveDataResult<T> result) {
        if (result == null) {
            return;
        }
        Object previousTag = Delivering.TAG.get();
        Delivering.TAG.set(result.getTag());
        try {
            if (result.isSuccess()) {
                onSuccess(result.getData());
            } else {
                onFailed(result.getCode(), result.getErrorMsg());
            }
        } finally {
            Delivering.TAG.set(previousTag);
        }
    }

    /**
     * The tag of the result being delivered, read inside onSuccess / onFailed.
     */
    public Object getTag() {
        return Delivering.TAG.get();
    }

    /**
     * The tag of the result being delivered on this thread.
     */
    static final class Delivering {
        static final ThreadLocal<Object> TAG = new ThreadLocal<>();

        private Delivering() {
        }
    }

    public abstract void onSuccess(T data);

    public void onFailed(int code, String msg) {
    }
}

package cn.dalrelia.com.common.livedata;

import androidx.lifecycle.Observer;

/**
 * Observer of a LiveDataWrap: a success result goes to onSuccess, a failure to onFailed.
 */
public interface LiveDataObserver<T> extends Observer<LiveDataResult<T>> {

    @Override
    default void onChanged(LiveDataResult<T> result) {
        if (result == null) {
            return;
        }
        if (result.isSuccess()) {
            onSuccess(result.getData());
        } else {
            onFailed(result.getCode(), result.getErrorMsg());
        }
    }

    void onSuccess(T data);

    void onFailed(int code, String msg);
}

package cn.dalrelia.com.common.livedata;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * A LiveData of LiveDataResult: publishers set data or an error (set... on the main thread,
 * post... from any thread), observers get each outcome while their owner is active.
 */
public class LiveDataWrap<T> {

    private final MutableLiveData<LiveDataResult<T>> liveData = new MutableLiveData<>();

    public LiveDataWrap() {
    }

    public void observe(LifecycleOwner owner, Observer<LiveDataResult<T>> observer) {
        liveData.observe(owner, observer);
    }

    public void setValue(LiveDataResult<T> result) {
        liveData.setValue(result);
    }

    public void setData(T data) {
        liveData.setValue(success(data, null));
    }

    public void postData(T data) {
        liveData.postValue(success(data, null));
    }

    public void postData(T data, Object extra) {
        liveData.postValue(success(data, extra));
    }

    public void setError(int code, String msg) {
        liveData.setValue(error(code, msg, null));
    }

    public void setError(int code, String msg, Object extra) {
        liveData.setValue(error(code, msg, extra));
    }

    public void postError(int code, String msg) {
        liveData.postValue(error(code, msg, null));
    }

    /**
     * The data of the last published result; null when none was published or it was an error.
     */
    public T getData() {
        LiveDataResult<T> result = liveData.getValue();
        return result == null ? null : result.getData();
    }

    private static <T> LiveDataResult<T> success(T data, Object extra) {
        LiveDataResult<T> result = new LiveDataResult<>();
        result.setData(data);
        result.setExtra(extra);
        result.setTag(extra);
        return result;
    }

    private static <T> LiveDataResult<T> error(int code, String msg, Object extra) {
        LiveDataResult<T> result = new LiveDataResult<>();
        result.setError(code, msg);
        result.setExtra(extra);
        result.setTag(extra);
        return result;
    }
}

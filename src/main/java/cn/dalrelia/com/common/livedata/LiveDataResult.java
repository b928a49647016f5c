package cn.dalrelia.com.common.livedata;

/**
 * One outcome published through LiveData: the data of a success, or the code and message of a
 * failure.
 */
public class LiveDataResult<T> {

    private boolean success;
    private T data;
    private int code;
    private String msg;
    private Object extra;
    private int status;
    private boolean loadEnd;
    private Object tag;

    public LiveDataResult() {
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public T getData() {
        return data;
    }

    /**
     * Marks this result a success holding data.
     */
    public void setData(T data) {
        this.success = true;
        this.data = data;
    }

    /**
     * Marks this result a failure with the code and message.
     */
    public void setError(int code, String msg) {
        this.success = false;
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMsg() {
        return msg;
    }

    public String getMessage() {
        return msg;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * What the publisher passed along with the data or error (e.g. the RefreshType of a load).
     */
    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setLoadEnd(boolean loadEnd) {
        this.loadEnd = loadEnd;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /**
     * What the publisher attached to this result (e.g. whether it is a first page).
     */
    public Object getTag() {
        return tag;
    }
}

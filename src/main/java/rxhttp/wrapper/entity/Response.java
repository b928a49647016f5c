package rxhttp.wrapper.entity;

/**
 * The server's answer envelope {"code":200,"msg":"...","data":...}; code 200 is success.
 */
public class Response<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}

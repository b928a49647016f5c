package rxhttp.wrapper.entity;

/**
 * The server's answer envelope {"code":200,"msg":"...","data":...}; code 200 is success.
 * a() is the code, b() the data, c() the msg.
 */
public class Response<T> {

    private int code;
    private String msg;
    private T data;

    public int a() {
        return code;
    }

    public T b() {
        return data;
    }

    public String c() {
        return msg;
    }
}

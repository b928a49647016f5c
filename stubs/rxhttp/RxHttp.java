// Stand-in for the rxhttp library (not served by any registry): the request builder the app's
// *HttpApi classes call (get/postForm/postJson, add, addHeader, setJsonParams) and the as...()
// methods that send the request over OkHttp 3 on an io thread. asResponse/asResponseList are the
// methods rxhttp-compiler generates from the app's own ResponseParser/ResponseListParser.
package rxhttp;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import rxhttp.wrapper.param.Param;
import rxhttp.wrapper.parse.Parser;
import rxhttp.wrapper.parse.ResponseListParser;
import rxhttp.wrapper.parse.ResponseParser;
import rxhttp.wrapper.parse.SimpleParser;
import rxhttp.wrapper.utils.LogUtil;

public class RxHttp {

    private final Param param;

    protected RxHttp(Param param) {
        this.param = param;
    }

    /**
     * formatArgs, when given, fill the url's String.format placeholders.
     */
    public static RxHttp get(String url, Object... formatArgs) {
        return new RxHttp(Param.get(format(url, formatArgs)));
    }

    public static RxHttp postForm(String url, Object... formatArgs) {
        return new RxHttp(Param.postForm(format(url, formatArgs)));
    }

    public static RxHttp postJson(String url, Object... formatArgs) {
        return new RxHttp(Param.postJson(format(url, formatArgs)));
    }

    public static void setDebug(boolean debug) {
        LogUtil.setDebug(debug);
    }

    private static String format(String url, Object... formatArgs) {
        return formatArgs == null || formatArgs.length == 0 ? url : String.format(url, formatArgs);
    }

    public Param getParam() {
        return param;
    }

    public String getUrl() {
        return param.getUrl();
    }

    public RxHttp setUrl(String url) {
        param.setUrl(url);
        return this;
    }

    public RxHttp add(String key, Object value) {
        param.add(key, value);
        return this;
    }

    /**
     * Adds the parameter only when isAdd is true.
     */
    public RxHttp add(String key, Object value, boolean isAdd) {
        if (isAdd) {
            param.add(key, value);
        }
        return this;
    }

    public RxHttp add(Map<String, ?> map) {
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            param.add(entry.getKey(), entry.getValue());
        }
        return this;
    }

    public RxHttp addHeader(String key, String value) {
        param.addHeader(key, value);
        return this;
    }

    /**
     * The JSON body of a postJson request, given as text; keys added with add() are merged into it.
     */
    public RxHttp setJsonParams(String jsonParams) {
        param.setJsonParams(jsonParams);
        return this;
    }

    /**
     * Sends the request when subscribed, on an io thread, and emits what the parser reads from the
     * answer. Disposing cancels the call.
     */
    public <T> Observable<T> asParser(Parser<T> parser) {
        return Observable.<T>create(emitter -> {
            Call call = RxHttpPlugins.getOkHttpClient().newCall(param.buildRequest());
            emitter.setCancellable(call::cancel);
            try (okhttp3.Response response = call.execute()) {
                T result = parser.onParse(response);
                emitter.onNext(result);
                emitter.onComplete();
            } catch (Throwable e) {
                LogUtil.log(e);
                emitter.tryOnError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    public Observable<String> asString() {
        return asObject(String.class);
    }

    /**
     * The whole body: as text for String, else parsed with Gson.
     */
    public <T> Observable<T> asObject(Class<T> type) {
        return asParser(new SimpleParser<T>(type));
    }

    /**
     * The data of the server's {code, msg, data} envelope, parsed with Gson.
     */
    public <T> Observable<T> asResponse(Class<T> type) {
        return asParser(new ResponseParser<T>(type));
    }

    public <T> Observable<List<T>> asResponseList(Class<T> type) {
        return asParser(new ResponseListParser<T>(type));
    }
}

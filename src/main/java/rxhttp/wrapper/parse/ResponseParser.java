package rxhttp.wrapper.parse;

import java.io.IOException;
import java.lang.reflect.Type;

import com.google.gson.JsonElement;
import com.meltetor.ResponseParser2;

import rxhttp.wrapper.entity.ParameterizedTypeImpl;
import rxhttp.wrapper.entity.Response;
import rxhttp.wrapper.exception.ParseException;
import rxhttp.wrapper.utils.GsonUtil;

/**
 * Reads the server's envelope {"code":200,"msg":"...","data":...} and gives its data, parsed with
 * Gson. For String the data is given as its JSON text (a string value as the string itself), and
 * a missing data as the msg. Any code other than 200, or code 200 without data, fails with a
 * ParseException carrying the code and msg.
 * <p>
 * Use new ResponseParser&lt;Bean&gt;() {} to take the type from the type argument.
 */
public class ResponseParser<T> extends AbstractParser<T> {

    protected ResponseParser() {
        super();
    }

    public ResponseParser(Type type) {
        super(type);
    }

    @Override
    public T onParse(okhttp3.Response response) throws IOException {
        return parseData(this, response, mType);
    }

    @SuppressWarnings("unchecked")
    static <R> R parseData(Parser<?> parser, okhttp3.Response response, Type dataType) throws IOException {
        String result = ResponseParser2.parseResponse(parser, response);
        Response<JsonElement> envelope = GsonUtil.fromJson(result,
                ParameterizedTypeImpl.get(Response.class, JsonElement.class));
        if (envelope == null) {
            throw new ParseException("-1", "数据解析异常", response);
        }
        JsonElement dataElement = envelope.getData();
        Object data = null;
        if (dataElement != null && !dataElement.isJsonNull()) {
            if (dataType == String.class) {
                data = dataElement.isJsonPrimitive() ? dataElement.getAsString() : dataElement.toString();
            } else {
                data = GsonUtil.buildGson().fromJson(dataElement, dataType);
            }
        }
        if (data == null && dataType == String.class) {
            data = envelope.getMsg();
        }
        if (envelope.getCode() != 200 || data == null) {
            throw new ParseException(String.valueOf(envelope.getCode()), envelope.getMsg(), response);
        }
        return (R) data;
    }
}

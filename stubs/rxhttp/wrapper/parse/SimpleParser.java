// Stand-in for the rxhttp library (not served by any registry): the whole answer body, as text
// for String, else parsed with Gson.
package rxhttp.wrapper.parse;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Response;
import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.exception.ExceptionHelper;
import rxhttp.wrapper.utils.GsonUtil;
import rxhttp.wrapper.utils.LogUtil;

public class SimpleParser<T> extends AbstractParser<T> {

    public SimpleParser(Type type) {
        super(type);
    }

    @SuppressWarnings("unchecked")
    @Override
    public T onParse(Response response) throws IOException {
        String result = RxHttpPlugins.onResultDecoder(ExceptionHelper.throwIfFatal(response).string());
        LogUtil.log(response, result);
        if (mType == String.class) {
            return (T) result;
        }
        return GsonUtil.fromJson(result, mType);
    }
}

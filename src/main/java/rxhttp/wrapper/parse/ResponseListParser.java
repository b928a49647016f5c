package rxhttp.wrapper.parse;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import rxhttp.wrapper.entity.ParameterizedTypeImpl;

/**
 * Like ResponseParser, for an envelope whose data is a JSON array; T is the item type.
 * <p>
 * Use new ResponseListParser&lt;Bean&gt;() {} to take the item type from the type argument.
 */
public class ResponseListParser<T> extends AbstractParser<List<T>> {

    protected ResponseListParser() {
        super();
    }

    public ResponseListParser(Type type) {
        super(type);
    }

    @Override
    public List<T> onParse(okhttp3.Response response) throws IOException {
        return ResponseParser.parseData(this, response, ParameterizedTypeImpl.get(List.class, mType));
    }
}

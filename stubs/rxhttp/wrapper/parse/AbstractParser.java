// Stand-in for the rxhttp library (not served by any registry): a Parser that knows the type it
// parses to, given to the constructor or taken from an anonymous subclass
// (new ResponseParser<Bean>() {}).
package rxhttp.wrapper.parse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class AbstractParser<T> implements Parser<T> {

    protected Type mType;

    protected AbstractParser() {
        Type superclass = getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            throw new RuntimeException("Missing type parameter.");
        }
        mType = ((ParameterizedType) superclass).getActualTypeArguments()[0];
    }

    protected AbstractParser(Type type) {
        mType = type;
    }
}

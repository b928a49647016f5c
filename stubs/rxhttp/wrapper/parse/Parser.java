// Stand-in for the rxhttp library (not served by any registry): reads the result of a request
// from its OkHttp 3 answer.
package rxhttp.wrapper.parse;

import java.io.IOException;

import okhttp3.Response;

public interface Parser<T> {

    T onParse(Response response) throws IOException;
}

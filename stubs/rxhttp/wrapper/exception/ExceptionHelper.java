// Stand-in for the rxhttp library (not served by any registry): checks an answer before its
// body is read.
package rxhttp.wrapper.exception;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ExceptionHelper {

    private ExceptionHelper() {
    }

    /**
     * The body of a 2xx answer; any other status throws HttpStatusCodeException.
     */
    public static ResponseBody throwIfFatal(Response response) throws IOException {
        ResponseBody body = response.body();
        if (body == null) {
            throw new HttpStatusCodeException(response, null);
        }
        if (!response.isSuccessful()) {
            throw new HttpStatusCodeException(response, body.string());
        }
        return body;
    }
}

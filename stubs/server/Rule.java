// Part of the stand-in for the app's backend (see ReplacementServer): a request path that the backend
// answers by a rule of its own (checking a password, moving a balance) instead of storing and returning data.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;

public interface Rule {

    /** The answer, or null to let the path be served from the data folder as usual. */
    Reply answer(Request request, Store store) throws IOException;

    /** The request: method, path, headers (names in lower case), query parameters and body (a JSON object for a form body). */
    final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> headers;
        public final Map<String, String> query;
        public final JsonElement body;

        Request(String method, String path, Map<String, String> headers, Map<String, String> query, JsonElement body) {
            this.method = method;
            this.path = path;
            this.headers = headers;
            this.query = query;
            this.body = body;
        }

        /** A header, or null. */
        public String header(String name) {
            return headers.get(name.toLowerCase());
        }

        /** A field of the body, or else of the query; null when neither has it. */
        public String field(String name) {
            if (body instanceof JsonObject && ((JsonObject) body).has(name) && !((JsonObject) body).get(name).isJsonNull()) {
                JsonElement value = ((JsonObject) body).get(name);
                return value.isJsonPrimitive() ? value.getAsString() : value.toString();
            }
            return query.get(name);
        }
    }

    /** The answer: the envelope's code, msg and data (HTTP 200 whatever the code, as the backend answers). */
    final class Reply {
        public final int code;
        public final String msg;
        public final JsonElement data;

        private Reply(int code, String msg, JsonElement data) {
            this.code = code;
            this.msg = msg;
            this.data = data == null ? JsonNull.INSTANCE : data;
        }

        public static Reply ok(JsonElement data) {
            return new Reply(200, "\u6210\u529f", data); // "成功"
        }

        public static Reply refuse(int code, String msg) {
            return new Reply(code, msg, JsonNull.INSTANCE);
        }
    }

    /** The data folder: a path's data, as GET answers it and POST stores it. */
    interface Store {
        /** The data of the path, or null when it holds none. */
        JsonElement read(String path) throws IOException;

        void write(String path, JsonElement data) throws IOException;
    }
}

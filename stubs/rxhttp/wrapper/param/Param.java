// Stand-in for the rxhttp library (not served by any registry): one request's method, url,
// headers, query/form/JSON parameters and files, and the OkHttp 3 Request built from them.
package rxhttp.wrapper.param;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import rxhttp.wrapper.entity.UpFile;
import rxhttp.wrapper.param.builder.FileBuilder;
import rxhttp.wrapper.param.builder.HeadersBuilder;
import rxhttp.wrapper.utils.GsonUtil;

public class Param implements HeadersBuilder, FileBuilder {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");

    private enum BodyType { NONE, FORM, JSON }

    private final String method;
    private final BodyType bodyType;
    private String url;
    private final Headers.Builder headers = new Headers.Builder();
    /** query (GET) or form (POST form) parameters, in the order added; a key may repeat */
    private final List<String[]> keyValues = new ArrayList<>();
    /** JSON body parameters (POST json) */
    private final Map<String, Object> jsonParams = new LinkedHashMap<>();
    private String jsonText;
    private final List<UpFile> files = new ArrayList<>();

    private Param(String url, String method, BodyType bodyType) {
        this.url = url;
        this.method = method;
        this.bodyType = bodyType;
    }

    public static Param get(String url) {
        return new Param(url, "GET", BodyType.NONE);
    }

    public static Param postForm(String url) {
        return new Param(url, "POST", BodyType.FORM);
    }

    public static Param postJson(String url) {
        return new Param(url, "POST", BodyType.JSON);
    }

    public String getUrl() {
        return url;
    }

    public Param setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getMethod() {
        return method;
    }

    /**
     * A null value is sent as an empty string (query and form) or JSON null.
     */
    public Param add(String key, Object value) {
        if (bodyType == BodyType.JSON) {
            jsonParams.put(key, value);
        } else {
            keyValues.add(new String[]{key, value == null ? "" : String.valueOf(value)});
        }
        return this;
    }

    public Param setJsonParams(String jsonParams) {
        this.jsonText = jsonParams;
        return this;
    }

    @Override
    public Param addHeader(String key, String value) {
        headers.add(key, value);
        return this;
    }

    @Override
    public Param setRangeHeader(long startIndex, long endIndex) {
        String range = "bytes=" + startIndex + "-";
        if (endIndex >= 0) {
            range = range + endIndex;
        }
        headers.set("RANGE", range);
        return this;
    }

    @Override
    public Param addFile(UpFile file) {
        files.add(file);
        return this;
    }

    @Override
    public Param addFile(String key, String filePath) {
        return addFile(new UpFile(key, filePath));
    }

    @Override
    public Param addFile(String key, String value, String filePath) {
        UpFile file = new UpFile(key, filePath);
        file.setValue(value);
        return addFile(file);
    }

    public Request buildRequest() {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            throw new IllegalArgumentException("Invalid url: " + url);
        }
        Request.Builder builder = new Request.Builder().headers(headers.build());
        switch (bodyType) {
            case NONE: {
                HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
                for (String[] kv : keyValues) {
                    urlBuilder.addQueryParameter(kv[0], kv[1]);
                }
                return builder.url(urlBuilder.build()).method(method, null).build();
            }
            case FORM:
                return builder.url(httpUrl).method(method, buildFormBody()).build();
            default:
                return builder.url(httpUrl).method(method, RequestBody.create(JSON, buildJson())).build();
        }
    }

    private RequestBody buildFormBody() {
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (String[] kv : keyValues) {
                form.add(kv[0], kv[1]);
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (String[] kv : keyValues) {
            multipart.addFormDataPart(kv[0], kv[1]);
        }
        for (UpFile upFile : files) {
            File file = new File(upFile.getPath());
            String name = upFile.getValue() != null ? upFile.getValue() : file.getName();
            multipart.addFormDataPart(upFile.getKey(), name, RequestBody.create(OCTET_STREAM, file));
        }
        return multipart.build();
    }

    /**
     * The text given to setJsonParams with the added keys merged in; org.json values (JSONArray,
     * JSONObject) go in as the JSON they hold.
     */
    private String buildJson() {
        if (jsonParams.isEmpty() && jsonText != null) {
            return jsonText;
        }
        JsonObject body = new JsonObject();
        if (jsonText != null) {
            JsonElement given = JsonParser.parseString(jsonText);
            if (given.isJsonObject()) {
                body = given.getAsJsonObject();
            }
        }
        for (Map.Entry<String, Object> entry : jsonParams.entrySet()) {
            body.add(entry.getKey(), toJsonElement(entry.getValue()));
        }
        return body.toString();
    }

    private static JsonElement toJsonElement(Object value) {
        if (value instanceof org.json.JSONArray || value instanceof org.json.JSONObject) {
            return JsonParser.parseString(value.toString());
        }
        return GsonUtil.buildGson().toJsonTree(value);
    }
}

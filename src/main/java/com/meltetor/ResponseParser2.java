/*
 * Turns an HTTP response into its body text: the body is read, decoded unless the request's
 * data-decrypt header is exactly false, logged, and shown to an optional raw handler. When the
 * text contains one of three codes, its code and message also reach an optional result listener,
 * and the text is returned even if those steps fail.
 */
package com.meltetor;

import android.text.TextUtils;

import io.reactivex.annotations.NonNull;

import java.io.IOException;

import okhttp3.Response;

import org.json.JSONObject;

import rxhttp.DefaultConfig;
import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.exception.ExceptionHelper;
import rxhttp.wrapper.parse.Parser;
import rxhttp.wrapper.utils.LogUtil;

/**
 * Reads the body of a {@link Parser}'s response, decoding it unless the request disables decryption.
 */
public final class ResponseParser2<T> {


    @NonNull
    public static String parseResponse(Parser parser, @NonNull Response response) throws IOException {
        // An OkHttp body can be read only once, so every later step works on this string.
        String rawResult = ExceptionHelper.throwIfFatal(response).string();
        String header = response.request().header("data-decrypt");
        // A missing header gives null, which is not equal to false, so such responses are decoded;
        // the match is case-sensitive.
        rawResult = "false".equals(header) ? rawResult : RxHttpPlugins.onResultDecoder(rawResult);
        LogUtil.log(response, rawResult);
        try {
            if (DefaultConfig.n() != null) {
                DefaultConfig.n().onHandler(rawResult);
            }
            // Responses carrying one of these codes are reported to the result listener
            boolean isJson = rawResult.contains("9527") || rawResult.contains("9528") || rawResult.contains("9529");
            // The codes are matched as substrings anywhere in the text; a body
            // {"code":9527,"msg":"x"} yields onResult(9527, "x"), and missing keys give 0 and an
            // empty message.
            if (!TextUtils.isEmpty(rawResult) && isJson) {
                JSONObject json = new JSONObject(rawResult);
                int code = json.optInt("code");
                String msg = json.optString("msg");
                if (DefaultConfig.g() != null) {
                    DefaultConfig.g().onResult(code, msg);
                }
            }
        } catch (Exception e) {
            // A failure here, such as non-JSON text that contains a code, is only printed.
            e.printStackTrace();
        }
        return rawResult;
    }
}

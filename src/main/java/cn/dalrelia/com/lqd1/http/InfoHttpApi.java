/*
 * Static helpers that unpack an ErrorInfo into its code and message and pass them to a callback's
 * failure method: onFailed for ApiCallback and ScopeCallback, onUIFailed for OnUICallback. The two
 * methods that take only an ErrorInfo write the code and message to the Android warning log
 * instead. None of them checks for null, so a null callback or info throws a NullPointerException.
 */
package cn.dalrelia.com.lqd1.http;

import android.util.Log;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.common.callback.OnUICallback;
import cn.dalrelia.com.common.callback.ScopeCallback;

/**
 * Error forwards of the com.meltetor handlers, the only code that names this class: each hands a
 * request's error to the failure method of the callback; one without a callback logs the error.
 */
public class InfoHttpApi {

    /**
     * Log tag of the warnings written by S and onInfoError(ErrorInfo).
     */
    private static final String TAG = "InfoHttpApi";

    /**
     * The forwards below differ only in callback type and name; each passes the code and message
     * on unchanged and adds no handling of its own.
     */
    public static void onInfoRequestError(ApiCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void notifyScopeError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void reportScopeError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void s(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onInfoError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    /**
     * Writes, for example, code 500 and message "busy" as the line "500 busy" at warning level.
     */
    public static void S(ErrorInfo info) { Log.w(TAG, info.getErrorCode() + " " + info.getErrorMsg()); }
    public static void handleError(ApiCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void handleInfoError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onInfoError(ErrorInfo info) { Log.w(TAG, info.getErrorCode() + " " + info.getErrorMsg()); }
    public static void onRequestError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onInfoScopeError2(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void handleScopeError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void relayScopeError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void consumeScopeError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    /**
     * The only forward here to an OnUICallback, so the failure lands in onUIFailed.
     */
    public static void handleRequestError(OnUICallback<?> callback, ErrorInfo info) { callback.onUIFailed(info.getErrorCode(), info.getErrorMsg()); }
}

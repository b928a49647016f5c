/*
 * Static helpers that pass a request's ErrorInfo on to a callback: each reads the error code and
 * message and hands both to the callback's onFailed. The overloads differ only in the callback
 * type, ApiCallback or ScopeCallback, and in name; none keeps state, so they may be called from
 * anywhere in any order.
 */
package cn.dalrelia.com.micro_video.api;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.common.callback.ScopeCallback;

/**
 * Error forwards of the com.meltetor handlers, the only code that names this class: each hands a
 * request's error to the failure method of the callback; one without a callback logs the error.
 */
public class MicroVideoApi {

    /**
     * A null callback or info throws NullPointerException here, as in every method below; nothing
     * is caught.
     */
    public static void onMicroVideoError(ApiCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    /**
     * ScopeCallback form; the same two values reach onFailed unchanged.
     */
    public static void handleRequestError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onRequestError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onMicroVideoError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    /**
     * Same as the ApiCallback form of onMicroVideoError above.
     */
    public static void handleError(ApiCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void handleMicroVideoError(ApiCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onMicroVideoReadError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void notifyScopeError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onMicroVideoScopeError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void handleMicroVideoSecondError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
}

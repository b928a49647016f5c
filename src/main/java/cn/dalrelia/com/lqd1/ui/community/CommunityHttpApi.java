/*
 * Static helpers that turn an ErrorInfo into a failure report, with no state of their own. Twelve
 * of them pass its error code and message to the onFailed method of an ApiCallback,
 * LifecycleCallback or ScopeCallback. The one overload that takes no callback writes them to the
 * Android log as a warning instead.
 */
package cn.dalrelia.com.lqd1.ui.community;

import android.util.Log;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.common.callback.ScopeCallback;

/**
 * Error forwards of the com.meltetor handlers, the only code that names this class: each hands a
 * request's error to the failure method of the callback; one without a callback logs the error.
 */
public class CommunityHttpApi {

    /**
     * Log tag used only by the one-argument onRequestError.
     */
    private static final String TAG = "CommunityHttpApi";

    /**
     * Every callback-taking helper dereferences both arguments, so a null callback or ErrorInfo
     * throws a NullPointerException instead of reporting the failure.
     */
    public static void A(ApiCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onCommunityApiError(ApiCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void J(LifecycleCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    /**
     * onCommunityError is overloaded by callback type, so Java picks the LifecycleCallback form or
     * the ScopeCallback form from the declared type of the argument.
     */
    public static void onCommunityError(LifecycleCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    /**
     * The two onRequestError overloads differ in arity: called with a callback it forwards, called
     * with only the ErrorInfo it logs.
     */
    public static void onRequestError(LifecycleCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onCommunityRequestError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    /**
     * The warning is the code and message joined by one space, e.g. code 500 with message
     * "timeout" logs "500 timeout".
     */
    public static void onRequestError(ErrorInfo info) { Log.w(TAG, info.getErrorCode() + " " + info.getErrorMsg()); }
    public static void E(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void handleError(LifecycleCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void handleCommunityError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void notifyScopeError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onCommunityError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void notifyLifecycleError(LifecycleCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
}

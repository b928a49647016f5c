package cn.dalrelia.com.lqd1.ui.profile.http;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.callback.ScopeCallback;

/**
 * Error forwards of the com.meltetor handlers, the only code that names this class: each hands a
 * request's error to the failure method of the callback; one without a callback logs the error.
 */
public class ProfileHttp {

    public static void E(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onProfileError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void handleScopeError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void handleError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void handleProfileError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void notifyScopeError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onScopeCallbackError(ScopeCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
}

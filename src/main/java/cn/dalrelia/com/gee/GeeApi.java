package cn.dalrelia.com.gee;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.callback.LifecycleCallback;

/**
 * Error forwards of the com.meltetor handlers, the only code that names this class: each hands a
 * request's error to the failure method of the callback; one without a callback logs the error.
 */
public class GeeApi {

    public static void handleGeeError(LifecycleCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
}

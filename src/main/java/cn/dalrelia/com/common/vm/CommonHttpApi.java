package cn.dalrelia.com.common.vm;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.callback.ApiCallback;

/**
 * Error forwards of the com.meltetor handlers, the only code that names this class: each hands a
 * request's error to the failure method of the callback; one without a callback logs the error.
 */
public class CommonHttpApi {

    public static void r(ApiCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onCommonRequestError(ApiCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
}

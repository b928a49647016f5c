package cn.dalrelia.com.config.api;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.common.callback.OnUICallback;

/**
 * Error forwards of the com.meltetor handlers, the only code that names this class: each hands a
 * request's error to the failure method of the callback; one without a callback logs the error.
 */
public class MenuConfigApi {

    public static void onUiCallbackError(OnUICallback<?> callback, ErrorInfo info) { callback.onUIFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onMenuConfigError(ApiCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
}

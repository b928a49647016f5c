package cn.dalrelia.com.lqd1.provider;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.callback.OnUICallback;

/**
 * Error forwards of the com.meltetor handlers, the only code that names this class: each hands a
 * request's error to the failure method of the callback; one without a callback logs the error.
 */
public class ShareUrlProvider {

    public static void handleUiCallbackError(OnUICallback<?> callback, ErrorInfo info) { callback.onUIFailed(info.getErrorCode(), info.getErrorMsg()); }
}

package cn.dalrelia.com.common.vm;

import android.util.Log;

import cn.dalrelia.com.common.api.ErrorInfo;

/**
 * Error forwards of the com.meltetor handlers, the only code that names this view model: it holds
 * no request state here, so each error is logged.
 */
public class CommonVM {

    private static final String TAG = "CommonVM";

    public static void handleRequestError(ErrorInfo info) { Log.w(TAG, info.getErrorCode() + " " + info.getErrorMsg()); }
    public static void onCommonError(CommonVM vm, ErrorInfo info) { Log.w(TAG, info.getErrorCode() + " " + info.getErrorMsg()); }
    public static void l(CommonVM vm, ErrorInfo info) { Log.w(TAG, info.getErrorCode() + " " + info.getErrorMsg()); }
    public static void onRequestError(ErrorInfo info) { Log.w(TAG, info.getErrorCode() + " " + info.getErrorMsg()); }
    public static void p(CommonVM vm, ErrorInfo info) { Log.w(TAG, info.getErrorCode() + " " + info.getErrorMsg()); }
    public static void handleCommonError(CommonVM vm, ErrorInfo info) { Log.w(TAG, info.getErrorCode() + " " + info.getErrorMsg()); }
}

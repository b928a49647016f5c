package cn.dalrelia.com.lqd.ui.detail.vm;

import android.util.Log;

import cn.dalrelia.com.common.api.ErrorInfo;

/**
 * Error forwards of the com.meltetor handlers, the only code that names this view model: it holds
 * no request state here, so each error is logged.
 */
public class MatchLiveChatVM {

    private static final String TAG = "MatchLiveChatVM";

    public static void onRequestError(ErrorInfo info) { Log.w(TAG, info.getErrorCode() + " " + info.getErrorMsg()); }
}

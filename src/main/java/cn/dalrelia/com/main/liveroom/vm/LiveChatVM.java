package cn.dalrelia.com.main.liveroom.vm;

import android.util.Log;

import cn.dalrelia.com.common.api.ErrorInfo;

/**
 * Error forwards of the com.meltetor handlers, the only code that names this view model: it holds
 * no request state here, so each error is logged.
 */
public class LiveChatVM {

    private static final String TAG = "LiveChatVM";

    public static void onChatError(ErrorInfo info) { Log.w(TAG, info.getErrorCode() + " " + info.getErrorMsg()); }
}

package cn.dalrelia.com.lqd.ui.i.vm;

import android.util.Log;

import cn.dalrelia.com.common.api.ErrorInfo;

/**
 * Error forwards of the com.meltetor handlers, the only code that names this view model: it holds
 * no request state here, so each error is logged.
 */
public class BaseScoreVM {

    private static final String TAG = "BaseScoreVM";

    public static void onScoreError(BaseScoreVM vm, RefreshType refreshType, ErrorInfo info) { Log.w(TAG, info.getErrorCode() + " " + info.getErrorMsg()); }
}

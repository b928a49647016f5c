package cn.dalrelia.com.lqd.component.provider;

import android.content.Context;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;

import cn.dalrelia.com.baselib.provider.IMatchProvider;
import cn.dalrelia.com.common.api.ErrorInfo;

/**
 * The scores module's service, routed as provider "/MATCH/match_service". Requests made for it
 * that fail have no screen to report to: their errors (com.meltetor MatchProviderErrorHandler,
 * ProviderErrorHandler, MatchProviderErrorHandler2) are logged here.
 */
@Route(path = "/MATCH/match_service")
public class MatchProviderImpl implements IMatchProvider {

    private static final String TAG = "MatchProviderImpl";

    @Override
    public void init(Context context) {
    }

    public static void onProviderError(ErrorInfo errorInfo) {
        handleError(errorInfo);
    }

    public static void handleError(ErrorInfo errorInfo) {
        Log.w(TAG, errorInfo.getErrorCode() + " " + errorInfo.getErrorMsg());
    }
}

package cn.dalrelia.com.lqd.component.provider;

import android.content.Context;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;

import cn.dalrelia.com.baselib.provider.ISettingProvider;
import cn.dalrelia.com.common.api.ErrorInfo;

/**
 * The scores module's settings service, routed as provider "/MATCH/setting". A failed request of
 * it has no screen to report to: its error (com.meltetor SettingErrorHandler) is logged in v.
 */
@Route(path = "/MATCH/setting")
public class SettingProviderImpl implements ISettingProvider {

    private static final String TAG = "SettingProviderImpl";

    @Override
    public void init(Context context) {
    }

    public static void v(ErrorInfo errorInfo) {
        Log.w(TAG, errorInfo.getErrorCode() + " " + errorInfo.getErrorMsg());
    }
}

package cn.dalrelia.com.lqd2.model.vm;

import android.util.Log;

import cn.dalrelia.com.common.api.ErrorInfo;

/**
 * Error forwards of the com.meltetor handlers, the only code that names this view model: it holds
 * no request state here, so each error is logged.
 */
public class MySubscribeVM {

    private static final String TAG = "MySubscribeVM";

    public static void onSubscribeError(MySubscribeVM vm, ErrorInfo info) { Log.w(TAG, info.getErrorCode() + " " + info.getErrorMsg()); }
}

package cn.dalrelia.com.common.update;

import android.util.Log;

import com.rxjava.rxlife.RxLife;

import cn.dalrelia.com.common.api.BaseHttpApi;
import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import rxhttp.RxHttp;

/**
 * Requests of the deprecated-version prompt (HistoryHotStarActivity).
 */
public class UpdateApi extends BaseHttpApi {

    /**
     * GET: the web page to download the current app from; data = "https://..". (The code names no
     * path; this one follows /qiutx-support/app/version/check.)
     */
    public static final String URL_H5_URL = "/qiutx-support/app/version/h5Url";

    public void requestH5Url(LifecycleCallback<String> callback) {
        getApi(RxHttp.get(getBaseUrl() + URL_H5_URL))
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) error -> onUpdateError(callback, error));
    }

    public static void onUpdateError(LifecycleCallback<?> callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /*
     * Error forwards of the com.meltetor handlers: to the callback's failure method, or logged when
     * there is none.
     */
    public static void handleUpdateError(UpdateApi api, String key, String value, LifecycleCallback<?> callback, ErrorInfo info) { onUpdateError(callback, info); }
    public static void onUpdateError(ErrorInfo info) { Log.w("UpdateApi", info.getErrorCode() + " " + info.getErrorMsg()); }
}

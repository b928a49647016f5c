package cn.dalrelia.com.common.im;

import com.meltetor.ImUiErrorHandler2;

import cn.dalrelia.com.common.api.BaseHttpApi;
import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.callback.OnUICallback;
import cn.dalrelia.com.common.callback.ScopeCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import rxhttp.RxHttp;

/**
 * The IM requests of the backend. The static methods hand a failure to a callback (the error
 * handlers in com.meltetor call them).
 */
public class ImHttpApi extends BaseHttpApi {

    /** The IM token (no path in the code; named after the support service's app paths). */
    public static final String IM_TOKEN = "/qiutx-support/app/im/token";

    /**
     * The token the IM logs in with for uid: the signed-in user's id with isLogin 1, else the
     * device's id with 0; delivered on the main thread.
     */
    public Disposable getImToken(String uid, int isLogin, OnUICallback<String> callback) {
        return getApi(RxHttp.get(IM_TOKEN))
                .add("uid", uid)
                .add("isLogin", isLogin)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onUISuccess, new ImUiErrorHandler2(callback));
    }

    public static void handleRequestError(ScopeCallback<?> callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void handleScopeError(ScopeCallback<?> callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void handleUiError(OnUICallback<?> callback, ErrorInfo error) {
        callback.onUIFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void notifyUiError(OnUICallback<?> callback, ErrorInfo error) {
        callback.onUIFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void onImRequestError(OnUICallback<?> callback, ErrorInfo error) {
        callback.onUIFailed(error.getErrorCode(), error.getErrorMsg());
    }
}

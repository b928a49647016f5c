package cn.dalrelia.com.lqd1.http;

import cn.dalrelia.com.base.user.bean.AttentionResult;
import cn.dalrelia.com.common.api.BaseHttpApi;
import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.common.callback.ScopeCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import rxhttp.RxHttp;

/**
 * Requests of the information / material pages: following an author, and (through getApi) the
 * ranking lists the view models build themselves.
 */
public class InforMationHttpApi extends BaseHttpApi {

    /**
     * POST {"attentionId":"..","isAttention":true|false}; answer {"isAttention":..}, the state
     * afterwards.
     */
    private static final String URL_ATTENTION = "/qiutx-news/app/user/attention";

    /**
     * Follows the user attentId.
     */
    public Disposable addAttention(int attentId, ApiCallback<AttentionResult> callback) {
        return attention(attentId, true, callback);
    }

    /**
     * Stops following the user attentId.
     */
    public Disposable cancelAttention(int attentId, ApiCallback<AttentionResult> callback) {
        return attention(attentId, false, callback);
    }

    private Disposable attention(int attentId, boolean isAttention, ApiCallback<AttentionResult> callback) {
        return getApi(RxHttp.postJson(getBaseUrl() + URL_ATTENTION))
                .add("attentionId", String.valueOf(attentId))
                .add("isAttention", isAttention)
                .asResponse(AttentionResult.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess,
                        (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public static void H(LifecycleCallback<?> callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void handleError(ScopeCallback<?> callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void handleInformationError(ApiCallback<?> callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void handleInformationError(ScopeCallback<?> callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void handleRequestError(ApiCallback<?> callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void handleScopeError(ScopeCallback<?> callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void notifyLifecycleError(LifecycleCallback<?> callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void onInforMationError(ScopeCallback<?> callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void onInformationApiError(ApiCallback<?> callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void onInformationError(ApiCallback<?> callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void onInformationError(ScopeCallback<?> callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void onInformationError(LifecycleCallback<?> callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void onInformationRequestError(ApiCallback<?> callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void onLifecycleError(ApiCallback<?> callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void onRequestError(ScopeCallback<?> callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void onScopeError(ApiCallback<?> callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }
}

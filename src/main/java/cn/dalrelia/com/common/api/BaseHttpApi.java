package cn.dalrelia.com.common.api;

import java.util.HashMap;
import java.util.Map;

import com.rxjava.rxlife.RxLife;

import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.common.callback.ScopeCallback;
import cn.dalrelia.com.common.manager.LoginManager;
import io.reactivex.disposables.Disposable;
import rxhttp.RxHttp;

/**
 * Base of the app's *HttpApi classes: the domain requests go to (DomainCacheManager), the common
 * headers every request carries (getHeadMap), the user and device ids, and the static forwards
 * that hand a request's ErrorInfo to a callback's onFailed(code, msg).
 */
public class BaseHttpApi {

    /**
     * Adds the common headers to the request, and puts the domain in front of a url given as a
     * bare path ("/qiutx-score/..."). Returns the same RxHttp.
     */
    public RxHttp getApi(RxHttp http) {
        String url = http.getUrl();
        if (url != null && !url.startsWith("http")) {
            http.setUrl(getBaseUrl() + url);
        }
        for (Map.Entry<String, String> header : getHeadMap().entrySet()) {
            http.addHeader(header.getKey(), header.getValue());
        }
        return http;
    }

    public static String getBaseUrl() {
        return DomainCacheManager.getInstance().getDomain();
    }

    /**
     * The domain of the live-streaming requests; the app serves them from the same domain.
     */
    public static String getLiveBaseUrl() {
        return DomainCacheManager.getInstance().getDomain();
    }

    /**
     * The domain the app's H5 pages are loaded from; the same domain.
     */
    public static String getH5url() {
        return DomainCacheManager.getInstance().getDomain();
    }

    public static String getDeviceId() {
        return AppUtils.getDeviceId();
    }

    /**
     * The signed-in user's uid, "" when nobody is signed in.
     */
    public String getUid() {
        return LoginManager.isLogin() ? String.valueOf(LoginManager.getUid()) : "";
    }

    public String getUidStr() {
        return getUid();
    }

    public String loadUserId() {
        return getUid();
    }

    /**
     * Headers of every request: deviceId and channel, and for a signed-in user uid and token.
     */
    public static Map<String, String> getHeadMap() {
        Map<String, String> headers = new HashMap<>();
        headers.put("deviceId", AppUtils.getDeviceId());
        headers.put("channel", getAppChannelValue());
        UserInfo userInfo = LoginManager.getUserInfo();
        if (userInfo != null) {
            headers.put("uid", String.valueOf(LoginManager.getUid()));
            if (userInfo.getToken() != null) {
                headers.put("token", userInfo.getToken());
            }
        }
        return headers;
    }

    public static String getAppChannelValue() {
        return AppUtils.getChannel();
    }

    /**
     * GET url with params; the envelope's data, parsed as type, goes to callback.onSuccess on the
     * main thread while the callback's owner lives.
     */
    public <T> Disposable getRequest(String url, Map<String, Object> params, Class<T> type, LifecycleCallback<T> callback) {
        return getApi(RxHttp.get(url))
                .add(params)
                .asResponse(type)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public static void handleBaseError(ApiCallback<?> callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void handleRequestError(ApiCallback<?> callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void f(ApiCallback<?> callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void handleError(ScopeCallback<?> callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void onBaseHttpError(ScopeCallback<?> callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void handleLifecycleError(LifecycleCallback<?> callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void onLifecycleRequestError(LifecycleCallback<?> callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void onRequestError(LifecycleCallback<?> callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }
}

/*
 * Fetches a user's PersonalInfo with one GET and offers static forwards that hand an ErrorInfo's
 * code and message to a callback. getPersonalInfo unwraps the envelope's data into a PersonalInfo
 * and delivers it on the main thread only while the callback's owner is alive. The forwards for
 * ApiCallback and ScopeCallback call onFailed, and those for OnUICallback call onUIFailed; none
 * adds handling of its own.
 */
package cn.dalrelia.com.lqd1.http;

import com.rxjava.rxlife.RxLife;

import cn.dalrelia.com.common.api.BaseHttpApi;
import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.common.callback.OnUICallback;
import cn.dalrelia.com.common.callback.ScopeCallback;
import cn.dalrelia.com.lqd1.data.PersonalInfo;
import cn.dalrelia.com.user.service.UserHttpApi;
import io.reactivex.disposables.Disposable;
import rxhttp.RxHttp;

/**
 * Requests about a user's personal page. The static methods hand a failure to a callback (the
 * error handlers in com.meltetor call them); handleRequestError is BaseHttpApi's.
 */
public class PersonalHttpApi extends BaseHttpApi {

    /**
     * The public profile counts of the user userId (GET UserHttpApi.PERSONAL_INFO, query userId),
     * delivered while the callback's owner lives.
     */
    public Disposable getPersonalInfo(String userId, LifecycleCallback<PersonalInfo> callback) {
        // The path is UserHttpApi's PERSONAL_INFO joined to the base URL. A server or network
        // failure arrives through OnError, and its code and message go to onFailed. The returned
        // Disposable can end the call early, though RxLife already ends it with the owner.
        return getApi(RxHttp.get(getBaseUrl() + UserHttpApi.PERSONAL_INFO))
                .add("userId", userId)
                .asResponse(PersonalInfo.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess,
                        (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Every ApiCallback forward from here to reportApiError does the same thing: the code and
     * message go to onFailed unchanged.
     */
    public static void E(ApiCallback<?> callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void N(ApiCallback<?> callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void handleApiError(ApiCallback<?> callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void handlePersonalError(ApiCallback<?> callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void notifyApiError(ApiCallback<?> callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void notifyCallbackError(ApiCallback<?> callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void onApiCallbackError(ApiCallback<?> callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void onPersonalApiError(ApiCallback<?> callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void onPersonalError(ApiCallback<?> callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Identical to onPersonalError in type and body.
     */
    public static void onPersonalErrorSecond(ApiCallback<?> callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void onPersonalRequestError(ApiCallback<?> callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void reportApiError(ApiCallback<?> callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * The only forward here for a ScopeCallback.
     */
    public static void onPersonalScopeError(ScopeCallback<?> callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * The OnUICallback forwards below all call onUIFailed with the code and message unchanged;
     * they differ only in name.
     */
    public static void dispatchUiError(OnUICallback<?> callback, ErrorInfo error) {
        callback.onUIFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void handleUiError(OnUICallback<?> callback, ErrorInfo error) {
        callback.onUIFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void handleUiRequestError(OnUICallback<?> callback, ErrorInfo error) {
        callback.onUIFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void notifyUiError(OnUICallback<?> callback, ErrorInfo error) {
        callback.onUIFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void onPersonalUiError3(OnUICallback<?> callback, ErrorInfo error) {
        callback.onUIFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void onUiCallbackError(OnUICallback<?> callback, ErrorInfo error) {
        callback.onUIFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Same as the other UI forwards; a null callback or error throws a NullPointerException.
     */
    public static void t(OnUICallback<?> callback, ErrorInfo error) {
        callback.onUIFailed(error.getErrorCode(), error.getErrorMsg());
    }
}

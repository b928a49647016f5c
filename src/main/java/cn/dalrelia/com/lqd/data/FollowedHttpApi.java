/*
 * Each request is built with RxHttp on getBaseUrl, passed through getApi, and bound with
 * RxLife.asOnMain to the callback's owner, so results arrive on the main thread and the request is
 * disposed with that owner. Success goes to callback.onSuccess. A failure is cast to OnError and
 * handed to callback.onFailed with its code and message. The returned Disposable lets a caller
 * cancel a request early. The static forwards route errors raised elsewhere to a callback's
 * onFailed the same way, and handleError only logs them.
 */
package cn.dalrelia.com.lqd.data;

import android.util.Log;

import cn.dalrelia.com.baselib.data.match.FollowedResultBean;
import cn.dalrelia.com.baselib.data.match.MatchScheduleListItemBean;
import cn.dalrelia.com.common.api.BaseHttpApi;
import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.common.callback.ScopeCallback;

import com.rxjava.rxlife.RxLife;

import io.reactivex.disposables.Disposable;
import rxhttp.RxHttp;

import java.util.List;

/**
 * Requests about the matches the signed-in user follows.
 */
public class FollowedHttpApi extends BaseHttpApi {

    /** The followed matches of a sport: data is a list of matches. */
    public static final String MATCH_FOLLOW_LIST = "/qiutx-score/v1/match/follow/list";
    /** Follow a match: data is {"matchId":..,"sportType":..}. */
    public static final String MATCH_FOLLOW_ADD = "/qiutx-score/v1/match/follow/add";
    /** Stop following a match. */
    public static final String MATCH_FOLLOW_CANCEL = "/qiutx-score/v1/match/follow/cancel";

    /**
     * The followed matches of sportType in sortType order; leagueId -1 means every league, a null
     * or empty date every day.
     */
    public Disposable getMatchAttention(int sportType, int sortType, int leagueId, String date,
                                        ScopeCallback<List<MatchScheduleListItemBean>> callback) {
        // This is a GET, so every parameter added here and below travels in the query string.
        RxHttp http = getApi(RxHttp.get(getBaseUrl() + MATCH_FOLLOW_LIST))
                .add("sportType", sportType)
                .add("sortType", sortType);
        // -1 leaves leagueId out, so the server applies no league filter.
        if (leagueId != -1) {
            http.add("leagueId", leagueId);
        }
        // A null or empty date is left out too: getMatchAttention(1, 0, -1, "") sends only
        // sportType=1 and sortType=0.
        if (date != null && !date.isEmpty()) {
            http.add("date", date);
        }
        // asResponseList parses the response's data as a list of MatchScheduleListItemBean before
        // it reaches onSuccess.
        return http.asResponseList(MatchScheduleListItemBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess,
                        (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * postJson puts matchId, sportType and leagueId in a JSON body rather than the query string.
     * Here leagueId is a String, unlike the int leagueId of the list request.
     */
    public Disposable addFollowed(int matchId, int sportType, String leagueId, ScopeCallback<FollowedResultBean> callback) {
        return getApi(RxHttp.postJson(getBaseUrl() + MATCH_FOLLOW_ADD))
                .add("matchId", matchId)
                .add("sportType", sportType)
                .add("leagueId", leagueId)
                .asResponse(FollowedResultBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess,
                        (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Cancelling sends only matchId and sportType, and the reply's data is read as a plain String.
     */
    public Disposable cancelFollowed(int matchId, int sportType, ScopeCallback<String> callback) {
        return getApi(RxHttp.postJson(getBaseUrl() + MATCH_FOLLOW_CANCEL))
                .add("matchId", matchId)
                .add("sportType", sportType)
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess,
                        (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /*
     * Error forwards for the com.meltetor handlers: each hands the error to the callback's failure
     * method.
     */
    public static void onFollowedError(LifecycleCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    /**
     * Each forward reads info directly, so info must not be null, and each ends in the same
     * onFailed call whatever its name.
     */
    public static void handleFollowedError(LifecycleCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void handleRequestError(LifecycleCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void notifyLifecycleError(LifecycleCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onFollowedRequestError(LifecycleCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onLifecycleCallbackError(LifecycleCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onLifecycleError(LifecycleCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    /**
     * These two take an ApiCallback instead of a LifecycleCallback but forward the error the same
     * way.
     */
    public static void onFollowedApiError(ApiCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }
    public static void onRequestError(ApiCallback<?> callback, ErrorInfo info) { callback.onFailed(info.getErrorCode(), info.getErrorMsg()); }

    /** A failed request that has no callback: logged under its key. */
    public static void handleError(String key, ErrorInfo info) {
        // Written at warning level under the tag "FollowedHttpApi", prefixed by key so the failed
        // request can be told apart in the log.
        Log.w("FollowedHttpApi", key + ": " + info.getErrorCode() + " " + info.getErrorMsg());
    }
}

/*
 * Builds the paged list requests and the follow toggle with RxHttp through BaseHttpApi.getApi,
 * unwrapping the envelope's data before the callback runs. The two list getters bind delivery to
 * the callback owner's lifecycle. attention only switches to the main thread and leaves cancelling
 * to whoever keeps the returned Disposable. addAttention and cancelAttention both route to
 * attention and differ only in the isAttention flag. The static methods pass an ErrorInfo's code
 * and message to a callback's onFailed.
 */
package cn.dalrelia.com.lqd1.http;

import cn.dalrelia.com.base.user.bean.AttentionResult;
import cn.dalrelia.com.common.api.BaseHttpApi;
import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.common.callback.ScopeCallback;
import cn.dalrelia.com.lqd1.data.ArticleBean;
import cn.dalrelia.com.lqd1.data.CommunityPost;
import com.rxjava.rxlife.RxLife;
import java.util.List;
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

    /** Rows per page of the paged lists below (pageNum from 1). */
    public static final int PAGE_SIZE = 20;

    /**
     * GET with pageNum, pageSize: a page of the information list, newest first;
     * data = [ArticleBean, ...].
     */
    public static final String URL_NEWS_PAGE = "/qiutx-news/app/news/page";

    /**
     * GET with pageNum, pageSize: a page of the community's hot posts; data = [CommunityPost, ...].
     */
    public static final String URL_HOT_POST_PAGE = "/qiutx-news/app/post/hot/page";

    /** A page of the information list (INFO1: MainInformationFragment). */
    public Disposable getNewsList(int pageNum, LifecycleCallback<List<ArticleBean>> callback) {
        // Always asks for PAGE_SIZE rows and sends pageNum as given, so page 2 covers rows 21 to
        // 40. The Disposable is returned even though RxLife already ends the call with the owner.
        return getApi(RxHttp.get(getBaseUrl() + URL_NEWS_PAGE))
                .add("pageNum", pageNum)
                .add("pageSize", PAGE_SIZE)
                .asResponseList(ArticleBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    /** A page of the community's hot posts (INFO1: CommunityHotFragmentNew). */
    public Disposable getHotPostList(int pageNum, LifecycleCallback<List<CommunityPost>> callback) {
        // Same paging as getNewsList, with the rows parsed as CommunityPost.
        return getApi(RxHttp.get(getBaseUrl() + URL_HOT_POST_PAGE))
                .add("pageNum", pageNum)
                .add("pageSize", PAGE_SIZE)
                .asResponseList(CommunityPost.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    /**
     * Follows the user attentId.
     */
    public Disposable addAttention(int attentId, ApiCallback<AttentionResult> callback) {
        // Follow and unfollow share one endpoint; this passes true.
        return attention(attentId, true, callback);
    }

    /**
     * Stops following the user attentId.
     */
    public Disposable cancelAttention(int attentId, ApiCallback<AttentionResult> callback) {
        // Passes false to attention, the unfollow case.
        return attention(attentId, false, callback);
    }

    /**
     * Not bound to a lifecycle: the callback runs on the main thread even after its screen has
     * gone, unless the caller disposes the returned Disposable.
     */
    private Disposable attention(int attentId, boolean isAttention, ApiCallback<AttentionResult> callback) {
        // The id is sent as a string, so attentId 42 goes out as "attentionId":"42", while
        // isAttention stays a JSON boolean.
        return getApi(RxHttp.postJson(getBaseUrl() + URL_ATTENTION))
                .add("attentionId", String.valueOf(attentId))
                .add("isAttention", isAttention)
                .asResponse(AttentionResult.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess,
                        (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Like every static method below, passes the error's code and message to onFailed unchanged;
     * they differ only in name and in taking a LifecycleCallback, ScopeCallback or ApiCallback.
     */
    public static void H(LifecycleCallback<?> callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void handleError(ScopeCallback<?> callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void handleInformationError(ApiCallback<?> callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Overload of the one above for a ScopeCallback; the compiler picks between them by the
     * declared type of the callback argument.
     */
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

    /**
     * onInformationError has three overloads, for ApiCallback, ScopeCallback and
     * LifecycleCallback; the argument's declared type picks one.
     */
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

    /**
     * As with every forward here, a null callback or error throws a NullPointerException.
     */
    public static void onScopeError(ApiCallback<?> callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }
}

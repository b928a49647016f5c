package cn.dalrelia.com.lqd1.api;

import com.rxjava.rxlife.RxLife;

import java.util.List;

import cn.dalrelia.com.common.api.BaseHttpApi;
import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.lqd1.ui.personal.view.community.PersonalPost;
import cn.dalrelia.com.lqd1.ui.personal.view.info.InfoZoneArticle;
import cn.dalrelia.com.lqd1.ui.personal.view.info.InfoZoneComment;
import io.reactivex.disposables.Disposable;
import rxhttp.RxHttp;

/**
 * Requests of a user's personal zone tabs, a page of PAGE_SIZE items each (pageNum from 1), all
 * GET with userId, pageNum, pageSize; data = a JSON array of the page's items:
 * posts (帖子) {@link #USER_POST_LIST}, published articles (头条) {@link #USER_ARTICLE_LIST} (also
 * "type" when one kind is asked for), comments {@link #USER_COMMENT_LIST}.
 */
public class ZonePersonalHttApi extends BaseHttpApi {

    public static final int PAGE_SIZE = 20;

    /** 用户发布的帖子: [{"id","content","createdDate"}] */
    public static final String USER_POST_LIST = "/qiutx-news/app/user/post/list";
    /** 用户发布的头条: [{"id","title","createdDate"}] */
    public static final String USER_ARTICLE_LIST = "/qiutx-news/app/user/article/list";
    /** 用户的评论: [{"id","content","newsId","newsTitle","createdDate"}] */
    public static final String USER_COMMENT_LIST = "/qiutx-news/app/user/comment/list";

    public Disposable getUserPostList(String userId, int pageNum, LifecycleCallback<List<PersonalPost>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + USER_POST_LIST))
                .add("userId", userId)
                .add("pageNum", pageNum)
                .add("pageSize", PAGE_SIZE)
                .asResponseList(PersonalPost.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) e -> notifyLifecycleError(callback, e));
    }

    /**
     * The articles the user published; type below 0 asks for every kind (no "type" is sent).
     */
    public Disposable getUserArticleList(String userId, int type, int pageNum, LifecycleCallback<List<InfoZoneArticle>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + USER_ARTICLE_LIST))
                .add("userId", userId)
                .add("type", type, type >= 0)
                .add("pageNum", pageNum)
                .add("pageSize", PAGE_SIZE)
                .asResponseList(InfoZoneArticle.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) e -> notifyLifecycleError(callback, e));
    }

    public Disposable getUserCommentList(String userId, int pageNum, LifecycleCallback<List<InfoZoneComment>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + USER_COMMENT_LIST))
                .add("userId", userId)
                .add("pageNum", pageNum)
                .add("pageSize", PAGE_SIZE)
                .asResponseList(InfoZoneComment.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) e -> notifyLifecycleError(callback, e));
    }

    public static void handleZonePersonalError(LifecycleCallback<?> callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void notifyLifecycleError(LifecycleCallback<?> callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }
}

/*
 * Builds each request of the article detail page with RxHttp, passes it through
 * BaseHttpApi.getApi, and unwraps the envelope's data into the given bean before the callback runs
 * on the main thread. Most methods bind the request to a Scope: RxLife.asOnMain(scope) ends
 * delivery with the scope, and scope.onScopeStart takes the subscription. deleteComment binds to
 * the callback owner's lifecycle instead. likeNews and likeComment go through post, which drops
 * both the result and the error. Failures arrive as OnError, whose code and message go to
 * callback.onFailed.
 */
package cn.dalrelia.com.lqd1.http;

import com.rxjava.rxlife.RxLife;
import com.rxjava.rxlife.Scope;

import java.util.List;

import cn.dalrelia.com.common.api.BaseHttpApi;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.lqd1.data.ArticleDetailBean;
import cn.dalrelia.com.lqd1.data.CommitBeanList;
import cn.dalrelia.com.lqd1.data.CommunityPost;
import cn.dalrelia.com.lqd1.data.SonCommentList;
import cn.dalrelia.com.lqd1.ui.home.bean.PublishCommentResBean;
import cn.dalrelia.com.lqd1.ui.personal.bean.community.ReportAuthorReason;
import rxhttp.RxHttp;
import rxhttp.wrapper.entity.Response;

/**
 * Requests of an information article's detail page and its comments. Every answer is the
 * server's envelope {"code":200,"msg":"..","data":..}; the shapes below are of data.
 */
public class InfoDetailHttpApi extends BaseHttpApi {

    /** GET newsId; data: {"news":{article},"currentNews":[{article},..]}. */
    public static final String URL_NEWS_DETAIL = "/qiutx-news/app/news/detail";
    /** GET newsId, pageNum, pageSize, sortType (1 heat, 0 time); data: {"list":[{comment}],"pageNum","totalPage","totalCount"}. */
    public static final String URL_COMMENT_PAGE = "/qiutx-news/app/news/comment/page";
    /** GET commentId, [targetId], pageNum, pageSize, sortType; data: {"parent":{comment},"sonComments":{page of comments}}. */
    public static final String URL_REPLY_PAGE = "/qiutx-news/app/news/comment/reply/page";
    /** POST {"newsId","content","replyId","replyUserId"}; data: the new comment. */
    public static final String URL_COMMENT_PUBLISH = "/qiutx-news/app/news/comment/publish";
    /** POST {"commentId"}; data: the message to show. */
    /** POST JSON {"postId","content","replyId"} (the code names no path; this one follows post/comment/list). */
    public static final String URL_POST_COMMENT_PUBLISH = "/qiutx-news/app/post/comment/publish";
    /**
     * deleteComment posts this with a JSON body holding commentId and reads data as a String.
     */
    public static final String URL_COMMENT_DELETE = "/qiutx-news/app/news/comment/delete";
    /** POST {"newsId"}. */
    public static final String URL_NEWS_LIKE = "/qiutx-news/app/news/like";
    /** POST {"commentId"}. */
    public static final String URL_COMMENT_LIKE = "/qiutx-news/app/news/comment/like";
    /** POST {"newsId","isFavorites":true|false}; the envelope itself is the answer. */
    public static final String URL_NEWS_FAVORITES = "/qiutx-news/app/news/favorites";
    /** GET type (5 article, 3 comment); data: [{"id":1,"reason":".."}]. */
    public static final String URL_REPORT_REASON = "/qiutx-news/app/report/reason";
    /** POST {"targetId","type","reasonId","reason"}. */
    public static final String URL_REPORT = "/qiutx-news/app/report";

    /**
     * The answer's data becomes an ArticleDetailBean; if the scope ends first, neither callback
     * method runs.
     */
    public void getNewsDetail(Scope scope, String newsId, ApiCallback<ArticleDetailBean> callback) {
        scope.onScopeStart(getApi(RxHttp.get(getBaseUrl() + URL_NEWS_DETAIL))
                .add("newsId", newsId)
                .asResponse(ArticleDetailBean.class)
                .as(RxLife.asOnMain(scope))
                .subscribe(callback::onSuccess, (OnError) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg())));
    }

    /**
     * heatSort picks the order: true sends sortType 1 and false sends 0. pageNum and pageSize are
     * passed through unchecked.
     */
    public void getCommentPage(Scope scope, String newsId, int pageNum, int pageSize, boolean heatSort,
                               ApiCallback<CommitBeanList> callback) {
        scope.onScopeStart(getApi(RxHttp.get(getBaseUrl() + URL_COMMENT_PAGE))
                .add("newsId", newsId)
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .add("sortType", heatSort ? 1 : 0)
                .asResponse(CommitBeanList.class)
                .as(RxLife.asOnMain(scope))
                .subscribe(callback::onSuccess, (OnError) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg())));
    }

    /**
     * targetId is added to the query only when it is above zero, so getReplyPage(s, 7, 0, 1, 20,
     * false, cb) asks for commentId=7, pageNum=1, pageSize=20, sortType=0 and no targetId.
     */
    public void getReplyPage(Scope scope, int commentId, int targetId, int pageNum, int pageSize, boolean heatSort,
                             ApiCallback<SonCommentList> callback) {
        scope.onScopeStart(getApi(RxHttp.get(getBaseUrl() + URL_REPLY_PAGE))
                .add("commentId", commentId)
                .add("targetId", targetId, targetId > 0)
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .add("sortType", heatSort ? 1 : 0)
                .asResponse(SonCommentList.class)
                .as(RxLife.asOnMain(scope))
                .subscribe(callback::onSuccess, (OnError) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg())));
    }

    /**
     * Sends the four values as one JSON body; the answer's data, the new comment, becomes a
     * PublishCommentResBean.
     */
    public void publishComment(Scope scope, String newsId, String content, String replyId, String replyUserId,
                               ApiCallback<PublishCommentResBean> callback) {
        scope.onScopeStart(getApi(RxHttp.postJson(getBaseUrl() + URL_COMMENT_PUBLISH))
                .add("newsId", newsId)
                .add("content", content)
                .add("replyId", replyId)
                .add("replyUserId", replyUserId)
                .asResponse(PublishCommentResBean.class)
                .as(RxLife.asOnMain(scope))
                .subscribe(callback::onSuccess, (OnError) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg())));
    }

    /**
     * A comment on a community post (replyId the post's id), or a reply to one of its comments
     * (replyId that comment's id); the answer is the new comment.
     */
    public void publishPostComment(Scope scope, String postId, String content, String replyId,
                                   ApiCallback<CommunityPost> callback) {
        // Unlike publishComment it sends no replyUserId, and the new comment comes back parsed as
        // a CommunityPost.
        scope.onScopeStart(getApi(RxHttp.postJson(getBaseUrl() + URL_POST_COMMENT_PUBLISH))
                .add("postId", postId)
                .add("content", content)
                .add("replyId", replyId)
                .asResponse(CommunityPost.class)
                .as(RxLife.asOnMain(scope))
                .subscribe(callback::onSuccess, (OnError) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg())));
    }

    /**
     * Takes no Scope: the request lives as long as the callback's owner. The subscription is
     * neither returned nor stored, so only the end of the owner stops it. The data reaches
     * onSuccess as a String.
     */
    public void deleteComment(String commentId, LifecycleCallback<String> callback) {
        getApi(RxHttp.postJson(getBaseUrl() + URL_COMMENT_DELETE))
                .add("commentId", commentId)
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    /**
     * Fire and forget: the caller learns of neither success nor failure, because post ignores
     * both.
     */
    public void likeNews(Scope scope, String newsId) {
        post(scope, RxHttp.postJson(getBaseUrl() + URL_NEWS_LIKE).add("newsId", newsId));
    }

    /**
     * Same as likeNews but keyed by a numeric commentId, which is sent as a JSON number.
     */
    public void likeComment(Scope scope, int commentId) {
        post(scope, RxHttp.postJson(getBaseUrl() + URL_COMMENT_LIKE).add("commentId", commentId));
    }

    /**
     * asObject parses the whole envelope into a Response instead of unwrapping data. onSuccess
     * therefore gets the envelope, and the caller reads its code and message from it.
     */
    public void favorites(Scope scope, String newsId, boolean isFavorites, ApiCallback<Response> callback) {
        scope.onScopeStart(getApi(RxHttp.postJson(getBaseUrl() + URL_NEWS_FAVORITES))
                .add("newsId", newsId)
                .add("isFavorites", isFavorites)
                .asObject(Response.class)
                .as(RxLife.asOnMain(scope))
                .subscribe(callback::onSuccess, (OnError) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg())));
    }

    /**
     * asResponseList turns data, a JSON array, into a List of ReportAuthorReason for the callback.
     */
    public void getReportReasons(Scope scope, int type, ApiCallback<List<ReportAuthorReason>> callback) {
        scope.onScopeStart(getApi(RxHttp.get(getBaseUrl() + URL_REPORT_REASON))
                .add("type", type)
                .asResponseList(ReportAuthorReason.class)
                .as(RxLife.asOnMain(scope))
                .subscribe(callback::onSuccess, (OnError) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg())));
    }

    /**
     * reason must not be null, because its id and text are read into the body; targetId and type
     * name what is reported.
     */
    public void report(Scope scope, ReportAuthorReason reason, String targetId, int type, ApiCallback<String> callback) {
        scope.onScopeStart(getApi(RxHttp.postJson(getBaseUrl() + URL_REPORT))
                .add("targetId", targetId)
                .add("type", type)
                .add("reasonId", reason.getId())
                .add("reason", reason.getReason())
                .asResponse(String.class)
                .as(RxLife.asOnMain(scope))
                .subscribe(callback::onSuccess, (OnError) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg())));
    }

    /**
     * Shared by the like requests. It reads data as a String and passes two empty handlers, so
     * both results and errors are dropped. onScopeStart still lets the scope cancel the call.
     */
    private void post(Scope scope, RxHttp http) {
        scope.onScopeStart(getApi(http)
                .asResponse(String.class)
                .as(RxLife.asOnMain(scope))
                .subscribe(result -> {
                }, (OnError) e -> {
                }));
    }
}

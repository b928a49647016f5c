package cn.dalrelia.com.micro_video.api;

import com.google.gson.JsonElement;
import com.rxjava.rxlife.RxLife;

import java.util.Map;

import cn.dalrelia.com.common.api.BaseHttpApi;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.common.callback.ScopeCallback;
import cn.dalrelia.com.lqd1.ui.home.vm.CommentVM;
import cn.dalrelia.com.micro_video.bean.MicroVideo;
import io.reactivex.disposables.Disposable;
import rxhttp.RxHttp;
import rxhttp.wrapper.entity.PageList;
import rxhttp.wrapper.parse.ResponseParser;

/**
 * Requests of the micro video pages. The POST actions answer in the envelope; their callbacks get
 * the text to show (e.g. "点赞成功").
 */
public class MicroVideoHttpApi extends BaseHttpApi {

    /**
     * GET, a page of micro videos. Query: pageNum, pageSize and the page's params (userId = only
     * that author's). Answer: {"totalCount","totalPage","list":[MicroVideo]}.
     */
    public static final String URL_MICRO_VIDEO_PAGE = "/qiutx-news/app/microVideo/page";
    /** POST JSON {"id","isLike"}: like (true) or unlike a video. */
    public static final String URL_LIKE = "/qiutx-news/app/microVideo/like";
    /** POST JSON {"id","isFavorite"}: add (true) or remove a video from the favourites. */
    public static final String URL_FAVORITE = "/qiutx-news/app/microVideo/favorite";
    /** POST JSON {"id"}: one more play of the video. */
    public static final String URL_SCAN = "/qiutx-news/app/microVideo/scan";
    /** POST JSON {"id"}: deletes the signed-in user's own video. */
    public static final String URL_DELETE = "/qiutx-news/app/microVideo/delete";
    /** POST JSON {"attentionId","isAttention"}: follow (true) or unfollow an author. */
    public static final String URL_ATTENTION = "/qiutx-news/app/user/attention";
    /**
     * GET, a page of a video's comments. Query: microVideoId, pageNum, pageSize. Answer:
     * {"totalCount","totalPage","list":[{"id","nickname","content","createdDate"}]}.
     */
    public static final String URL_COMMENT_PAGE = "/qiutx-news/app/microVideo/comment/page";
    /** POST JSON {"microVideoId","content"}: comments on a video. */
    public static final String URL_COMMENT = "/qiutx-news/app/microVideo/comment";

    public Disposable getMicroVideoList(Map<String, String> params, ScopeCallback<PageList<MicroVideo>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + URL_MICRO_VIDEO_PAGE))
                .add(params)
                .asParser(new ResponseParser<PageList<MicroVideo>>() {})
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess,
                        (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public Disposable like(String id, boolean isLike, LifecycleCallback<String> callback) {
        return post(RxHttp.postJson(getBaseUrl() + URL_LIKE).add("id", id).add("isLike", isLike),
                isLike ? "点赞成功" : "已取消点赞", callback);
    }

    public Disposable favorite(String id, boolean isFavorite, LifecycleCallback<String> callback) {
        return post(RxHttp.postJson(getBaseUrl() + URL_FAVORITE).add("id", id).add("isFavorite", isFavorite),
                isFavorite ? "收藏成功" : "已取消收藏", callback);
    }

    public Disposable addScanCount(String id, LifecycleCallback<String> callback) {
        return post(RxHttp.postJson(getBaseUrl() + URL_SCAN).add("id", id), "", callback);
    }

    public Disposable delete(String id, LifecycleCallback<String> callback) {
        return post(RxHttp.postJson(getBaseUrl() + URL_DELETE).add("id", id), "删除成功", callback);
    }

    public Disposable attention(String userId, boolean isAttention, LifecycleCallback<String> callback) {
        return post(RxHttp.postJson(getBaseUrl() + URL_ATTENTION).add("attentionId", userId).add("isAttention", isAttention),
                isAttention ? "关注成功" : "已取消关注", callback);
    }

    public Disposable getComments(String microVideoId, int pageNum, int pageSize,
                                  LifecycleCallback<PageList<CommentVM.Comment>> callback) {
        return getApi(RxHttp.get(getBaseUrl() + URL_COMMENT_PAGE))
                .add("microVideoId", microVideoId)
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .asParser(new ResponseParser<PageList<CommentVM.Comment>>() {})
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess,
                        (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public Disposable postComment(String microVideoId, String content, LifecycleCallback<String> callback) {
        return post(RxHttp.postJson(getBaseUrl() + URL_COMMENT).add("microVideoId", microVideoId).add("content", content),
                "评论成功", callback);
    }

    private Disposable post(RxHttp http, String doneMsg, LifecycleCallback<String> callback) {
        return getApi(http)
                .asResponse(JsonElement.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(data -> callback.onSuccess(doneMsg),
                        (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }
}

package cn.dalrelia.com.lqd1.ui.community.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import com.bfw.util.ToastUtils;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.dalrelia.com.base.user.bean.AttentionResult;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.base.BaseViewModel;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.common.livedata.LiveDataWrap;
import cn.dalrelia.com.lqd1.data.CommunityPost;
import cn.dalrelia.com.lqd1.http.InforMationHttpApi;
import cn.dalrelia.com.lqd1.ui.community.bean.TopicCommentGroup;
import cn.dalrelia.com.lqd1.ui.personal.bean.community.ReportAuthorReason;
import rxhttp.RxHttp;

/**
 * A community post with its comments, page by page, in the chosen order ("desc": newest first,
 * "asc": oldest first), and the actions on it (like, follow the author, delete, report).
 * <p>
 * Requests (paths on the app's domain, answers in the response envelope):
 * <ul>
 * <li>GET {@value #URL_POST_DETAIL}?postId= : the post, a {@link CommunityPost}</li>
 * <li>GET {@value #URL_COMMENT_LIST}?postId=&pageNum=&pageSize=&orderBy= :
 * {"pageNum":1,"totalPage":3,"list":[CommunityPost...]}</li>
 * <li>GET {@value #URL_REPORT_REASONS} : [ReportAuthorReason...]</li>
 * <li>POST {@value #URL_REPORT} {"postId":12,"reason":"..","source":1} (source 2 from the anchor centre)</li>
 * <li>POST {@value #URL_DELETE} {"postId":"12"} : data is the message to show</li>
 * <li>POST {@value #URL_LIKE} {"postId":12}</li>
 * </ul>
 */
public class TopicDetailVM extends BaseViewModel {

    static final String URL_POST_DETAIL = "/qiutx-news/app/post/detail";
    static final String URL_COMMENT_LIST = "/qiutx-news/app/post/comment/list";
    static final String URL_REPORT_REASONS = "/qiutx-news/app/report/reasons";
    static final String URL_REPORT = "/qiutx-news/app/post/report";
    static final String URL_DELETE = "/qiutx-news/app/post/delete";
    static final String URL_LIKE = "/qiutx-news/app/post/like";

    private static final int PAGE_SIZE = 20;

    /** The loaded post (or the failure of its request). */
    public final LiveDataWrap<TopicCommentGroup> topicData = new LiveDataWrap<>();
    /** Each loaded page of comments (or the failure of its request). */
    public final LiveDataWrap<List<CommunityPost>> commentData = new LiveDataWrap<>();
    public final LiveDataWrap<List<ReportAuthorReason>> reportReasonData = new LiveDataWrap<>();

    private final InforMationHttpApi httpApi = new InforMationHttpApi();

    private String topicId;
    private boolean isToFirst;
    private String orderBy = "desc";
    private int pageNum = 1;
    private boolean hasMore = true;
    /** Counts comment requests and resets; only the reply to the latest request is applied. */
    private int commentRequest;

    public TopicDetailVM(@NonNull Application application) {
        super(application);
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    /** Whether the page opens scrolled to the comments. */
    public boolean isToFirst() {
        return isToFirst;
    }

    public void setIsToFirst(boolean isToFirst) {
        this.isToFirst = isToFirst;
    }

    /** "desc" (newest comments first) or "asc". */
    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    /** Whether more comment pages can be loaded. */
    public boolean hasMore() {
        return hasMore;
    }

    /** The next comment request loads the first page. */
    public void resetPageStatus() {
        pageNum = 1;
        hasMore = true;
        commentRequest++;
    }

    /** Loads the post; its comments start again at the first page. */
    public void getTopic() {
        resetPageStatus();
        onScopeStart(getRxHttp(RxHttp.get(URL_POST_DETAIL))
                .add("postId", topicId)
                .asResponse(CommunityPost.class)
                .as(RxLife.asOnMain(this))
                .subscribe(post -> topicData.setData(new TopicCommentGroup(post)),
                        (OnError) error -> topicData.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    /**
     * Loads the next page of comments. group is the post just loaded when this is the first page
     * after it, null for a further page.
     */
    public void getTopicComment(TopicCommentGroup group) {
        final int request = ++commentRequest;
        onScopeStart(getRxHttp(RxHttp.get(URL_COMMENT_LIST))
                .add("postId", topicId)
                .add("pageNum", pageNum)
                .add("pageSize", PAGE_SIZE)
                .add("orderBy", orderBy)
                .asResponse(CommentPage.class)
                .as(RxLife.asOnMain(this))
                .subscribe(page -> {
                    if (request != commentRequest) {
                        return;
                    }
                    List<CommunityPost> comments = page.list != null ? page.list : new ArrayList<>();
                    for (CommunityPost comment : comments) {
                        comment.setItemType(CommunityPost.TYPE_COMMENT);
                    }
                    hasMore = pageNum < page.totalPage;
                    pageNum++;
                    commentData.setData(comments);
                }, (OnError) error -> {
                    if (request == commentRequest) {
                        commentData.setError(error.getErrorCode(), error.getErrorMsg());
                    }
                }));
    }

    public void getReasonForReport() {
        onScopeStart(getRxHttp(RxHttp.get(URL_REPORT_REASONS))
                .asResponseList(ReportAuthorReason.class)
                .as(RxLife.asOnMain(this))
                .subscribe(reportReasonData::setData,
                        (OnError) error -> reportReasonData.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    /** Reports the post for the reason; source 1 from the community, 2 from the anchor centre. */
    public void reportTopic(ReportAuthorReason reason, Integer postId, int source) {
        onScopeStart(getRxHttp(RxHttp.postJson(URL_REPORT))
                .add("postId", postId)
                .add("reason", reason.getReason())
                .add("source", source)
                .asResponse(String.class)
                .as(RxLife.asOnMain(this))
                .subscribe(result -> ToastUtils.showShort(cn.dalrelia.com.baselib.R.string.info2_report_done),
                        (OnError) error -> ToastUtils.showShort(error.getErrorMsg())));
    }

    /** Deletes the post or comment with this id; the callback gets the server's message. */
    public void deleteTopic(String postId, ApiCallback<String> callback) {
        onScopeStart(getRxHttp(RxHttp.postJson(URL_DELETE))
                .add("postId", postId)
                .asResponse(String.class)
                .as(RxLife.asOnMain(this))
                .subscribe(callback::onSuccess,
                        (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg())));
    }

    /** Follows (attention true) or stops following the user. */
    public void attentionAction(int userId, boolean attention, ApiCallback<AttentionResult> callback) {
        if (attention) {
            onScopeStart(httpApi.addAttention(userId, callback));
        } else {
            onScopeStart(httpApi.cancelAttention(userId, callback));
        }
    }

    /** Likes the post or comment. */
    public void postLike(int postId) {
        Map<String, Object> params = new HashMap<>();
        params.put("postId", postId);
        post(params, URL_LIKE);
    }

    /** One page of comments as the server sends it. */
    static class CommentPage {
        int pageNum;
        int totalPage;
        List<CommunityPost> list;
    }
}

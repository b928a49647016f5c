/*
 * Loads one article's detail page for the screen to observe and pushes each result into its own
 * LiveDataWrap, as data or as an error code and message. init must run first, because loadInfo,
 * the comment loads and addArticleLike read the newsId field when they are called. refresh and
 * loadMore share loadComments, which records the page reached and whether the server reports more
 * pages. loadMore reads that record to pick the next page, or fails at once when there is none.
 */
package cn.dalrelia.com.lqd1.ui.detail;

import android.app.Application;

import androidx.annotation.NonNull;

import com.bfw.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import cn.dalrelia.com.base.user.bean.AttentionResult;
import cn.dalrelia.com.common.base.BaseViewModel;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.common.livedata.LiveDataWrap;
import cn.dalrelia.com.lqd1.data.ArticleDetailBean;
import cn.dalrelia.com.lqd1.data.CommitBean;
import cn.dalrelia.com.lqd1.data.CommitBeanList;
import cn.dalrelia.com.lqd1.http.InfoDetailHttpApi;
import cn.dalrelia.com.lqd1.http.InforMationHttpApi;
import cn.dalrelia.com.lqd1.ui.personal.bean.community.ReportAuthorReason;
import rxhttp.wrapper.entity.Response;

/**
 * The data of an article detail page: the article, its comments page by page (sorted by time or
 * heat), the report reasons, and the like / collect / follow / report / delete actions.
 * refreshData fails with code Integer.MIN_VALUE when the first page is empty, loadMoreData with
 * Integer.MAX_VALUE when there is no further page.
 */
public class NewsTextDetailVM extends BaseViewModel {

    /** Report type of an article. */
    private static final int REPORT_TYPE_ARTICLE = 5;
    /** Report type of a comment. */
    private static final int REPORT_TYPE_COMMENT = 3;
    /**
     * Page size sent with every comment request. A short page does not end paging by itself; only
     * the server's page counts do.
     */
    private static final int PAGE_SIZE = 20;

    public final LiveDataWrap<ArticleDetailBean> articleData = new LiveDataWrap<>();
    public final LiveDataWrap<List<CommitBean>> refreshData = new LiveDataWrap<>();
    public final LiveDataWrap<List<CommitBean>> loadMoreData = new LiveDataWrap<>();
    public final LiveDataWrap<List<ReportAuthorReason>> reportReasonData = new LiveDataWrap<>();
    public final LiveDataWrap<List<ReportAuthorReason>> commentReasonData = new LiveDataWrap<>();

    private final InfoDetailHttpApi api = new InfoDetailHttpApi();
    private final InforMationHttpApi informationApi = new InforMationHttpApi();
    private String newsId;
    /**
     * Read when each comment request is built. Changing it reloads nothing, so the caller
     * refreshes afterwards to see the new order.
     */
    private boolean heatSort;
    /**
     * Page number of the last comment page that loaded. It starts at 1 and moves only when a
     * request succeeds.
     */
    private int pageNum = 1;
    /**
     * False until a page has loaded, so a loadMore before any successful load fails at once with
     * Integer.MAX_VALUE and sends no request.
     */
    private boolean hasMore;

    public NewsTextDetailVM(@NonNull Application application) {
        super(application);
    }

    public void init(String newsId) {
        this.newsId = newsId;
    }

    public String getNewsId() {
        return newsId;
    }

    public boolean isHeatSort() {
        return heatSort;
    }

    public void setHeatSort(boolean heatSort) {
        this.heatSort = heatSort;
    }

    public void loadInfo() {
        api.getNewsDetail(this, newsId, new ApiCallback<ArticleDetailBean>() {
            @Override
            public void onSuccess(ArticleDetailBean data) {
                articleData.setData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                articleData.setError(code, msg);
            }
        });
    }

    /**
     * Shows data fetched ahead of time under preloadId. No screen of this build fetches ahead,
     * so the article is loaded from the server.
     */
    public void handlerPreloadData(int preloadId) {
        loadInfo();
    }

    /**
     * Reloads the first page of comments.
     */
    public void refresh() {
        // Page 1 is requested again whatever page was reached; pageNum and hasMore are reset only
        // when this request succeeds.
        loadComments(1, refreshData);
    }

    public void loadMore() {
        if (!hasMore) {
            loadMoreData.setError(Integer.MAX_VALUE, "");
            return;
        }
        // For example, after pages 1 and 2 have loaded, pageNum is 2 and page 3 is requested.
        loadComments(pageNum + 1, loadMoreData);
    }

    private void loadComments(int page, LiveDataWrap<List<CommitBean>> target) {
        api.getCommentPage(this, newsId, page, PAGE_SIZE, heatSort, new ApiCallback<CommitBeanList>() {
            @Override
            public void onSuccess(CommitBeanList data) {
                // A null list from the server is treated as empty, and the published list is a
                // separate ArrayList from the response's list.
                List<CommitBean> list = data.getList() == null ? new ArrayList<>() : new ArrayList<>(data.getList());
                // Recorded before the empty check, so an empty page still counts as reached.
                pageNum = page;
                // Uses the page number and total the server reports, not the requested page: with
                // pageNum 3 and totalPage 3, hasMore becomes false and the next loadMore fails
                // without a request.
                hasMore = data.getPageNum() < data.getTotalPage();
                if (list.isEmpty()) {
                    // The page number picks the code, so one observer can tell an empty first page
                    // from running past the end.
                    target.setError(page == 1 ? Integer.MIN_VALUE : Integer.MAX_VALUE, "");
                } else {
                    target.setData(list);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // A failed request leaves pageNum and hasMore as they were, so calling loadMore
                // again asks for the same page.
                target.setError(code, msg);
            }
        });
    }

    public void getReasonForReport() {
        loadReasons(REPORT_TYPE_ARTICLE, reportReasonData);
    }

    public void getCommentReasonForReport() {
        loadReasons(REPORT_TYPE_COMMENT, commentReasonData);
    }

    private void loadReasons(int type, LiveDataWrap<List<ReportAuthorReason>> target) {
        api.getReportReasons(this, type, new ApiCallback<List<ReportAuthorReason>>() {
            @Override
            public void onSuccess(List<ReportAuthorReason> data) {
                target.setData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                target.setError(code, msg);
            }
        });
    }

    /**
     * Reports targetId (the article or a comment, by type) for reason; the outcome is toasted.
     */
    public void report(ReportAuthorReason reason, String targetId, int type) {
        api.report(this, reason, targetId, type, new ApiCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // Both outcomes are shown only as a toast, the returned text or the error message;
                // nothing is published to LiveData.
                ToastUtils.showShort(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    public void addArticleLike() {
        // Sent without a callback, so the page gets no result or error from the like; the same
        // holds for addCommitLike.
        api.likeNews(this, newsId);
    }

    public void addCommitLike(int commentId) {
        api.likeComment(this, commentId);
    }

    /**
     * Takes the article id as a parameter instead of the newsId field, and hands the raw response
     * to the caller's callback.
     */
    public void collectAction(String newsId, boolean isAdd, ApiCallback<Response> callback) {
        api.favorites(this, newsId, isAdd, callback);
    }

    public void attentionAction(int userId, boolean isAdd, ApiCallback<AttentionResult> callback) {
        // The value returned by addAttention or cancelAttention is handed to onScopeStart, whereas
        // the InfoDetailHttpApi calls are given this ViewModel.
        onScopeStart(isAdd ? informationApi.addAttention(userId, callback)
                : informationApi.cancelAttention(userId, callback));
    }

    public void deleteTopic(String commentId, LifecycleCallback<String> callback) {
        // Not given the ViewModel, unlike the other InfoDetailHttpApi calls; the result reaches
        // only the caller's LifecycleCallback.
        api.deleteComment(commentId, callback);
    }
}

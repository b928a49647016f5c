/*
 * Backs a comment's reply page. load asks the API for one page of replies to commentId, with
 * targetId and the sort flag. It posts the result or the error to commentData, tagged with whether
 * it was page 1. pageNum, hasMore and totalcount are updated from each successful page, so pullUp
 * continues after the last page that loaded. Report reasons go to reportReasonData; reporting
 * toasts its outcome, and liking is sent with no callback.
 */
package cn.dalrelia.com.lqd1.ui.detail;

import android.app.Application;

import androidx.annotation.NonNull;

import com.bfw.util.ToastUtils;

import java.util.List;

import cn.dalrelia.com.common.base.BaseViewModel;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.common.livedata.LiveDataResult;
import cn.dalrelia.com.common.livedata.LiveDataWrap;
import cn.dalrelia.com.lqd1.data.SonCommentList;
import cn.dalrelia.com.lqd1.http.InfoDetailHttpApi;
import cn.dalrelia.com.lqd1.ui.personal.bean.community.ReportAuthorReason;

/**
 * The data of a comment's reply page: the comment with its replies page by page (sorted by time
 * or heat), the report reasons, and liking / reporting. Each commentData result carries as its
 * tag whether it is the first page (Boolean).
 */
public class InfoCommentVM extends BaseViewModel {

    /** Report type of a comment. */
    private static final int REPORT_TYPE_COMMENT = 3;
    /**
     * Replies asked for per page.
     */
    private static final int PAGE_SIZE = 20;

    public final LiveDataWrap<SonCommentList> commentData = new LiveDataWrap<>();
    public final LiveDataWrap<List<ReportAuthorReason>> reportReasonData = new LiveDataWrap<>();

    private final InfoDetailHttpApi api = new InfoDetailHttpApi();
    private String newsId;
    /**
     * The comment whose replies are paged. Set it before initLoad, since every load reads it.
     */
    private int commentId;
    private int targetId;
    private boolean fristPage = true;
    /**
     * False asks for replies by time, true by heat. Change it, then call initLoad to start the new
     * order from page 1.
     */
    private boolean heatSort;
    /**
     * Last page that loaded successfully. A failed pullUp leaves it as it is, so the next pullUp
     * asks for the same page again.
     */
    private int pageNum = 1;
    /**
     * Whether another page exists, as of the last success; false when the answer has no reply
     * page.
     */
    private boolean hasMore;
    /**
     * Reply count of the parent comment, refreshed from each page that carries the parent.
     */
    private int totalcount;

    public InfoCommentVM(@NonNull Application application) {
        super(application);
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public int getCommentId() {
        return commentId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    /**
     * The reply to show first when opened from a message about it.
     */
    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public boolean isFristPage() {
        return fristPage;
    }

    public void setFristPage(boolean fristPage) {
        this.fristPage = fristPage;
    }

    public void setHeatSort(boolean heatSort) {
        this.heatSort = heatSort;
    }

    public boolean hasPullUpMore() {
        return hasMore;
    }

    /**
     * The number of replies of the comment.
     */
    public int getTotalcount() {
        return totalcount;
    }

    public void setTotalcount(int totalcount) {
        this.totalcount = totalcount;
    }

    /**
     * Loads the first page of replies.
     */
    public void initLoad() {
        load(1);
    }

    /**
     * Loads the next page of replies.
     */
    public void pullUp() {
        load(pageNum + 1);
    }

    private void load(int page) {
        // Captured now, so the tag still marks page 1 when the answer arrives, even if another
        // load has started since.
        final boolean first = page == 1;
        api.getReplyPage(this, commentId, targetId, page, PAGE_SIZE, heatSort, new ApiCallback<SonCommentList>() {
            @Override
            public void onSuccess(SonCommentList data) {
                // pageNum advances only here, on success.
                pageNum = page;
                if (data.getSonComments() != null) {
                    // Example: page 2 of totalPage 3 gives true; page 3 of 3 gives false.
                    hasMore = data.getSonComments().getPageNum() < data.getSonComments().getTotalPage();
                } else {
                    hasMore = false;
                }
                if (data.getParent() != null) {
                    // Keeps the reply count in step with the server; without a parent the old
                    // count stays.
                    totalcount = data.getParent().getSonNum();
                }
                LiveDataResult<SonCommentList> result = new LiveDataResult<>();
                result.setData(data);
                // The observer reads the tag to tell the first page from later ones.
                result.setTag(first);
                commentData.setValue(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<SonCommentList> result = new LiveDataResult<>();
                result.setError(code, msg);
                // Errors carry the same tag, so a failed first load can be told from a failed
                // pullUp.
                result.setTag(first);
                commentData.setValue(result);
            }
        });
    }

    public void getReasonForReport() {
        // Asks for the reasons for reporting a comment (type 3); the list or the error goes to
        // reportReasonData.
        api.getReportReasons(this, REPORT_TYPE_COMMENT, new ApiCallback<List<ReportAuthorReason>>() {
            @Override
            public void onSuccess(List<ReportAuthorReason> data) {
                reportReasonData.setData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                reportReasonData.setError(code, msg);
            }
        });
    }

    /**
     * Reports the comment commentId for reason; the outcome is toasted.
     */
    public void report(ReportAuthorReason reason, String commentId) {
        api.report(this, reason, commentId, REPORT_TYPE_COMMENT, new ApiCallback<String>() {
            @Override
            public void onSuccess(String data) {
                ToastUtils.showShort(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    public void addCommitLike(int commentId) {
        // No callback is passed, so the result of the like is not observed here.
        api.likeComment(this, commentId);
    }
}

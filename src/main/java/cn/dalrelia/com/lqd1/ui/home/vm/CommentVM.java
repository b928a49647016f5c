/*
 * Loads a micro video's comments a page at a time and posts new ones through MicroVideoHttpApi,
 * passing each request's returned handle to onScopeStart. The CommentHelper set on it is only
 * stored and handed back.
 */
package cn.dalrelia.com.lqd1.ui.home.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import cn.dalrelia.com.common.base.BaseViewModel;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.lqd1.ui.microvideo.CommentHelper;
import cn.dalrelia.com.micro_video.api.MicroVideoHttpApi;
import rxhttp.wrapper.entity.PageList;

/**
 * The comments of a micro video: a page of them, and a new one. The helper set by setHelper shows
 * them.
 */
public class CommentVM extends BaseViewModel {

    /**
     * Page size sent with every comments request.
     */
    public static final int PAGE_SIZE = 20;

    private final MicroVideoHttpApi httpApi = new MicroVideoHttpApi();
    private CommentHelper helper;

    public CommentVM(@NonNull Application application) {
        super(application);
    }

    public void setHelper(CommentHelper helper) {
        this.helper = helper;
    }

    public CommentHelper getHelper() {
        return helper;
    }

    public void loadComments(String microVideoId, int pageNum, LifecycleCallback<PageList<Comment>> callback) {
        // pageNum is passed through as given, and the callback receives the parsed PageList of
        // Comment.
        onScopeStart(httpApi.getComments(microVideoId, pageNum, PAGE_SIZE, callback));
    }

    public void postComment(String microVideoId, String content, LifecycleCallback<String> callback) {
        onScopeStart(httpApi.postComment(microVideoId, content, callback));
    }

    @Override
    protected void onCleared() {
        // The helper reference is dropped when the view model is cleared, so getHelper returns
        // null afterwards.
        helper = null;
        super.onCleared();
    }

    /** One comment: {"id","nickname","content","createdDate"}. */
    public static class Comment {
        private String id;
        private String nickname;
        private String content;
        private String createdDate;

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getContent() {
            return content;
        }

        public String getCreatedDate() {
            return createdDate;
        }
    }
}

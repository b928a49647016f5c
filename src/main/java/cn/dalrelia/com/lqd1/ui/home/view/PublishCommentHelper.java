package cn.dalrelia.com.lqd1.ui.home.view;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bfw.util.ToastUtils;
import com.rxjava.rxlife.Scope;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.lqd1.http.InfoDetailHttpApi;

/**
 * Publishes a comment on an article (topicId / newsId), or a reply to a comment (replyId, with
 * replyUserId its author; "0" when none); of type other than an article, a comment on the community
 * post topicId. The result goes to the OnPublishResultListener: (publishType, publishType, the new
 * comment: a PublishCommentResBean, a CommunityPost for a post) on success, (0, publishType, null)
 * on failure.
 * A user who is not logged in is sent to login instead.
 */
public class PublishCommentHelper implements Scope {

    public interface OnPublishResultListener {
        void onPublishResult(int resultCode, int requestCode, Object data);
    }

    private final Activity activity;
    private final int type;
    private final InfoDetailHttpApi api = new InfoDetailHttpApi();
    private final CompositeDisposable disposables = new CompositeDisposable();
    private String topicId;
    private String replyId = "0";
    private String replyUserId = "0";
    private int publishType;
    private OnPublishResultListener onPublishResultListener;

    /** What is commented on: an information article; any other type is a community post. */
    private static final int TYPE_ARTICLE = 1;

    /**
     * type: what is commented on (1 = information article).
     */
    public PublishCommentHelper(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    onScopeEnd();
                }
            });
        }
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setNewsId(String newsId) {
        this.topicId = newsId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public void setReplyUserId(String replyUserId) {
        this.replyUserId = replyUserId;
    }

    public void setPublishType(int publishType) {
        this.publishType = publishType;
    }

    public void setRequestCode(int requestCode) {
        setPublishType(requestCode);
    }

    public void setOnPublishResultListener(OnPublishResultListener listener) {
        this.onPublishResultListener = listener;
    }

    public void publish(String content) {
        if (!LoginManager.isLogin()) {
            ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(activity);
            return;
        }
        final int requestCode = publishType;
        if (type == TYPE_ARTICLE) {
            api.publishComment(this, topicId, content, replyId, replyUserId, new ResultCallback<>(requestCode));
        } else {
            api.publishPostComment(this, topicId, content, replyId, new ResultCallback<>(requestCode));
        }
    }

    private class ResultCallback<T> implements ApiCallback<T> {
        private final int requestCode;

        ResultCallback(int requestCode) {
            this.requestCode = requestCode;
        }

        @Override
        public void onSuccess(T data) {
            if (onPublishResultListener != null) {
                onPublishResultListener.onPublishResult(requestCode, requestCode, data);
            }
        }

        @Override
        public void onFailed(int code, String msg) {
            ToastUtils.showShort(msg);
            if (onPublishResultListener != null) {
                onPublishResultListener.onPublishResult(0, requestCode, null);
            }
        }
    }

    @Override
    public void onScopeStart(Disposable d) {
        disposables.add(d);
    }

    @Override
    public void onScopeEnd() {
        disposables.clear();
    }
}

package cn.dalrelia.com.lqd1.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bfw.util.ToastUtils;
import com.rxjava.rxlife.RxLife;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.common.api.BaseHttpApi;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.common.sharesdk.ShareSdkParamBean;
import rxhttp.RxHttp;

/**
 * The bar under a post: the comment input (a hint that opens the input), the comment count, the
 * like (R.id.l4s holding the icon R.id.l4a and count R.id.l4x; the screen handles its taps), the
 * favourite and the share button.
 * <p>
 * Favourite: POST {@value #URL_FAVORITES} {"postId":"12","isFavorites":true,"type":0} (type is the
 * comment type of the page).
 */
public class TopicDetailBottomLayout extends LinearLayout {

    static final String URL_FAVORITES = "/qiutx-news/app/post/favorites";

    private final TextView tvInput;
    private final TextView tvCommentCount;
    private final ImageView ivCollect;
    private final BaseHttpApi httpApi = new BaseHttpApi();

    private int commentType;
    private int commentStatus;
    private String topicId;
    private String parentId;
    private boolean isFavorites;
    private boolean isReviewed;
    private ShareSdkParamBean shareSdkParamBean;
    private OnCollectListener onCollectListener;
    private OnInputListener onInputListener;

    public TopicDetailBottomLayout(Context context) {
        this(context, null);
    }

    public TopicDetailBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.info2_topic_detail_bottom, this, true);
        tvInput = findViewById(R.id.info2_bottom_input);
        tvCommentCount = findViewById(R.id.info2_bottom_comment_count);
        ivCollect = findViewById(R.id.info2_bottom_collect);
        tvInput.setOnClickListener(v -> onInputClick());
        ivCollect.setOnClickListener(v -> onCollectClick());
        findViewById(R.id.info2_bottom_share).setOnClickListener(v -> onShareClick());
    }

    /**
     * The post: its comment status (0 open), the ids a new comment goes to, whether it is a
     * favourite and whether it passed review (else input and favourite do nothing).
     */
    public void m(int commentStatus, String topicId, String parentId, boolean isFavorites, boolean isReviewed) {
        this.commentStatus = commentStatus;
        this.topicId = topicId;
        this.parentId = parentId;
        this.isFavorites = isFavorites;
        this.isReviewed = isReviewed;
        ivCollect.setSelected(isFavorites);
        if (commentStatus != 0) {
            tvInput.setText(R.string.info2_comment_closed);
        }
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    public void setCollectionVisibility(boolean visible) {
        ivCollect.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setShareSdkParamBean(ShareSdkParamBean shareSdkParamBean) {
        this.shareSdkParamBean = shareSdkParamBean;
    }

    /** The input's hint (kept while comments are closed). */
    public void setTextHint(String hint) {
        if (commentStatus == 0) {
            tvInput.setText(hint);
        }
    }

    /** The number of comments shown next to the input; 0 hides it. */
    public void setWriteComment(int count) {
        tvCommentCount.setText(String.valueOf(count));
        tvCommentCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    public void setOnCollectListener(OnCollectListener onCollectListener) {
        this.onCollectListener = onCollectListener;
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    private boolean checkLogin() {
        if (LoginManager.isLogin()) {
            return true;
        }
        ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(getContext());
        return false;
    }

    private void onInputClick() {
        if (!isReviewed || commentStatus != 0 || topicId == null || !checkLogin()) {
            return;
        }
        if (onInputListener != null) {
            onInputListener.onInput(topicId, parentId);
        }
    }

    private void onCollectClick() {
        if (!isReviewed || topicId == null || !checkLogin()) {
            return;
        }
        boolean collect = !isFavorites;
        ivCollect.setEnabled(false);
        httpApi.getApi(RxHttp.postJson(URL_FAVORITES))
                .add("postId", topicId)
                .add("isFavorites", collect)
                .add("type", commentType)
                .asResponse(String.class)
                .as(RxLife.asOnMain((FragmentActivity) getContext()))
                .subscribe(result -> {
                    ivCollect.setEnabled(true);
                    isFavorites = collect;
                    ivCollect.setSelected(collect);
                    ToastUtils.showShort(collect ? R.string.info2_collect_done : R.string.info2_collect_cancel);
                    if (onCollectListener != null) {
                        onCollectListener.a(collect);
                    }
                }, (OnError) error -> {
                    ivCollect.setEnabled(true);
                    ToastUtils.showShort(error.getErrorMsg());
                });
    }

    private void onShareClick() {
        if (shareSdkParamBean == null) {
            return;
        }
        cn.dalrelia.com.common.sharesdk.ShareSdkUtils.share((FragmentActivity) getContext(), shareSdkParamBean);
    }

    public interface OnCollectListener {
        /** The post is now a favourite (true) or not. */
        void a(boolean isCollection);
    }

    public interface OnInputListener {
        /** A comment is to be written to topicId, answering parentId. */
        void onInput(String topicId, String parentId);
    }
}

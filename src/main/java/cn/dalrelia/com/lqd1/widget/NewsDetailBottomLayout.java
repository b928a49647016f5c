/*
 * Inflates a bar of five controls and turns taps on four of them into calls on optional listeners
 * set by the screen; the like control gets no tap handling here. The ids passed to the input
 * listener come from whichever of bindData or setCommentInfo ran last, because both overwrite
 * topicId and replyId. setMode hides every control except the input when mode is 1. setEnabled
 * switches all five controls together with the bar.
 */
package cn.dalrelia.com.lqd1.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.common.sharesdk.ShareSdkParamBean;
import cn.dalrelia.com.lqd1.ui.home.bean.CollectBottomBean;

/**
 * The bottom bar of an article / comment page: "write a comment" (opens the input for the
 * article, or for the comment in reply mode), the comment count (jumps to the comments while
 * there are any), like, collect and share. Mode 1 (a comment's reply page) shows only the input.
 */
public class NewsDetailBottomLayout extends LinearLayout {

    public interface OnInputListener {
        void onInput(String topicId, String replyId, String replyUserId);
    }

    public interface OnShowCommentsClickListener {
        void onShowComments();
    }

    public interface OnShareClickListener {
        void onShareClick(View view);
    }

    public interface OnCollectClickListener {
        void onCollectClick(View view);
    }

    private final View inputView;
    private final View commentView;
    private final View likeView;
    private final ImageView collectView;
    private final View shareView;

    private int type;
    private int mode;
    private int commentStatus;
    /**
     * These start as empty strings, so a tap before any binding passes "" rather than null to the
     * input listener.
     */
    private String topicId = "";
    private String replyId = "";
    private String reviewStatus;
    private boolean writeComment;
    private ShareSdkParamBean shareSdkParamBean;
    private OnInputListener onInputListener;
    private OnShowCommentsClickListener onShowCommentsClickListener;
    private OnShareClickListener onShareClickListener;
    private OnCollectClickListener onCollectClickListener;

    public NewsDetailBottomLayout(Context context) {
        this(context, null);
    }

    public NewsDetailBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated into this bar, so the findViewById calls below look in it. A
        // missing id leaves a null field, which fails on its first use.
        LayoutInflater.from(context).inflate(R.layout.info3_news_detail_bottom, this, true);
        inputView = findViewById(R.id.l4t);
        commentView = findViewById(R.id.info3_bottom_comment);
        likeView = findViewById(R.id.l4s);
        collectView = findViewById(R.id.info3_bottom_collect);
        shareView = findViewById(R.id.info3_bottom_share);
        inputView.setOnClickListener(v -> {
            if (onInputListener != null) {
                // The ids are read when the tap happens, so later bind calls take effect without
                // registering a new listener. The reply user id passed here is always "0".
                onInputListener.onInput(topicId, replyId, "0");
            }
        });
        commentView.setOnClickListener(v -> {
            // Taps are ignored until setWriteComment(true) has been called, even when a listener
            // is set.
            if (writeComment && onShowCommentsClickListener != null) {
                onShowCommentsClickListener.onShowComments();
            }
        });
        collectView.setOnClickListener(v -> {
            if (onCollectClickListener != null) {
                onCollectClickListener.onCollectClick(v);
            }
        });
        shareView.setOnClickListener(v -> {
            if (onShareClickListener != null) {
                onShareClickListener.onShareClick(v);
            }
        });
    }

    /**
     * What the bar belongs to (1 = information).
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * 1: a comment's reply page, with only the input.
     */
    public void setMode(int mode) {
        this.mode = mode;
        // Any mode other than 1 makes the four controls visible again, so switching modes back and
        // forth restores them.
        int others = mode == 1 ? View.GONE : View.VISIBLE;
        commentView.setVisibility(others);
        likeView.setVisibility(others);
        collectView.setVisibility(others);
        shareView.setVisibility(others);
    }

    /**
     * The article the input comments on (newsId; replyId the comment answered, "" for the
     * article itself), its collect state and review status.
     */
    public void bindData(int commentStatus, String newsId, String replyId, boolean isFavorites, String reviewStatus) {
        // Only the collect state changes what is shown at once; the other values are stored.
        // topicId and replyId replace those set by setCommentInfo.
        this.commentStatus = commentStatus;
        this.topicId = newsId;
        this.replyId = replyId;
        this.reviewStatus = reviewStatus;
        collectView.setSelected(isFavorites);
    }

    /**
     * The comment the input replies to (reply mode).
     */
    public void setCommentInfo(int type, String newsId, String commentId, int commentStatus) {
        // This replaces the ids stored by bindData, so the next input tap carries commentId as the
        // reply id. The collect state is left unchanged.
        this.type = type;
        this.topicId = newsId;
        this.replyId = commentId;
        this.commentStatus = commentStatus;
    }

    /**
     * Whether the comment block has comments to jump to.
     */
    public void setWriteComment(boolean writeComment) {
        this.writeComment = writeComment;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Each child is switched on its own, because disabling a ViewGroup does not stop taps on
        // its children.
        inputView.setEnabled(enabled);
        commentView.setEnabled(enabled);
        likeView.setEnabled(enabled);
        collectView.setEnabled(enabled);
        shareView.setEnabled(enabled);
    }

    public void setShareSdkParamBean(ShareSdkParamBean bean) {
        this.shareSdkParamBean = bean;
    }

    public ShareSdkParamBean getShareSdkParamBean() {
        return shareSdkParamBean;
    }

    public void setCollectInfo(CollectBottomBean bean) {
        // A null bean, or isCollect() being false, shows the collect control unselected.
        collectView.setSelected(bean != null && bean.isCollect());
    }

    public void updateCollectState(View view, CollectBottomBean bean) {
        // Same rule as setCollectInfo: a null bean shows the control unselected.
        collectView.setSelected(bean != null && bean.isCollect());
    }

    public void setOnInputListener(OnInputListener listener) {
        // Each setter replaces the previous listener. Null turns the matching tap into nothing.
        this.onInputListener = listener;
    }

    public void setOnShowCommentsClickListener(OnShowCommentsClickListener listener) {
        this.onShowCommentsClickListener = listener;
    }

    public void setOnShareClickListener(OnShareClickListener listener) {
        this.onShareClickListener = listener;
    }

    public void setOnCollectClickListener(OnCollectClickListener listener) {
        this.onCollectClickListener = listener;
    }
}

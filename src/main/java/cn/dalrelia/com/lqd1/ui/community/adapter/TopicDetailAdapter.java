/*
 * Binds the rows of a post's detail list. The constructor maps three item types to layouts, and
 * convert dispatches on each row's view type. Post and comment rows share convertUser for author,
 * content and like state. The post is expected at position 0, which getPost, topicLiked and
 * updateFollow rely on. The adapter also keeps the player view of the last bound post row, so the
 * host screen can pause, resume or release it from its own lifecycle.
 */
package cn.dalrelia.com.lqd1.ui.community.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dueeeke.videoplayer.player.DKVideoView;

import java.util.List;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.common.utils.CommondUtil;
import cn.dalrelia.com.common.utils.ImgLoadUtil;
import cn.dalrelia.com.common.widget.FollowLayout1;
import cn.dalrelia.com.lqd1.data.CommentRootBean;
import cn.dalrelia.com.lqd1.data.CommunityPost;
import cn.dalrelia.com.lqd1.widget.OnVoteItemClickListener;
import cn.dalrelia.com.lqd1.widget.VoteLayout;
import cn.dalrelia.com.lqd1.widget.listener.OnElementClickListener2;

/**
 * The rows of a post's detail page: the post itself ({@link CommunityPost#TYPE_POST}), the comment
 * heading (a {@link CommentRootBean} of type {@link #TYPE_COMMENT_HEADER}) and the comments
 * ({@link CommunityPost#TYPE_COMMENT}).
 * <p>
 * Child views that report taps (OnItemChildClickListener): the avatar R.id.l5v and name R.id.kju,
 * the follow button R.id.te, the like icon R.id.l1q (its tag is the like-count TextView), the head
 * photo R.id.l1s, the circle R.id.t9, the sort switch R.id.lpy, the reply count R.id.l1f (holding
 * the TextView R.id.l1v), the video R.id.l15 (holding the player R.id.kz5) and the comment menu
 * R.id.lpo. The heading has a ProgressBar R.id.zu and the sort block R.id.lc2.
 */
public class TopicDetailAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Must differ from CommunityPost.TYPE_POST and TYPE_COMMENT, because addItemType keys each
     * layout by its type and a duplicate would bind two kinds of row to one layout.
     */
    public static final int TYPE_COMMENT_HEADER = 4;

    /**
     * Fixed at construction and read only in convertPost to decide whether the follow button is
     * shown.
     */
    private final boolean isFormAnchor;
    /**
     * Read only by convertHeader, so after setOrderByDesc the caller has to rebind the header row
     * before the label changes.
     */
    private boolean orderByDesc = true;
    private OnVoteItemClickListener<CommunityPost> onVoteItemClickListener;
    private OnElementClickListener2<CommunityPost> mOnElementClickListener;
    /**
     * Reassigned on every post binding, even when the post has no video, so it always refers to
     * the player in the most recently bound post row; it stays null until one is bound.
     */
    private DKVideoView videoView;

    /** isFormAnchor: the page was opened from the anchor centre (no follow button on the post). */
    public TopicDetailAdapter(List<MultiItemEntity> data, boolean isFormAnchor) {
        // The list becomes mData, which getPost reads directly, so changes the caller makes to it
        // are seen here.
        super(data);
        this.isFormAnchor = isFormAnchor;
        addItemType(CommunityPost.TYPE_POST, R.layout.info2_item_topic_post);
        addItemType(TYPE_COMMENT_HEADER, R.layout.info2_item_topic_comment_header);
        addItemType(CommunityPost.TYPE_COMMENT, R.layout.info2_item_topic_comment);
    }

    /**
     * Only stores the flag; nothing is redrawn here.
     */
    public void setOrderByDesc(boolean orderByDesc) {
        this.orderByDesc = orderByDesc;
    }

    public boolean isOrderByDesc() {
        return orderByDesc;
    }

    public void setOnVoteItemClickListener(OnVoteItemClickListener<CommunityPost> listener) {
        this.onVoteItemClickListener = listener;
    }

    /** Taps on the post's images. */
    public void setmOnElementClickListener(OnElementClickListener2<CommunityPost> listener) {
        this.mOnElementClickListener = listener;
    }

    /** The post was liked elsewhere: its row shows the like. */
    public void topicLiked() {
        // Guarded by isLike, so a repeated call counts once: a post with 9 likes that is not yet
        // liked becomes liked with 10, and a second call changes nothing.
        CommunityPost post = getPost();
        if (post != null && !post.isLike()) {
            post.setLike(true);
            post.setLikeCount(post.getLikeCount() + 1);
            // Position 0 is redrawn because getPost only ever reads the first item.
            notifyItemChanged(0);
        }
    }

    /** The post was added to (or removed from) the user's favourites. */
    public void updateFollow(boolean isCollection) {
        // Nothing is rebound, and convertPost and convertUser never read the favourites flag, so
        // the row looks the same.
        CommunityPost post = getPost();
        if (post != null) {
            post.setFavorites(isCollection);
        }
    }

    public void pauseVideo() {
        // These do nothing until a post row with a player has been bound.
        if (videoView != null) {
            videoView.pause();
        }
    }

    public void resumeVideo() {
        if (videoView != null) {
            videoView.resume();
        }
    }

    public void releaseVideo() {
        if (videoView != null) {
            videoView.release();
        }
    }

    private CommunityPost getPost() {
        // This returns null for an empty list or when the first item is not a post, and callers
        // skip their work in that case.
        if (!mData.isEmpty() && mData.get(0) instanceof CommunityPost) {
            return (CommunityPost) mData.get(0);
        }
        return null;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item, int position) {
        // The switch goes by the holder's view type, so a view type with no case here leaves its
        // row unbound.
        switch (helper.getItemViewType()) {
            case CommunityPost.TYPE_POST:
                convertPost(helper, (CommunityPost) item, position);
                break;
            case TYPE_COMMENT_HEADER:
                convertHeader(helper, (CommentRootBean) item);
                break;
            case CommunityPost.TYPE_COMMENT:
                convertComment(helper, (CommunityPost) item);
                break;
            default:
                break;
        }
    }

    /**
     * Post and comment layouts both need every view id used here.
     */
    private void convertUser(BaseViewHolder helper, CommunityPost post) {
        ImgLoadUtil.loadAvatar(mContext, post.getHeadImgUrl(), helper.getView(R.id.l5v));
        helper.setText(R.id.kju, post.getNickname());
        helper.setText(R.id.info2_topic_content, post.getContent());
        TextView likeCount = helper.getView(R.id.info2_topic_like_count);
        // A count of 0 shows blank text instead of "0"; other counts go through
        // CommondUtil.formatLikeCount.
        likeCount.setText(post.getLikeCount() > 0 ? CommondUtil.formatLikeCount(post.getLikeCount(), mContext) : "");
        likeCount.setSelected(post.isLike());
        ImageView like = helper.getView(R.id.l1q);
        like.setSelected(post.isLike());
        // With the count view as its tag, a click handler given only the icon can update both
        // without looking the row up.
        like.setTag(likeCount);
        helper.addOnClickListener(R.id.l5v, R.id.kju, R.id.l1q, R.id.l1s);
    }

    private void convertPost(BaseViewHolder helper, CommunityPost post, int position) {
        convertUser(helper, post);
        FollowLayout1 follow = helper.getView(R.id.te);
        follow.setSelected(post.isAttention());
        // setGone shows the view when its flag is true, so follow is hidden when the page came
        // from the anchor centre, and the circle and video blocks show only when they have
        // content.
        helper.setGone(R.id.te, !isFormAnchor);
        helper.setGone(R.id.t9, !TextUtils.isEmpty(post.getCircleName()));
        helper.setText(R.id.info2_topic_circle_name, post.getCircleName());
        helper.addOnClickListener(R.id.te, R.id.t9, R.id.l15);

        boolean hasVideo = !TextUtils.isEmpty(post.getVideoUrl());
        helper.setGone(R.id.l15, hasVideo);
        // The player is taken before the video check; its URL and cover are set only when the post
        // has a video URL.
        videoView = helper.getView(R.id.kz5);
        if (hasVideo) {
            ImgLoadUtil.loadImage(mContext, post.getImgUrl(), helper.getView(R.id.info2_topic_video_cover));
            videoView.setUrl(post.getVideoUrl());
        }

        LinearLayout images = helper.getView(R.id.info2_topic_images);
        // Rows are recycled, and without this clearing the images of an earlier binding would pile
        // up in the strip.
        images.removeAllViews();
        List<String> imgList = post.getPostImgLists();
        if (imgList != null) {
            int size = mContext.getResources().getDimensionPixelSize(R.dimen.info2_topic_image_size);
            int margin = mContext.getResources().getDimensionPixelSize(R.dimen.info2_vote_item_padding);
            for (int i = 0; i < imgList.size(); i++) {
                // This copies i for the lambda; the third image, for example, reports subPosition
                // 2 together with the row position and the whole list.
                final int subPosition = i;
                ImageView image = new ImageView(mContext);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                params.rightMargin = margin;
                images.addView(image, params);
                ImgLoadUtil.loadImage(mContext, imgList.get(i), image);
                image.setOnClickListener(v -> {
                    // The listener is checked at tap time, so a listener set after binding still
                    // gets the tap.
                    if (mOnElementClickListener != null) {
                        mOnElementClickListener.a(post, "img", position, subPosition, imgList);
                    }
                });
            }
        }
        // The strip is hidden when the image list is null or empty, since no child views were
        // added then.
        images.setVisibility(images.getChildCount() > 0 ? View.VISIBLE : View.GONE);

        VoteLayout voteLayout = helper.getView(R.id.info2_topic_vote);
        voteLayout.setData(post, post.getVoteList(), onVoteItemClickListener);
        // The vote block shows only for a non-null, non-empty vote list, although setData is
        // called either way.
        voteLayout.setVisibility(post.getVoteList() != null && !post.getVoteList().isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void convertHeader(BaseViewHolder helper, CommentRootBean bean) {
        helper.setText(R.id.info2_comment_header_title,
                mContext.getString(R.string.info2_comment_count, bean.getCount()));
        // The sort label follows orderByDesc at the time the header is bound.
        helper.setText(R.id.lpy, orderByDesc ? R.string.info2_order_desc : R.string.info2_order_asc);
        helper.addOnClickListener(R.id.lpy);
    }

    private void convertComment(BaseViewHolder helper, CommunityPost comment) {
        convertUser(helper, comment);
        TextView replies = helper.getView(R.id.l1v);
        // A positive reply count shows as resource cp, then the formatted count, then c0; zero
        // replies show c0 alone.
        if (comment.getSonNum() > 0) {
            replies.setText(mContext.getString(R.string.cp)
                    + CommondUtil.formatCommentCount(comment.getSonNum(), mContext)
                    + mContext.getString(R.string.c0));
        } else {
            replies.setText(R.string.c0);
        }
        helper.addOnClickListener(R.id.l1f, R.id.lpo);
    }
}

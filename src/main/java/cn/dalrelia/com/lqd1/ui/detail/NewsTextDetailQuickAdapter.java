/*
 * Binds the mixed rows of an article's detail list by view type, casting each item to the bean its
 * type carries: CommitBean for comments, ArticleBean for related articles, RootBean for the
 * comment heading and footer. The adapter also holds the comment block's state that rows do not
 * carry: the sort side (heat), the sort spinner (sortLoading) and whether more comments exist
 * (hasMore). The heading and footer read these when rebound. getChildEventType turns a tapped
 * child view into an event code, updating heat for the sort switch. updateCommentCount and
 * updateCommentLike change one comment and rebind only its row.
 */
package cn.dalrelia.com.lqd1.ui.detail;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.common.utils.CommondUtil;
import cn.dalrelia.com.common.utils.ImgLoadUtil;
import cn.dalrelia.com.common.webview.OnElementClickListener;
import cn.dalrelia.com.lqd1.data.ArticleBean;
import cn.dalrelia.com.lqd1.data.CommentRootBean;
import cn.dalrelia.com.lqd1.data.CommitBean;
import cn.dalrelia.com.lqd1.data.RootBean;

/**
 * Rows of an article's detail list: the related-news heading (type 3) and articles (type 4), the
 * comment heading with its time / heat switch (type 6), comments (type 1) and the footer of the
 * comment block (type 5).
 * Child clicks are told apart by getChildEventType: 3 like, 5 sort switch, 6 author, 7 replies,
 * 8 the "more" button.
 */
public class NewsTextDetailQuickAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Each type is mapped to its row layout in the constructor.
     */
    public static final int TYPE_COMMENT = 1;
    public static final int TYPE_RELATED_HEAD = 3;
    public static final int TYPE_RELATED_NEWS = 4;
    public static final int TYPE_FOOTER = 5;
    public static final int TYPE_COMMENT_HEAD = 6;

    protected final Activity activity;
    private OnElementClickListener onElementClickListener;
    /**
     * True when comments are sorted by heat; the heading marks the matching side selected.
     */
    private boolean heat;
    /**
     * While true, the heading shows its spinner. It is set and cleared through showSortLoading and
     * hideSortLoading, which rebind every row.
     */
    private boolean sortLoading;
    /**
     * Read by the footer to choose between the "more" and "no more" texts.
     */
    private boolean hasMore;
    private int newsSize;

    public NewsTextDetailQuickAdapter(List<MultiItemEntity> data, Activity activity) {
        super(data);
        this.activity = activity;
        addItemType(TYPE_COMMENT, R.layout.info3_item_comment);
        addItemType(TYPE_RELATED_HEAD, R.layout.info3_item_related_head);
        addItemType(TYPE_RELATED_NEWS, R.layout.info3_item_related_news);
        addItemType(TYPE_FOOTER, R.layout.info3_item_comment_footer);
        addItemType(TYPE_COMMENT_HEAD, R.layout.info3_item_comment_head);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item, int position) {
        // The related-news heading (type 3) has no data to bind, so it falls to default.
        switch (helper.getItemViewType()) {
            case TYPE_COMMENT:
                convertComment(helper, (CommitBean) item);
                break;
            case TYPE_RELATED_NEWS:
                ArticleBean article = (ArticleBean) item;
                helper.setText(R.id.info3_news_title, article.getTitle());
                ImgLoadUtil.loadImage(mContext, article.getImgUrl(), helper.getView(R.id.info3_news_image));
                break;
            case TYPE_COMMENT_HEAD:
                RootBean head = (RootBean) item;
                String title = mContext.getString(R.string.info3_comment_title);
                // The count is appended only when positive, so a heading with no comments shows
                // the bare title.
                if (head.getCount() > 0) {
                    title = title + " " + CommondUtil.formatCommentCount(head.getCount(), mContext);
                }
                helper.setText(R.id.info3_comment_head_title, title);
                // A plain RootBean always shows the switch; only a CommentRootBean can hide it.
                boolean showSort = !(head instanceof CommentRootBean) || ((CommentRootBean) head).isShowSort();
                helper.setVisibleGone(R.id.info3_sort_switch, showSort);
                // Exactly one side is selected: time when heat is false, heat when it is true.
                helper.getView(R.id.info3_sort_time).setSelected(!heat);
                helper.getView(R.id.info3_sort_heat).setSelected(heat);
                helper.setVisibleGone(R.id.info3_sort_loading, sortLoading);
                // Taps on either side come back through getChildEventType as event 5.
                helper.addOnClickListener(R.id.info3_sort_time, R.id.info3_sort_heat);
                break;
            case TYPE_FOOTER:
                RootBean footer = (RootBean) item;
                // State 0 shows the empty text; any other state lets hasMore pick. Example: state
                // 1 with hasMore false shows the no-more text.
                int text = footer.getState() == 0 ? R.string.info3_comment_empty
                        : hasMore ? R.string.info3_comment_more : R.string.info3_comment_no_more;
                helper.setText(R.id.info3_footer_text, text);
                break;
            default:
                break;
        }
    }

    protected void convertComment(BaseViewHolder helper, CommitBean commit) {
        ImgLoadUtil.loadCircleImage(mContext, commit.getHeadImgUrl(), helper.getView(R.id.info3_comment_head));
        helper.setText(R.id.info3_comment_name, commit.getNickname());
        helper.setText(R.id.info3_comment_time, commit.getCreatedDate());
        helper.setText(R.id.info3_comment_content, commit.getContent());
        TextView replies = helper.getView(R.id.info3_comment_replies);
        // The replies link is hidden for comments without replies, so event 7 comes only from
        // comments that have some.
        if (commit.getSonNum() > 0) {
            replies.setVisibility(View.VISIBLE);
            replies.setText(mContext.getString(R.string.info3_comment_replies,
                    CommondUtil.formatCommentCount(commit.getSonNum(), mContext)));
        } else {
            replies.setVisibility(View.GONE);
        }
        changedLike(commit, helper);
        // Registers the children whose taps getChildEventType decodes: like 3, avatar and name 6,
        // replies 7, lpo 8.
        helper.addOnClickListener(R.id.info3_comment_like, R.id.info3_comment_head, R.id.info3_comment_name,
                R.id.info3_comment_replies, R.id.lpo);
    }

    /**
     * Shows the like state and count of commit in its row.
     */
    public void changedLike(CommitBean commit, BaseViewHolder helper) {
        ImageView icon = helper.getView(R.id.info3_comment_like_icon);
        icon.setSelected(commit.isLike());
        TextView count = helper.getView(R.id.info3_comment_like_count);
        count.setSelected(commit.isLike());
        // A zero count leaves the text empty, so only the icon shows.
        count.setText(commit.getLikeCount() > 0 ? CommondUtil.formatLikeCount(commit.getLikeCount(), mContext) : "");
    }

    /**
     * What a tapped child of a row stands for: 3 like, 5 sort switch (the sort becomes the
     * tapped side's), 6 author, 7 replies, 8 the "more" button; 0 for anything else.
     */
    public int getChildEventType(View view) {
        int id = view.getId();
        if (id == R.id.info3_comment_like) {
            return 3;
        } else if (id == R.id.info3_sort_time || id == R.id.info3_sort_heat) {
            // The tapped side of the switch is the sort asked for.
            heat = id == R.id.info3_sort_heat;
            return 5;
        } else if (id == R.id.info3_comment_head || id == R.id.info3_comment_name) {
            return 6;
        } else if (id == R.id.info3_comment_replies) {
            return 7;
        } else if (id == R.id.lpo) {
            return 8;
        }
        return 0;
    }

    public void setOnElementClickListener(OnElementClickListener listener) {
        this.onElementClickListener = listener;
    }

    public OnElementClickListener getOnElementClickListener() {
        return onElementClickListener;
    }

    public boolean isHeat() {
        return heat;
    }

    public void setHeat(boolean heat) {
        this.heat = heat;
    }

    public boolean isSortLoading() {
        return sortLoading;
    }

    public void showSortLoading() {
        sortLoading = true;
        // A full rebind brings the spinner into the heading wherever that row sits.
        notifyDataSetChanged();
    }

    public void hideSortLoading() {
        // Rebinds only if the spinner was showing, to avoid a needless full refresh.
        if (sortLoading) {
            sortLoading = false;
            notifyDataSetChanged();
        }
    }

    public void setHasMore(boolean hasMore) {
        // Takes effect the next time the footer is bound; nothing is rebound here.
        this.hasMore = hasMore;
    }

    /**
     * The number of related articles in the list.
     */
    public void setNewsSize(int newsSize) {
        this.newsSize = newsSize;
    }

    /**
     * Shows count replies on the comment at data position.
     */
    public void updateCommentCount(int position, int count) {
        // A position past the end of the data gives null, so the call does nothing.
        MultiItemEntity item = position < getData().size() ? getItem(position) : null;
        if (item instanceof CommitBean) {
            ((CommitBean) item).setSonNum(count);
            // The data position is shifted by the header count to get the adapter position; e.g.
            // data position 4 with one header rebinds row 5.
            notifyItemChanged(position + getHeaderLayoutCount());
        }
    }

    /**
     * Marks the comment at data position liked (one more like).
     */
    public void updateCommentLike(int position, boolean like) {
        MultiItemEntity item = position < getData().size() ? getItem(position) : null;
        // Only a comment not yet liked, with like true, changes anything, so a repeated call or
        // like false leaves the count alone.
        if (item instanceof CommitBean && !((CommitBean) item).isLike() && like) {
            CommitBean commit = (CommitBean) item;
            commit.setLike(true);
            // Example: 9 likes become 10, and the rebound row shows the liked state.
            commit.setLikeCount(commit.getLikeCount() + 1);
            notifyItemChanged(position + getHeaderLayoutCount());
        }
    }
}
